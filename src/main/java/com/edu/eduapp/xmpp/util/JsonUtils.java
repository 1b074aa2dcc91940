/*
 * Reads string values out of fastjson objects and builds small JSON texts by appending to a
 * StringBuilder. The seven-field builder passes each value through esc so that quotes, backslashes
 * and control characters stay valid inside JSON strings. The three-field builder appends its
 * values as given.
 */
package com.edu.eduapp.xmpp.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class JsonUtils {
    /**
     * Returns an empty string, never null, when obj is null, key is empty, the value is missing,
     * or the lookup throws.
     */
    public static String fromAt(JSONObject obj, String key) {
        String value = "";
        if (obj != null && !TextUtils.isEmpty(key)) {
            try {
                String s = obj.getString(key);
                if (null != s) {
                    value = s;
                }
                return value;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
        return value;
    }

    public static String initJsonContent(String name, String url, String thumb) {
        StringBuilder s = new StringBuilder();
        s.append("{\"title\":\"").append(name);
        s.append("\",\"url\":\"").append(url);
        s.append("\",\"img\":\"").append(thumb).append("\"}");
        return s.toString();
    }

    public static String initJsonContent(String userIds, String userNames, String roomJid, String isInvite, String reason, String codeName, String codeStr) {
        StringBuilder s = new StringBuilder();
        s.append("{\"userIds\":\"").append(esc(userIds));
        s.append("\",\"userNames\":\"").append(esc(userNames));
        s.append("\",\"roomJid\":\"").append(esc(roomJid));
        s.append("\",\"isInvite\":\"").append(esc(isInvite));
        s.append("\",\"reason\":\"").append(esc(reason));
        s.append("\",\"codeName\":\"").append(esc(codeName));
        s.append("\",\"codeStr\":\"").append(esc(codeStr)).append("\"}");
        return s.toString();
    }

    private static String esc(String v) {
        // String.valueOf turns a null argument into the text "null", so a null field is written as
        // the quoted string "null".
        String t = String.valueOf(v);
        StringBuilder b = new StringBuilder(t.length());
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                String h = Integer.toHexString(c);
                b.append("\\u").append("0000".substring(h.length())).append(h);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

}
