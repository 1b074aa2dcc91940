package com.sytalor.paysdk;

import com.sytalor.paysdk.callback.PayPlatformStatusCallback;
import com.sytalor.paysdk.callback.PayResultCallback;

public abstract class AXFPay {

    /**
     * Lazily created singleton; once set it is never replaced or cleared, so dispose() leaves this
     * same instance in use.
     */
    private static AXFPay instance;

    /**
     * Get an available AXFPay instance.
     */
    public static AXFPay getInstance() {
        // Double-checked locking on the implementation class. The field is not volatile, so the
        // lock is what orders creation for the second check.
        if (instance == null) {
            synchronized (AXFPaySDK.class) {
                if (instance == null) {
                    instance = new AXFPaySDK();
                }
            }
        }
        return instance;
    }

    /**
     * Register a pay result callback.
     *
     * @param payResultCallback pay result callback.
     * @see PayResultCallback
     */
    public abstract void register(PayResultCallback payResultCallback);

    /**
     * Unregister a pay result callback,if exists.
     *
     * @param payResultCallback pay result callback.
     */
    public abstract void unregister(PayResultCallback payResultCallback);

    /**
     * Set a pay platform status callback.
     *
     * @param payPlatformStatusCallback pay platform status callback.
     * @see PayPlatformStatusCallback
     */
    public abstract void setPayPlatformStatusCallback(PayPlatformStatusCallback payPlatformStatusCallback);

    /**
     * Load the corresponding payment platform.
     *
     * @param platform pay platform.
     */
    public abstract PayPlatform getPayPlatform(Platform platform);

    /**
     * Check whether the corresponding pay platform is installed.
     *
     * @param platform pay platform.
     * @return {@code true}-installed;{@code false}-not installed.
     */
    public abstract boolean isPlatformInstalled(Platform platform);

    /**
     * Start payment.
     *
     * @param payRequest {@link PayRequest}
     * @see PayRequest
     */
    public abstract void pay(PayRequest payRequest);

    /**
     * Should be released when {@code AXFPay} not in use.
     */
    public abstract void dispose();
}
