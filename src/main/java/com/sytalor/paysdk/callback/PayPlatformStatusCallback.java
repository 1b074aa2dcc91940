package com.sytalor.paysdk.callback;

import android.os.Bundle;

import com.sytalor.paysdk.PayPlatformStatus;
import com.sytalor.paysdk.Platform;

/**
 * Whether a pay platform can take the payment, delivered on the main thread.
 */
public interface PayPlatformStatusCallback {

    /**
     * The platform argument lets one callback serve every platform.
     */
    void onPayPlatformStatus(Platform platform, PayPlatformStatus status, Bundle data);
}
