/*
 * Implements the payment entry point by loading platform classes through reflection, caching one
 * instance per Platform, and routing the events those platforms post back through two inner
 * delegates. pay checks the request, stores it as the single pending request, initialises the
 * platform, and then either pays at once or waits for the platform to post a status. Platforms
 * post through the shared PayPoster, which hands each event to one of the delegates. An Available
 * status resumes the pending request, while any other status, or any pay result, clears it.
 * dispose destroys the cached platforms and drops all callbacks.
 */
package com.sytalor.paysdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sytalor.paysdk.callback.PayPlatformStatusCallback;
import com.sytalor.paysdk.callback.PayResultCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AXFPaySDK extends AXFPay {
    public static final String TAG = "AXFPaySDK";

    private PayResultDelegate mPayResultDelegate;
    private PayPlatformStatusDelegate mPayPlatformStatusDelegate;
    private PayPoster mPayPoster;

    /**
     * Only one request is pending at a time: a later pay call overwrites it, and the delegates
     * read and clear it when events arrive.
     */
    private PayRequest mPayRequest;

    /**
     * Filled lazily by getPayPlatform and emptied only by dispose.
     */
    private Map<Platform, PayPlatform> mPayPlatforms;

    private Map<Platform, Map<String, String>> mInitParameter;

    AXFPaySDK() {
        mPayResultDelegate = new PayResultDelegate();
        mPayPlatformStatusDelegate = new PayPlatformStatusDelegate();
        // Both delegates are handed to the poster, so every event a platform posts comes back into
        // this object's delegates.
        mPayPoster = new PayPosterImpl(mPayResultDelegate, mPayPlatformStatusDelegate);
        mPayPlatforms = new HashMap<>();
        mInitParameter = new HashMap<>();
    }

    @Override
    public void register(PayResultCallback payResultCallback) {
        mPayResultDelegate.register(payResultCallback);
    }

    @Override
    public void unregister(PayResultCallback payResultCallback) {
        mPayResultDelegate.unregister(payResultCallback);
    }

    @Override
    public void setPayPlatformStatusCallback(PayPlatformStatusCallback payPlatformStatusCallback) {
        mPayPlatformStatusDelegate.setCallback(payPlatformStatusCallback);
    }

    @Override
    public boolean isPlatformInstalled(Platform platform) {
        // Only the class lookup is checked and nothing is instantiated, so a class without the
        // expected constructor still counts as installed.
        try {
            Class.forName(getPayPlatformClassName(platform));
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void pay(PayRequest payRequest) {
        // Invalid requests are only logged and no callback fires, so the caller is not told about
        // them.
        if (payRequest.getPlatform() == null) {
            Log.i(TAG, "Illegal " + PayRequest.class.getSimpleName() + ": Platforms need to be specified.");
            return;
        }
        if (payRequest.getActivity() == null) {
            Log.i(TAG, "Illegal " + PayRequest.class.getSimpleName() + ": Activity need to be specified.");
            return;
        }
        if (payRequest.getPayParameter() == null) {
            Log.i(TAG, "Illegal " + PayRequest.class.getSimpleName() + ": PayParameter need to be specified.");
            return;
        }
        // The posted status reaches the status delegate later, on the main thread.
        if (!isPlatformInstalled(payRequest.getPlatform())) {
            mPayPoster.post(payRequest.getPlatform(), PayPlatformStatus.Unavailable, null);
            return;
        }

        // Stored before the platform is loaded so that a status posted during init or during the
        // status check can resume this request.
        mPayRequest = payRequest;

        //Initialize the payment platform.
        PayPlatform payPlatform = getPayPlatform(payRequest.getPlatform());
        if (payPlatform == null) {
            mPayPoster.post(payRequest.getPlatform(), PayPlatformStatus.Unavailable, null);
            return;
        }
        // Init runs on every pay call, not only on first load. The init map is null when the
        // builder was given no init parameters.
        payPlatform.onPlatformInit(payRequest.getActivity(), payRequest.getInitParameter());
        //Whether to check the payment platform.
        boolean needPlatformStatusCheck = payPlatform.onPlatformStatusCheck(payRequest.getActivity(), payRequest);
        // When a check is needed, payment continues only after the platform posts Available to the
        // status delegate.
        if (!needPlatformStatusCheck) {
            startPayAfterPlatformStatusCheck(payRequest);
        }
    }

    @Override
    public void dispose() {
        // Each cached platform drops its poster here, so later posts from that platform are
        // ignored.
        for (Platform key : mPayPlatforms.keySet()) {
            PayPlatform payPlatform = mPayPlatforms.get(key);
            if (payPlatform != null) {
                payPlatform.onPlatformDestroy();
            }
        }
        mPayPlatforms.clear();

        mPayPlatformStatusDelegate.setCallback(null);
        mPayResultDelegate.clear();

        mPayRequest = null;
    }

    private void startPayAfterPlatformStatusCheck(PayRequest payRequest) {
        PayPlatform payPlatform = getPayPlatform(payRequest.getPlatform());
        // On the activity path the platform goes as a Serializable extra and the parameter as a
        // Parcelable one. The receiving activity reads them back under these key names.
        if (payPlatform.useActivityPayDelegate()) {
            Intent payIntent = new Intent(payRequest.getActivity(), PaymentActivity.class);
            payIntent.putExtra("Platform", payRequest.getPlatform());
            payIntent.putExtra("PayParameter", payRequest.getPayParameter());
            payRequest.getActivity().startActivity(payIntent);
        } else {
            payPlatform.pay(payRequest.getActivity(), payRequest.getPayParameter());
        }

    }

    @Override
    public PayPlatform getPayPlatform(Platform platform) {
        PayPlatform payPlatform = mPayPlatforms.get(platform);
        if (payPlatform == null) {
            payPlatform = createPayPlatform(platform);
            if (payPlatform != null) {
                mPayPlatforms.put(platform, payPlatform);
            }
        }
        return payPlatform;
    }

    private String getPayPlatformClassName(Platform platform) {
        // Takes the package prefix with its trailing dot. For example,
        // "com.sytalor.paysdk.PayPlatform" gives "com.sytalor.paysdk.".
        String[] strArray = PayPlatform.class.getName().split(PayPlatform.class.getSimpleName());
        // Appends "platform.", the lower-cased constant name, a dot, and then the constant name
        // followed by "Platform". For a constant named Foo the result is
        // "com.sytalor.paysdk.platform.foo.FooPlatform".
        StringBuilder classNameBuilder = new StringBuilder();
        classNameBuilder.append(strArray[0]);
        classNameBuilder.append("platform");
        classNameBuilder.append(".");
        classNameBuilder.append(platform.name().toLowerCase());
        classNameBuilder.append(".");
        classNameBuilder.append(platform.name());
        classNameBuilder.append("Platform");
        return classNameBuilder.toString();
    }

    private PayPlatform createPayPlatform(Platform platform) {
        PayPlatform payPlatform = null;
        try {
            Class payPlatformClass = Class.forName(getPayPlatformClassName(platform));
            // A platform class needs a public constructor that takes exactly a PayPoster. It
            // receives the shared poster, so its posts reach this object's delegates.
            Constructor constructor = payPlatformClass.getConstructor(PayPoster.class);
            payPlatform = (PayPlatform) constructor.newInstance(mPayPoster);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return payPlatform;
    }

    /**
     * Receives results on the main thread from the poster and forwards them to the registered
     * callbacks in registration order.
     */
    private class PayResultDelegate implements PayResultCallback {
        private List<PayResultCallback> mPayResultCallbacks;

        public void register(PayResultCallback payResultCallback) {
            if (mPayResultCallbacks == null) {
                mPayResultCallbacks = new ArrayList<>();
            }
            // Null and already-registered callbacks are ignored, so each callback is notified at
            // most once per result.
            if (payResultCallback != null && !mPayResultCallbacks.contains(payResultCallback)) {
                mPayResultCallbacks.add(payResultCallback);
            }
        }

        public void unregister(PayResultCallback payResultCallback) {
            if (mPayResultCallbacks != null && payResultCallback != null) {
                mPayResultCallbacks.remove(payResultCallback);
            }
        }

        public void clear() {
            if (mPayResultCallbacks != null) {
                mPayResultCallbacks.clear();
            }
        }

        @Override
        public void onPayResult(Platform platform, PayResult payResult, Bundle data) {
            // A result that arrives with no pending request is dropped. A result for another
            // platform is not forwarded but still ends the pending request.
            if (mPayRequest != null) {
                if (platform == mPayRequest.getPlatform() && mPayResultCallbacks != null) {
                    for (int i = 0; i < mPayResultCallbacks.size(); i++) {
                        mPayResultCallbacks.get(i).onPayResult(platform, payResult, data);
                    }
                }
                mPayRequest = null;
            }
        }
    }

    /**
     * Passes each status to the single external callback first, then decides whether the pending
     * request goes ahead.
     */
    private class PayPlatformStatusDelegate implements PayPlatformStatusCallback {

        private PayPlatformStatusCallback mCallback;

        public void setCallback(PayPlatformStatusCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void onPayPlatformStatus(Platform platform, PayPlatformStatus status, Bundle data) {
            if (mCallback != null) {
                mCallback.onPayPlatformStatus(platform, status, data);
            }
            // Available resumes the stored request, so a platform that asked for a status check
            // must post Available before payment starts. Any other status abandons the request.
            if (status == PayPlatformStatus.Available) {
                if (mPayRequest != null) {
                    startPayAfterPlatformStatusCheck(mPayRequest);
                }
            } else {
                mPayRequest = null;
            }
        }
    }
}
