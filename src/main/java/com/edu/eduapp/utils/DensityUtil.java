/*
 * Converts dp to whole pixels by the screen density.
 */
package com.edu.eduapp.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, int dp) {
        // For example, 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 小数dp转px，四舍五入
     */
    public static int dip2pxRatio(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
