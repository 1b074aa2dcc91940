/*
 * Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 10dp is 27.5 + 0.5, which
 * gives 28.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;

/**
 * Density conversions.
 */
public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
