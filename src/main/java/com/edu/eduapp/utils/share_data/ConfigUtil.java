/*
 * Main user and settings store, backed by the private SharedPreferences file "config_user". Key
 * constants are listed for callers, and each typed getter returns a fixed default when the key is
 * missing or the context is null. putData and putListData also store objects and lists as Gson
 * JSON strings under a chosen name in the same file; getData and getListData read them back. Typed
 * writes go through SharedPreferencesCompat, while the JSON writers call apply() directly.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提供对SharedPreferences的封装
 */
public class ConfigUtil {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "config_user";
    private final static String TAG = "ConfigUtil";

    /**
     * 调用getString，获取用户的ID信息
     */
    public static final String LOGIN_ACCOUNT = "loginAccount";

    /**
     * 调用getString，获取用户账号信息
     */
    public static final String ACCOUNT = "account";
    /**
     * Stored in the same file as the JSON entries, so every key name must be unique across both
     * kinds of entry.
     */
    public static final String ACCOUNT_TIPS = "account_tips";

    /**
     * 是否开启导览登录
     */
    public static final String TOURIST_MODE = "touristMode";

    /**
     * Only the key name is defined here; what is stored under it is up to callers.
     */
    public static final String NET_WORK = "net_work";

    /**
     * 是否接听xmpp电话
     */
    public static final String CALLIING = "calling";
    /**
     * 调用getLong,获取用户离开主页的时间戳
     */
    public static final String HOME_TIME = "homeTime";

    public static final String LOGIN_SERVICE_INFO = "login_service_info"; //登录后的用户对应的模块的红点通知
    public static final String LOGIN_SERVICE_NOTICE = "login_service_notice"; //用户对应的模块的未读数
    public static final String LOGIN_SERVICE_MY = "login_service_my"; //我的模块记录是否展开过
    public static final String LANGUAGE_TYPE = "languageType"; //语言种类
    public static final String LOGIN_TYPE = "loginType"; //账号类型：身份证、手机号等等
    /**
     * A separate key from LOGIN_ACCOUNT; the two are written independently.
     */
    public static final String LOGIN_KEY_ID = "login_key_id"; //当前登录用户ID


    public static final String LOGIN_ALL_SERVICE = "login_all_service"; //登录后获取的所有模块
    public static final String CHECK_TEL = "checkTel"; //手机是否与用户绑定
    public static final String WX_APP_ID = "wxAppId"; //微信唯一标识
    public static final String IS_SUP_SMS = "isSupportSms"; //是否支持短信认证
    public static final String IS_SUP_FACE = "isSupportFace"; //是否支持人脸认证
    public static final String IS_OPEN_FACE = "isOpenFace"; //是否支持人脸登录
    public static final String TIME_STAMPS = "timeStamp"; //网络请求的时间戳
    public static final String LOGIN_WAYS = "loginWays"; //登录方式
    public static final String VOICE = "voice"; //语音播报功能
    public static final String SERVICE_CONFIG = "service_config"; //服务配置中心：SP
    public static final String ICON = "icon"; //登录图标
    // 卡片id1label1+卡片id3label3（逗号隔开）,卡片id2,卡片id4label4
    public static final String SERVICE_CARD_ORDER = "service_card_order"; //登陆后首页卡片顺序
    public static final String CAS_INFO = "cas_info"; //对应登录地址 的域名

    public static final String CITY = "city"; //CAS跨域认证地址ip
    public static final String PRIVACY_VERSION = "privacy_version"; // 0.无需弹窗 1.弹窗
    public static void putString(Context context, String key, String object) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, object);
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(Context context, String key) {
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
     * Same as getInt, but the default is 1 instead of 0.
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

    public static void putLong(Context context, String key, long object) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, object);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Returns a boxed Long. Both a null context and a missing key give 0, so a stored 0 looks the
     * same as an absent value.
     */
    public static Long getLong(Context context, String key) {
        if (context == null) return 0L;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * Returns a bare editor: changes are saved only after the caller calls apply() or commit().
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

    /**
     * The object is stored as Gson JSON under name. This skips the compat helper and calls apply()
     * directly, and there is no null check on context.
     */
    public static <T> void putData(Context context, String name, T t) {
        SharedPreferences shared = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        Gson gson = new Gson();
        editor.putString(name, gson.toJson(t));
        editor.apply();
    }

    /**
     * A missing or empty value gives null. A stored value that is not valid JSON for the class
     * makes Gson throw.
     */
    public static <T> T getData(Context context, String name, Class<T> t) {
        SharedPreferences shared = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String gsonT = shared.getString(name, "");
        if (TextUtils.isEmpty(gsonT)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gsonT, t);
    }

    public static <T> void putListData(Context context, String name, List<T> ListT) {
        SharedPreferences shared = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        Gson gson = new Gson();
        editor.putString(name, gson.toJson(ListT));
        editor.apply();
    }

    /**
     * Each element is decoded on its own with clazz, because Java erases T and a Class object
     * cannot describe List<T>. For example, "[{\"a\":1},{\"a\":2}]" gives a list of two objects,
     * "[]" gives an empty list, and a missing value gives null.
     */
    public static <T> List<T> getListData(Context context, String name, Class<T> clazz) {
        SharedPreferences shared = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String gsonT = shared.getString(name, "");
        if (TextUtils.isEmpty(gsonT)) {
            return null;
        }
        Gson gson = new Gson();
        List<T> ListT = new ArrayList<>();
        // If the stored JSON is not an array, getAsJsonArray throws.
        JsonArray arry = new JsonParser().parse(gsonT).getAsJsonArray();
        for (JsonElement jsonElement : arry) {
            ListT.add(gson.fromJson(jsonElement, clazz));
        }
        return ListT;
    }

    /**
     * 是否开启了导览
     *
     * @param context
     * @return
     */
    public static boolean touristMode(Context context) {
        // Reads TOURIST_MODE with getBoolean, so it is false when the key is unset or the context
        // is null.
        return getBoolean(context, TOURIST_MODE);
    }

    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used; a null result makes every write fall
         * back to commit().
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings("unchecked")
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (Exception e) {
                Log.e(TAG, "Method: " + e.getMessage());
            }
            return null;
        }

        /**
         * Uses apply() for a background write when it was found; otherwise, or if the call throws,
         * it uses the synchronous commit().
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
