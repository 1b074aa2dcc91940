package com.edu.eduapp.xmpp;

import android.content.Context;
import android.util.Log;

/**
 * Reports errors of the IM core that should never happen to the log.
 */
public class Reporter {
    private static final String TAG = "Reporter";
    /**
     * Stays "" until init runs, so reports logged before then name no package.
     */
    private static String sPackage = "";

    /**
     * Only the package name is kept, not the context.
     */
    public static void init(Context context) {
        sPackage = context.getPackageName();
    }

    public static void unreachable(Throwable e) {
        Log.e(TAG, "unreachable code reached in " + sPackage, e);
    }
}
