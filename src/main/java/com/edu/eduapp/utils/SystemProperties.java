/*
 * Reads and writes Android system properties by looking up the android.os.SystemProperties class
 * and its methods through reflection on every call. Each getter invokes the matching static method
 * and returns the result only if it has the expected type; otherwise it returns the caller's
 * default. get(key) falls back to null instead of a default. Any exception is printed and
 * swallowed, so callers always receive a value and set never throws.
 */
package com.edu.eduapp.utils;

import java.lang.reflect.Method;

public class SystemProperties {
    public static String get(String key) {
        String property = null;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            method.setAccessible(true);
            // The method is static, so the receiver argument is ignored by reflection; spClz only
            // fills that slot.
            Object returnValue = method.invoke(spClz, key);
            if (returnValue != null && returnValue instanceof String) {
                property = (String) returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return property;
    }

    public static String get(final String key, String defValue) {
        String value = defValue;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            // defValue is passed to the platform, which returns it for an unset key, and it is
            // also kept locally for when reflection fails.
            Method method = spClz.getMethod("get", String.class, String.class);
            method.setAccessible(true);
            Object returnValue = method.invoke(spClz, key, defValue);
            if (returnValue != null && returnValue instanceof String) {
                value = (String) returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("getBoolean", String.class, boolean.class);
            method.setAccessible(true);
            Object returnValue = method.invoke(spClz, key, defaultValue);
            if (returnValue != null && returnValue instanceof Boolean) {
                // The Boolean is unboxed only after the type check, so a null result keeps the
                // default.
                value = (Boolean) returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getInt(String key, int defaultValue) {
        int value = defaultValue;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("getInt", String.class, int.class);
            method.setAccessible(true);
            Object returnValue = method.invoke(spClz, key, defaultValue);
            if (returnValue != null && returnValue instanceof Integer) {
                value = (Integer) returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static long getLong(String key, long defaultValue) {
        long value = defaultValue;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("getLong", String.class, long.class);
            method.setAccessible(true);
            Object returnValue = method.invoke(spClz, key, defaultValue);
            if (returnValue != null && returnValue instanceof Long) {
                value = (Long) returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the property was written.
     */
    public static void set(String key, String val) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("set", String.class, String.class);
            method.setAccessible(true);
            method.invoke(spClz, key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
