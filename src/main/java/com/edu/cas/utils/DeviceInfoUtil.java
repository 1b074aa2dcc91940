package com.edu.cas.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device identifier for request signing. Apps can no longer read the IMEI, so this is the
 * ANDROID_ID, or "" when the device has none.
 */
public class DeviceInfoUtil {

    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null. Since Android 8, ANDROID_ID differs per app signing key and user.
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
