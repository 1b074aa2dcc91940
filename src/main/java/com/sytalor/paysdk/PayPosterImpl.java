/*
 * Carries events that payment platforms post onto the main thread by packing them into Handler
 * messages and unpacking them in handleMessage, which calls the result callback or the status
 * callback given at construction. The two post overloads and handleMessage share the message codes
 * and bundle keys. A post from any thread is therefore delivered later, in order, on the main
 * looper.
 */
package com.sytalor.paysdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sytalor.paysdk.callback.PayPlatformStatusCallback;
import com.sytalor.paysdk.callback.PayResultCallback;

final class PayPosterImpl implements PayPoster, Handler.Callback {

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_PAY_PLATFORM_STATUS = 2;

    private Handler mHandler;

    private PayResultCallback mPayResultCallback;
    private PayPlatformStatusCallback mPayPlatformStatusCallback;

    PayPosterImpl(PayResultCallback payResultCallback, PayPlatformStatusCallback payPlatformStatusCallback) {
        // Bound to the main looper, so the callbacks run on the UI thread whichever thread posts.
        mHandler = new Handler(Looper.getMainLooper(), this);
        this.mPayResultCallback = payResultCallback;
        this.mPayPlatformStatusCallback = payPlatformStatusCallback;
    }

    @Override
    public void post(Platform platform, PayResult payResult, Bundle data) {
        Message message = mHandler.obtainMessage(MSG_PAY_RESULT);
        // Starts from an empty bundle; getData creates one if the message has none.
        message.getData().clear();
        message.getData().putSerializable("Platform", platform);
        message.getData().putSerializable("PayResult", payResult);
        message.getData().putBundle("data", data);
        message.sendToTarget();
    }

    @Override
    public void post(Platform platform, PayPlatformStatus payPlatformStatus, Bundle data) {
        Message message = mHandler.obtainMessage(MSG_PAY_PLATFORM_STATUS);
        message.getData().clear();
        message.getData().putSerializable("Platform", platform);
        message.getData().putSerializable("PayPlatformStatus", payPlatformStatus);
        message.getData().putBundle("data", data);
        message.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // These keys must match the ones written in post. A mismatch gives null values rather than
        // an error.
        Platform platform = (Platform) msg.getData().getSerializable("Platform");
        if (msg.what == MSG_PAY_RESULT) {
            PayResult payResult = (PayResult) msg.getData().getSerializable("PayResult");
            Bundle data = msg.getData().getBundle("data");
            if (mPayResultCallback != null) {
                mPayResultCallback.onPayResult(platform, payResult, data);
            }
            msg.getData().clear();
        } else if (msg.what == MSG_PAY_PLATFORM_STATUS) {
            PayPlatformStatus payPlatformStatus = (PayPlatformStatus) msg.getData().getSerializable("PayPlatformStatus");
            Bundle data = msg.getData().getBundle("data");
            if (mPayPlatformStatusCallback != null) {
                mPayPlatformStatusCallback.onPayPlatformStatus(platform, payPlatformStatus, data);
            }
            msg.getData().clear();
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
