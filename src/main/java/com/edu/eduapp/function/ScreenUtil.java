/*
 * Reads and sets the brightness of one activity window on a 0–255 scale, and reports the display
 * size in pixels. Reads use the window's own override when it has one and fall back to the system
 * setting. Writes convert the value to the window's 0–1 float and clamp it.
 */
package com.edu.eduapp.function;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕亮度与尺寸工具，亮度取值 0~255，只作用于当前窗口
 */
public class ScreenUtil {

    /**
     * 获取当前窗口亮度；窗口未单独设置时取系统亮度
     */
    public static int getScreenBrightness(Activity activity) {
        // A negative value means the window has no override of its own. A value of 0.5 maps to 127
        // because the cast truncates.
        float windowValue = activity.getWindow().getAttributes().screenBrightness;
        if (windowValue >= 0) {
            return (int) (windowValue * 255);
        }
        ContentResolver resolver = activity.getContentResolver();
        // 125 is returned only when the system setting cannot be read.
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * 设置当前窗口亮度
     *
     * @param brightness 0~255
     */
    public static void setLight(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, 300 gives about 1.18 and is clamped to 1, and -10 is clamped to 0.
        float value = brightness / 255f;
        if (value > 1f) value = 1f;
        if (value < 0f) value = 0f;
        lp.screenBrightness = value;
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    /**
     * Widens the value to float and reuses the clamping overload.
     */
    public static void setLight(Activity activity, int brightness) {
        setLight(activity, (float) brightness);
    }

    public static int getScreenWidth(Context context) {
        // Uses the current resources' metrics, so width and height swap when the orientation
        // changes.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
