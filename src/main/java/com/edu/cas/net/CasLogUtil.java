/*
 * Wraps android.util.Log at four levels, prefixing each message with "msg:" and writing it only
 * while Constants.DEBUG is true, so nothing is logged when that flag is off.
 */
package com.edu.cas.net;

import android.util.Log;

import com.edu.cas.Constants;

public class CasLogUtil {

    public static void v(String TAG, String msg) {
        if (Constants.DEBUG)
            Log.v(TAG, "msg:" + msg);
    }

    public static void d(String TAG, String msg) {
        if (Constants.DEBUG)
            Log.d(TAG, "msg:" + msg);
    }

    public static void i(String TAG, String msg) {
        if (Constants.DEBUG)
            Log.i(TAG, "msg:" + msg);
    }

    public static void e(String TAG, String msg) {
        if (Constants.DEBUG)
            Log.e(TAG, "msg:" + msg);
    }


}
