/*
 * Every accessor reads or writes the one private preferences file "debug_config". A null context
 * makes reads return the defaults ("" or false) and makes writes do nothing. Writes use apply, so
 * the new value is visible to the next read at once and is saved to disk in the background.
 */
package com.edu.eduapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试设置：服务器地址（COMB_URL、COMB_IM_URL）及CAS调试开关（location_cas、CAS_TEST）
 */
public class DebugUtil {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "debug_config";

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回""
     */
    public static String getString(Context context, String key) {
        if (context == null) return "";
        return getShare(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        getShare(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) return false;
        return getShare(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) return;
        getShare(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 调试时本地开启了CAS：打开"location_cas"且"CAS_TEST"为开
     */
    public static boolean isOpenDebugCas(Context context) {
        // Both flags must be stored as true. A missing key reads as false, so a fresh install
        // never reports debug CAS.
        return getBoolean(context, "location_cas") && getBoolean(context, "CAS_TEST");
    }
}
