/*
 * Masks phone numbers and other identifiers for display and checks for 11-digit numbers starting
 * with 1.
 */
package com.edu.eduapp.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class TelUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 隐藏手机号中间四位，如138****1234；不足7位时原样返回
     */
    public static String phoneHide(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) return phone;
        // Keeps the first 3 and last 4 characters around four stars, e.g. "13812345678" gives
        // "138****5678"; a 9-character input is cut the same way.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 隐藏号码中间的内容：11位手机号同phoneHide；其他号码保留首尾各两位；空为""
     */
    public static String textHide(String text) {
        if (TextUtils.isEmpty(text)) return "";
        if (text.length() == 11) return phoneHide(text);
        if (text.length() <= 4) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, 2));
        // Stars replace every character between the first two and the last two, e.g. "ABCDEF"
        // becomes "AB**EF".
        for (int i = 2; i < text.length() - 2; i++) sb.append('*');
        return sb.append(text.substring(text.length() - 2)).toString();
    }

    /**
     * 是否是11位手机号
     */
    public static boolean authPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
