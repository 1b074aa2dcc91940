/*
 * Static key-value store for alumni data, backed by the private SharedPreferences file
 * "alumni_cache". Each typed getter has a fixed default for a missing key. Every write goes
 * through SharedPreferencesCompat, which calls apply() by reflection and falls back to commit().
 * The typed put and get methods return early or return their default when context is null;
 * getShare, remove, clear, contains and getAll have no null check.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 校友会缓存
 */
public class AlumniCacheUtil {
    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "alumni_cache";
    private final static String TAG = "AlumniCacheUtil";
    /**
     * Key names for callers; they must not clash with other keys stored in this file.
     */
    public static final String LABEL = "label";
    public static final String LOCATION = "location";
    public static final String CONTENT = "content";
    public static final String PICTURE = "picture";

    /**
     * A null context makes the write do nothing, with no error.
     */
    public static void putString(Context context, String key, String object) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, object);
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(Context context, String key) {
        // A null context and a missing key both give "", so callers cannot tell an absent value
        // from an empty one.
        if (context == null) return "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void putInt(Context context, String key, int object) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, object);
        SharedPreferencesCompat.apply(editor);
    }

    public static int getInt(Context context, String key) {
        if (context == null) return 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Same as getInt, but the default is 1 instead of 0, for both a null context and a missing
     * key.
     */
    public static int getLagInt(Context context, String key) {
        if (context == null) return 1;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 1);
    }

    public static void putBoolean(Context context, String key, boolean object) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, object);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) return false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Same as getBoolean, but the default is true.
     */
    public static boolean getDeBoolean(Context context, String key) {
        if (context == null) return true;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * Returns a bare editor: nothing is saved until the caller calls apply() or commit() on it.
     */
    public static SharedPreferences.Editor getShare(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.edit();
    }

    /**
     * No null check on context, unlike the typed setters.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used, and shared by every later write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings("unchecked")
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                // Returns null if the lookup throws; apply then always uses commit().
                return cls.getMethod("apply");
            } catch (Exception e) {
                Log.e(TAG, "Method: " + e.getMessage());
            }
            return null;
        }

        /**
         * Uses apply() when it was found, which writes in the background. If the method is null or
         * the invoke throws, it falls back to commit(), which writes synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "apply: " + e.getMessage());
            }
            editor.commit();
        }

    }
}
