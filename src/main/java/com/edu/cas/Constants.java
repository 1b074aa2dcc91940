package com.edu.cas;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class Constants {
    /**
     * Global log switches that CasSDK.setDebug and setNetDebug toggle, and that start switched
     * off.
     */
    public static boolean DEBUG = false;
    public static boolean NET_DEBUG = false;
    public static FingerprintManagerCompat.AuthenticationCallback callBack;
}
