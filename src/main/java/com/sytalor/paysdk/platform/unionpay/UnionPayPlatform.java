package com.sytalor.paysdk.platform.unionpay;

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
 * UnionPay platform. The UnionPay payment control is not part of this build, so no payment is
 * ever made: every pay() answers Cancel (unpaid), with the reason under "msg".
 */
public class UnionPayPlatform extends PayPlatform<String> {

    public UnionPayPlatform(PayPoster poster) {
        super(poster, Platform.UnionPay);
    }

    /**
     * Nothing to set up, since pay() never reaches UnionPay.
     */
    @Override
    public void onPlatformInit(Context context, Map<String, String> initParameter) {
    }

    @Override
    public void pay(Activity activity, PayParameter<String> payParameter) {
        // The activity and payParameter are never read; every order gets the same Cancel result.
        Bundle bundle = new Bundle();
        bundle.putString("msg", "UnionPay is not available, nothing was paid");
        postPayResult(PayResult.Cancel, bundle);
    }
}
