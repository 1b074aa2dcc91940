/*
 * Reads the screen size in pixels from the display metrics and tells whether a navigation bar
 * takes screen height and how tall it is.
 */
package com.edu.eduapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（不含导航栏）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 导航栏是否显示：屏幕真实高度大于可用高度
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize reports the area apps can use while getRealSize includes system decorations, so
        // a larger real height is taken to mean a visible navigation bar.
        return realSize.y > size.y;
    }

    public static int getNavigationBarHeight(Context context) {
        // The height is looked up by name among the framework's resources; if no such dimen exists
        // the id is 0 and the result is 0, whether or not a bar is shown.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
