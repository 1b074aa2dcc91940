/*
 * Formats unread counts for badges, capping what is shown at two digits.
 */
package com.edu.eduapp.utils;

public class CommonUtil {

    /**
     * 未读数的显示：没有未读为""，超过99为"99+"
     */
    public static String getUnReadNum(int num) {
        if (num <= 0) return "";
        if (num > 99) return "99+";
        return String.valueOf(num);
    }
}
