/*
 * Gives the activity window a white status bar with dark icons.
 */
package com.edu.eduapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusUtil {

    /**
     * 白色状态栏、深色图标（搜索页面使用）
     */
    public static void setStatusColor(Activity activity) {
        // The light status bar flag exists only from Android M (API 23); older versions keep their
        // bar unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing keeps the other system UI flags already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
