/*
 * Holds a payment request built through Builder: the target platform, the payment parameter,
 * optional init parameters and the starting activity. The private constructor takes the builder's
 * values and then empties the builder.
 */
package com.sytalor.paysdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayRequest {

    private Platform mPlatform;

    private PayParameter mPayParameter;

    private Map<String, String> mInitParameter;

    private Activity mActivity;

    private PayRequest(Builder builder) {
        this.mPlatform = builder.mPlatform;
        this.mPayParameter = builder.mPayParameter;
        this.mInitParameter = builder.mInitParameter;
        this.mActivity = builder.mActivity;
        // Because the builder is cleared, a second build() without setting the fields again
        // returns a request with every field null. AXFPaySDK.pay rejects that request for lacking
        // a platform.
        builder.clear();
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public PayParameter getPayParameter() {
        return mPayParameter;
    }

    /**
     * Null when the builder never received an init parameter.
     */
    public Map<String, String> getInitParameter() {
        return mInitParameter;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public static class Builder {

        private Platform mPlatform;
        private PayParameter mPayParameter;
        private Map<String, String> mInitParameter;
        private Activity mActivity;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder(Activity activity, Platform platform) {
            this.mPlatform = platform;
            this.mActivity = activity;
        }

        public Builder platform(Platform platform) {
            this.mPlatform = platform;
            return this;
        }

        public Builder payParameter(PayParameter payParameter) {
            this.mPayParameter = payParameter;
            return this;
        }

        /**
         * The map is created on first use, and repeating a key replaces its earlier value.
         */
        public Builder initParameter(String key, String parameter) {
            if (mInitParameter == null) {
                mInitParameter = new HashMap<>();
            }
            mInitParameter.put(key, parameter);
            return this;
        }

        public PayRequest build() {
            return new PayRequest(this);
        }

        private void clear() {
            mInitParameter = null;
            mActivity = null;
            mPayParameter = null;
            mPlatform = null;
        }
    }
}
