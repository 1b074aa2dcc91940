/*
 * Reads the Platform and PayParameter extras, looks up that platform's instance through AXFPay,
 * and passes onCreate, onNewIntent, onActivityResult and onDestroy on to it. If either extra is
 * missing or no instance is found, it finishes at once.
 */
package com.sytalor.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Delegate activity for platforms whose useActivityPayDelegate() is true: it runs the payment
 * from its own window and forwards its lifecycle to the platform, which finishes it when the
 * result is in.
 */
public class PaymentActivity extends Activity {

    /**
     * Stays null when onCreate finished early. The later callbacks check for null because
     * onDestroy still runs after that finish().
     */
    private PayPlatform mPayPlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform platform = (Platform) getIntent().getSerializableExtra("Platform");
        PayParameter payParameter = getIntent().getParcelableExtra("PayParameter");
        mPayPlatform = platform == null ? null : AXFPay.getInstance().getPayPlatform(platform);
        if (mPayPlatform == null || payParameter == null) {
            finish();
            return;
        }
        mPayPlatform.onActivityCreated(this, savedInstanceState);
        // pay() starts only on a first creation. When the activity is recreated, for example after
        // a configuration change, the saved state is non-null and the payment is not started
        // again. The platform gets that state through onActivityCreated above.
        if (savedInstanceState == null) {
            mPayPlatform.pay(this, payParameter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPayPlatform != null) {
            mPayPlatform.onActivityNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPayPlatform != null) {
            mPayPlatform.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayPlatform != null) {
            mPayPlatform.onActivityDestroy(this);
        }
    }
}
