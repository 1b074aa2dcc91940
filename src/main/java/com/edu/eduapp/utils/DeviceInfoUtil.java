/*
 * Reports the device id, model and Android release for the app. The id is ANDROID_ID, or empty for
 * a null context or an absent value.
 */
package com.edu.eduapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfoUtil {

    /**
     * 设备唯一标识（系统不再提供IMEI，使用ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null, so callers can concatenate or compare it directly.
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
