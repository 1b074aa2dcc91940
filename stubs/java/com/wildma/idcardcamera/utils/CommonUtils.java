// Replacement for IDCardCamera's CommonUtils (not served): the double-click guard.
package com.wildma.idcardcamera.utils;

public class CommonUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
