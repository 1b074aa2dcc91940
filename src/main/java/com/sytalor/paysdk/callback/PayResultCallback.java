package com.sytalor.paysdk.callback;

import android.os.Bundle;

import com.sytalor.paysdk.PayResult;
import com.sytalor.paysdk.Platform;

/**
 * Result of a payment, delivered on the main thread.
 */
public interface PayResultCallback {

    /**
     * AliPayPlatform and UnionPayPlatform post Cancel here, with their reason under "msg" in data.
     */
    void onPayResult(Platform platform, PayResult payResult, Bundle data);
}
