package com.edu.cas.fingerprint;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the fingerprint prompt opened by CasSDK.openFingerprintAuth(Activity); it closes with
 * the prompt, whose outcome goes to CasSDK's fingerprint listener.
 */
public class FingerprintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on the first create. After a recreate, the fragment manager restores the
        // dialog, so no second prompt is shown.
        if (savedInstanceState == null) {
            new FingerprintDialog().show(getSupportFragmentManager(), "fingerprint");
        }
    }
}
