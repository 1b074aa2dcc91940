/*
 * Wraps one private SharedPreferences file, "edu_push_user", with static put and get helpers.
 * Every write goes through SharedPreferencesCompat, which calls Editor.apply found by reflection
 * and falls back to commit.
 */
package com.edu.eduapp.third.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Method;

public class PushShare {

    /**
     * Every method in this class reads and writes this one file.
     */
    private static final String FILE_NAME = "edu_push_user"; // 只用来保存一些用户信息字段
    public static final String PUSH_TYPE = "pushType"; // 保存推送类型
    public static final String PUSH_JSON = "pushJson"; // 保存消息内容
    private static final String TAG = "PushShare";

    /**
     * 存储的基本数据String类型
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putString(Context context, String key, String value) {
        // A null context turns each put into a no-op, and each get returns its default: "", 0 or
        // false.
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取String类型的 值。不存在时返回“”
     *
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static int getInt(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * 获取xml文件的edit
     *
     * @param context
     * @return
     */
    public static SharedPreferences.Editor getShare(Context context) {
        // Returns an editor that has not been applied. The caller must call apply or commit, or
        // the changes are lost.
        return context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE).edit();
    }

    /**
     * 删除存储的key-value
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        // Unlike the getters and setters, this method, clear and contains have no null check, so a
        // null context throws NullPointerException.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除xml中全部数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);

        return sp.contains(key);
    }

    /**
     * 版本兼容
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used, and shared by all later calls.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        private static Method findApplyMethod() {
            // Returns null if the lookup throws, which makes every later write fall back to
            // commit.
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (Exception e) {
                Log.e(TAG, "Method: " + e.getMessage());
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply writes to disk in the background. The commit fallback runs when no method was
            // found or when the invoke throws, and it writes synchronously.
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
