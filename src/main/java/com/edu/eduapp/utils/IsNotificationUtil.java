/*
 * Wraps NotificationManagerCompat's app-level switch, the same check that
 * NotificationTool.canShowNotification makes.
 */
package com.edu.eduapp.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class IsNotificationUtil {

    /**
     * 系统设置中是否允许本应用通知
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
