/*
 * Wraps android.util.Log and puts "msg:" before every message; the Class overloads use the class's
 * simple name as the tag.
 */
package com.edu.eduapp;

import android.util.Log;

public class LogUtil {

    public static void d(Class<?> clazz, String msg) {
        Log.d(clazz.getSimpleName(), "msg:" + msg);
    }

    public static void e(String TAG, String msg) {
        Log.e(TAG, "msg:" + msg);
    }

    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), "msg:" + msg);
    }
}
