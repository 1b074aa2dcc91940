/*
 * Checks for an active, connected network and opens the system wireless settings page.
 */
package com.edu.eduapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkUtils {

    /**
     * 是否有可用网络
     */
    @SuppressWarnings("deprecation")
    public static boolean isNet(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this info is null, so the result is false rather than an
        // exception.
        return info != null && info.isConnected();
    }

    /**
     * 没有网络时打开系统的网络设置
     */
    public static void intent(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any failure here, such as nothing resolving the settings intent, is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
