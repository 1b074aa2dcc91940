/*
 * Resolves the app's UI language from an int preference read through ConfigUtil, where 0 follows
 * the system, 1 is simplified Chinese and 2 is English. getLanguage(Context) returns a stored 1 or
 * 2 as it is and otherwise asks the default Locale, so its result is always 1 or 2.
 * attachBaseContext and changeAppLanguage both map the type to a Locale and make it the JVM
 * default before applying it, which is what lets the no-argument getLanguage report the chosen
 * language afterwards.
 */
package com.edu.eduapp.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.edu.eduapp.utils.share_data.ConfigUtil;

import java.util.Locale;

/**
 * 应用语言。languageType（ConfigUtil "languageType"）：0 跟随系统，1 简体中文，2 英文；
 * 请求中的languageType为1或2。
 */
public class LanguageUtil {

    private static final int SYSTEM = 0;
    private static final int CHINESE = 1;
    private static final int ENGLISH = 2;

    /**
     * 当前使用的语言：已选择的语言，否则按系统语言
     */
    public static int getLanguage(Context context) {
        // A null context counts as 0, so the answer comes from the default Locale; any stored
        // value other than 1 or 2 does too.
        int type = context == null ? SYSTEM : ConfigUtil.getInt(context, ConfigUtil.LANGUAGE_TYPE);
        if (type == CHINESE || type == ENGLISH) return type;
        return getLanguage();
    }

    /**
     * 按默认Locale判断；选择过语言时默认Locale已设置为所选语言
     */
    public static int getLanguage() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? CHINESE : ENGLISH;
    }

    private static Locale getLocale(int languageType) {
        // Anything but 2, including 0, maps to simplified Chinese, so passing 0 here gives Chinese
        // whatever the system language is.
        return languageType == ENGLISH ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
    }

    /**
     * Activity.attachBaseContext中使用，返回使用所选语言的Context
     */
    public static Context attachBaseContext(Context context, int languageType) {
        Locale locale = getLocale(languageType);
        Locale.setDefault(locale);
        // The current configuration is copied, so the resources of the passed context stay as they
        // were; only the returned context carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 修改应用的语言（低于Android N时在Application中使用）
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context, int languageType) {
        Locale locale = getLocale(languageType);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Unlike attachBaseContext, this edits the live Configuration of the resources in place
        // and pushes it back with updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
