/*
 * Sends debug and error log lines under the JsBridge tag.
 */
package com.edu.eduapp.third.axf_pay;

import android.util.Log;

class JSLog {
    public static void d(String msg) {
        Log.d(JSBridge.TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(JSBridge.TAG, msg, t);
    }
}
