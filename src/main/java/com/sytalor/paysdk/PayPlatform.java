package com.sytalor.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

/**
 * Implementations are built by reflection, so they need a public constructor taking a single
 * PayPoster.
 */
public abstract class PayPlatform<P> {

    private PayPoster mPayPoster;

    private Platform mPlatform;

    /**
     * The poster is what delivers posts to the SDK. Without it, posts are silently ignored.
     */
    public PayPlatform(PayPoster payPoster, Platform platform) {
        this.mPayPoster = payPoster;
        this.mPlatform = platform;
    }

    /**
     * Invoke when set up a payment platform.
     */
    public abstract void onPlatformInit(Context context, Map<String,String> initParameter);

    /**
     * Invoke when payment.
     *
     * @param payParameter payment parameter.
     */
    public abstract void pay(Activity activity, PayParameter<P> payParameter);

    /**
     * <p>Invoke when payment platform initialized, and return true when need a status check,in other case return false.</p>
     */
    public boolean onPlatformStatusCheck(Context context, PayRequest payRequest) {
        // Returning true means the implementation must later post Available to continue payment,
        // or another status to cancel it.
        return false;
    }

    /**
     * <p>Invoke when payment,and return true when need use an activity to delegate the payment process.</p>
     *
     * @return {@code true}-use {@link PaymentActivity} to delegate the payment; {@code false}-use standard logic,keep the foreground activity as a reference.
     */
    public boolean useActivityPayDelegate() {
        // Defaults to paying directly from the caller's activity.
        return false;
    }

    /**
     * Post the pay result.The pay result will be handled by {@link com.sytalor.paysdk.callback.PayResultCallback}.
     *
     * @param payResult {@link PayResult}
     * @param data      extra data.
     */
    public void postPayResult(PayResult payResult, Bundle data) {
        // After onPlatformDestroy the poster is null, so late results are dropped instead of
        // delivered.
        if (mPayPoster != null) {
            mPayPoster.post(mPlatform, payResult, data);
        }
    }

    /**
     * Post the pay platform update,The update will be handled by {@link com.sytalor.paysdk.callback.PayPlatformStatusCallback}.
     *
     * @param payPlatformStatus {@link PayPlatformStatus}
     * @param data              extra data.
     */
    public void postPayPlatformStatus(PayPlatformStatus payPlatformStatus, Bundle data) {
        if (mPayPoster != null) {
            mPayPoster.post(mPlatform, payPlatformStatus, data);
        }
    }

    /**
     * Destroy the pay platform.
     */
    public void onPlatformDestroy() {
        // Subclasses overriding this should call super, or posts from a disposed platform still
        // reach the SDK.
        mPayPoster = null;
        mPlatform = null;
    }

    /**
     * Post {@link Activity#onNewIntent(Intent)} with {@code Activity}.
     */
    public void onActivityNewIntent(Activity activity, Intent intent) {
    }

    /**
     * Post {@link Activity#onDestroy()} with {@code Activity}.
     */
    public void onActivityDestroy(Activity activity) {
    }

    /**
     * Post {@link Activity#onCreate(Bundle)} with {@code Activity}.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Post {@link Activity#onActivityResult(int, int, Intent)} with {@code Activity}.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
