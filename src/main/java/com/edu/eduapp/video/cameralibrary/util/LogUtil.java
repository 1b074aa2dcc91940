package com.edu.eduapp.video.cameralibrary.util;

import android.util.Log;

/**
 * Log helper of the camera pages.
 */
public class LogUtil {

    /**
     * Every message goes to the error log under the given tag.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
