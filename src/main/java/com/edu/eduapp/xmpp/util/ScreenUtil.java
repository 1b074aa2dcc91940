/*
 * Returns the current display width in pixels, taken from the resources' display metrics.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
