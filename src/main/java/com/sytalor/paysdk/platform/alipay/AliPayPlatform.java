package com.sytalor.paysdk.platform.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sytalor.paysdk.PayParameter;
import com.sytalor.paysdk.PayPlatform;
import com.sytalor.paysdk.PayPoster;
import com.sytalor.paysdk.PayResult;
import com.sytalor.paysdk.Platform;

import java.util.Map;

/**
 * AliPay platform. Payment is billing and no AliPay payment is made from this build: every pay()
 * answers Cancel (unpaid), with the reason under "msg".
 */
public class AliPayPlatform extends PayPlatform<String> {

    public AliPayPlatform(PayPoster poster) {
        super(poster, Platform.AliPay);
    }

    /**
     * Nothing to set up, since pay() never reaches AliPay.
     */
    @Override
    public void onPlatformInit(Context context, Map<String, String> initParameter) {
    }

    @Override
    public void pay(Activity activity, PayParameter<String> payParameter) {
        // The activity and payParameter are never read; every order gets the same Cancel result.
        Bundle bundle = new Bundle();
        bundle.putString("msg", "AliPay is not available, nothing was paid");
        postPayResult(PayResult.Cancel, bundle);
    }
}
