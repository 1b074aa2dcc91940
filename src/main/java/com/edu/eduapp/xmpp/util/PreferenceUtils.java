/*
 * Provides static wrappers over one private preferences file of the IM core. Each call looks the
 * file up again through the context it is given. Reads return the caller's default when a key is
 * absent. Writes use apply, so the value is visible at once and is saved to disk in the
 * background.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM core's settings (per-user flags of groups, chat backgrounds, the cluster area ...).
 */
public class PreferenceUtils {
    private static final String FILE = "im_preferences";

    /**
     * Android caches SharedPreferences by file name, so repeating this lookup on every access
     * returns the same object and does not reopen the file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as the empty string, not null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }
}
