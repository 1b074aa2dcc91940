/*
 * Keeps the settings as one JSON string under a single preference key: setPrivacySettings
 * serializes them with fastjson, or stores null when given null, and getPrivacySettings parses
 * that string back.
 */
package com.edu.eduapp.xmpp.xmpp.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.xmpp.bean.PrivacySetting;
import com.edu.eduapp.xmpp.util.PreferenceUtils;

/**
 * The logged-in user's privacy settings, as the IM login gave them.
 */
public class PrivacySettingHelper {
    private static final String KEY = "privacy_settings";

    public static PrivacySetting getPrivacySettings(Context context) {
        String json = PreferenceUtils.getString(context, KEY, null);
        // An absent or empty string gives a new default PrivacySetting, never null, so callers can
        // read fields straight away.
        return TextUtils.isEmpty(json) ? new PrivacySetting() : JSON.parseObject(json, PrivacySetting.class);
    }

    public static void setPrivacySettings(Context context, PrivacySetting settings) {
        PreferenceUtils.putString(context, KEY, settings == null ? null : JSON.toJSONString(settings));
    }
}
