/*
 * Channel through which platforms report payment results and status changes.
 */
package com.sytalor.paysdk;

import android.os.Bundle;

public interface PayPoster {


    void post(Platform platform, PayResult payResult, Bundle data);


    void post(Platform platform, PayPlatformStatus payPlatformStatus, Bundle data);
}
