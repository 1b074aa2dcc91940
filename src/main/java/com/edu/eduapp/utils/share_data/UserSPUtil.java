/*
 * Keeps the logged-in user's session data as key/value pairs in one private SharedPreferences
 * file, with public string constants naming the keys. The typed put and get helpers open the file
 * on each call. The getters fall back to "", 0 or false on a null context or a missing key, and
 * putString, putInt, putBoolean, remove and putLoginTime return silently on a null context.
 * Objects are stored as Gson JSON strings and read back by class. The login checks treat an empty
 * stored user ID as logged out. Most writes go through a nested helper that calls Editor.apply()
 * by reflection and falls back to the synchronous commit() if that fails.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.koltin.extend.DialogExtentKt;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 登录用户信息工具类
 */

public class UserSPUtil {
        /**
         * Also used as the tag for the log lines the nested apply helper writes when its
         * reflective lookup or call fails.
         */
        private static final String TAG = "LoginSPUtil";
        /**
         * Every method in this class reads or writes this one file, so all the key constants below
         * share one namespace and clear() removes all of them together.
         */
        private static final String FILE_NAME = "login_user";

        //校友文件夹
        public static final String ALUMNI_ADD = "alumniAdd";
        public static final String ALUMNI_ICON = "alumniIcon";
        public static final String ALUMNI_MSG = "alumniMsg";
        public static final String ALUMNI_NANE = "alumniName";
        public static final String ALUMNI_SIGN = "alumniSign";

        public static final String SYSTEM_TIME = "systemTime";

        public static final String AUTH_PASSWORD = "authPassword";
        public static final String REFRESH_TOKEN = "refreshToken";

        //    上次登录方式
        public static final String LAST_LOGIN_WAY = "last_login_way";
        //    上次登录时间
        public static final String LAST_LOGIN_TIME = "last_login_time";
        /**
         * 用户ID
         */
        public static final String USER_ID = "userId";
        public static final String USER_IDENTITY_NAME = "identityName";
        public static final String USER_IDENTITY = "identity";
        /**
         * 用户头像
         */
        public static final String ICON = "icon";
        /**
         * 用户角色
         */
        public static final String USER_ROLE = "roleList";
        /**
         * 昵称
         */
        public static final String USER_NAME = "userName";
        /**
         * 性别
         */
        public static final String USER_XBM = "xbm";
        /**
         * 院系
         */
        public static final String USER_YX = "yx";
        /**
         * 班级名称
         */
        public static final String USER_BJMC = "bjmc";
        /**
         * 部门名称
         */
        public static final String USER_DWMC = "dwmc";

        /**
         * 学期名称
         */
        public static final String USER_XQ_NAME = "xqName";
        /**
         * 密匙，后台自定义
         */
        public static final String USER_KEY_ID = "keyId";
        /**
         * 状态码 1：在校 0：离校
         */
        public static final String USER_STATUS = "status";

        public static final String SERVICE_COMBSTR = "combStr";
        /**
         * 消息列表
         */
        public static final String USER_OLD = "userOld";
        /**
         * 近期指南列表
         */
        public static final String USER_NEW = "userNew";
        /**
         * 是否登出事件
         */
        public static final String IS_LOGIN_OUT = "is_login_out";
        /**
         * 用户上次登录的id
         */
        public static final String USER_ID_LOGIN = "user_id_login";
        /**
         * 用户学期码
         */
        public static final String USER_XQM = "xqm";
        /**
         * 用户电话号码
         */
        public static final String USER_TEL = "tel";

        public static final String USER_IM = "imAccount";

        public static final String TOKEN = "token";

//      用户别名
        public static final String USER_ALIAS = "alias";

        public static final String USER_KSH = "ksh";

        public static final String MSG_TIME = "msgTime";

        public static final String IM_ERROR_MSG = "imErrorMsg";

//      即时通讯是否登录成功
        public static final String IM_LOGIN_RESULT  = "imLoginStatus";

        public static final String IM_STATUS = "imStatus";

        /*保存登录方式及登录时间
         * @param mLoginWay 登录方式
         */
    public static void putLoginTime(Context context, int mLoginWay) {
        if (context == null) return;

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // pattern gives a 17-digit string running from year down to milliseconds in the device's
        // default time zone, so the stored times sort correctly as plain text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // The login way is stored as an int under LAST_LOGIN_WAY, and its meaning is decided by
        // the callers. Both entries go into one editor, so they are written together.
        mShare.putInt(LAST_LOGIN_WAY, mLoginWay);
        mShare.putString(LAST_LOGIN_TIME, simpleDateFormat.format(new Date()));
        SharedPreferencesCompat.apply(mShare);
    }

        /**
         * 保存信息
         *
         * @param key
         * @param value
         */
        public static void putString(Context context, String key, String value) {
                if (context == null) return;
                SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                mShare.putString(key, value);
                SharedPreferencesCompat.apply(mShare);
            }

        /**
         * 获取String
         *
         * @param context
         * @param key
         * @return
         */
        public static String getString(Context context, String key) {
                if (context == null) return "";
                SharedPreferences mSh = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                // Returns "" both for a missing key and for a null context, so an empty result
                // cannot tell "never stored" from "stored empty"; use contains() when that
                // matters.
                return mSh.getString(key, "");
            }

        /**
         * 保存Int
         *
         * @param key
         * @param value
         */
        public static void putInt(Context context, String key, int value) {
                if (context == null) return;
                SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                mShare.putInt(key, value);
                SharedPreferencesCompat.apply(mShare);
            }

        /**
         * 获取Int
         *
         * @param context
         * @param key
         * @return
         */
        public static int getInt(Context context, String key) {
                if (context == null) return 0;
                SharedPreferences mSh = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                // Returns 0 alike for a null context, a missing key or a stored 0. A key stored
                // with another type makes getInt throw a ClassCastException.
                return mSh.getInt(key, 0);
            }

        /**
         * 保存Boolean
         *
         * @param key
         * @param values
         */
        public static void putBoolean(Context context, String key, boolean values) {
                if (context == null) return;
                SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                editor.putBoolean(key, values);
                SharedPreferencesCompat.apply(editor);
            }

        /**
         * 获取Boolean
         *
         * @param context
         * @param key
         * @return
         */
        public static boolean getBoolean(Context context, String key) {
                if (context == null) return false;
                SharedPreferences mSh = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                // Defaults to false for a null context or a missing key, so a flag that was never
                // set reads the same as one that was stored as false.
                return mSh.getBoolean(key, false);
            }

        /**
         * 保存，进行多次set，最后调用 apply() 或 commit()
         *
         * @param context
         * @return
         */
        public static SharedPreferences.Editor getShare(Context context) {
                // Unlike the other helpers this one has no null check. Nothing is saved until the
                // caller calls apply() or commit() on the returned editor, which lets several puts
                // be batched into one write.
                return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
            }

        /**
         * 删除
         *
         * @param context
         * @param text
         */
        public static void remove(Context context, String text) {
                if (context == null) return;
                SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                editor.remove(text);
                SharedPreferencesCompat.apply(editor);

            }

        /**
         * 清除全部
         *
         * @param context
         */
        public static void clear(Context context) {
                // The context must not be null here. The whole login_user file is emptied first,
                // the user ID and token entries included, so notLogin() reports true afterwards.
                SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                editor.clear();
                SharedPreferencesCompat.apply(editor);

                // Once the login file is emptied, the alumni cache is cleared through
                // AlumniCacheUtil with the same context.
                AlumniCacheUtil.clear(context);
            }

        /**
         * 查询某个值是否存在
         *
         * @param context
         * @param key
         * @return
         */
        public static boolean contains(Context context, String key) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        FILE_NAME, Context.MODE_PRIVATE);
                // Returns true even when the stored value is "" or false, which the typed getters
                // cannot show. Requires a non-null context.
                return sharedPreferences.contains(key);
            }

        /**
         * 返回所有值
         *
         * @param context
         * @return
         */
        public static Map<String, ?> getAll(Context context) {
                SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                // Each value keeps the type it was stored with, for example String from putString
                // and Integer from putInt, so callers must cast accordingly.
                return sp.getAll();
            }

        public static boolean isRegisterIm() {
                // Returns true when no IM account string is stored or the stored one is empty. It
                // reads through the application context, so it needs no context from the caller.
                return TextUtils.isEmpty(UserSPUtil.getString(MyApplication.getContext(), USER_IM));
            }

        //用户ID为空时弹出登录弹框，返回true说明未登录
        public static boolean notAllowAccessTo(Context context) {
                // Reads the preferences directly rather than through getString, so a null context
                // throws instead of returning. The login prompt is shown only on the empty-ID
                // branch.
                String userId = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(UserSPUtil.USER_ID, "");

                if (TextUtils.isEmpty(userId)) {
                        DialogExtentKt.goLogin(context);
                        return true;
                    } else {
                        return false;
                    }
            }

        //返回true说明用户ID为空，即未登录
        public static boolean notLogin(Context context) {
                String userId = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(UserSPUtil.USER_ID, "");
                // Makes the same user ID test as notAllowAccessTo but shows no dialog, for places
                // that only need to branch on login state.
                return TextUtils.isEmpty(userId);
            }

        //自定义标识，是否游客模式
        public static boolean touristMode(Context context) {
                // The flag is read through ConfigUtil under the literal key "touristMode", not
                // from the login_user file.
                return ConfigUtil.getBoolean(context, "touristMode");
            }

//      将一个对象(非空)的值做为参数传进来，会转成json存入sp中

        /**
         * Stores an object in the login user SharedPreferences.
         * <p>
         * The object is converted to JSON using Gson before being stored.
         * </p>
         *
         * @param context the context used to access SharedPreferences
         * @param key     the key for the data
         * @param t       the object to store
         * @param <T>     the type of the object
         */
        public static <T> void putData(Context context, String key, T t) {
                SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
                // A fresh Gson serializes t, and a null t is stored as the text "null", which
                // getData later turns back into null. This write calls apply() directly instead of
                // going through the reflective helper.
                mShare.putString(key, new Gson().toJson(t));
                mShare.apply();
            }

//      将一个class作为参数传进来，会拿到sp中相对应的内容，并转成对应对象。提高传参灵活性

        /**
         * Retrieves an object from the login user SharedPreferences.
         * <p>
         * The object is deserialized from JSON using Gson.
         * </p>
         *
         * @param context the context used to access SharedPreferences
         * @param key     the key for the data
         * @param tClass  the class type of the object
         * @param <T>     the type of the object
         * @return the retrieved object, or null if not found
         */
        public static <T> T getData(Context context, String key, Class<T> tClass) {
                SharedPreferences mSh = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                String data = mSh.getString(key, "");
                // A missing or empty value returns null before Gson runs. Malformed JSON makes
                // Gson throw. Because tClass carries no type arguments, a generic type such as
                // List comes back holding Gson's default map elements.
                if (TextUtils.isEmpty(data)) return null;
                return new Gson().fromJson(data, tClass);
            }

        /**
         * 读取登录相关的缓存，目前不做任何处理
         *
         * @param context
         */
        public static void isLoginOut(Context context) {
                String userId = UserSPUtil.getString(context, USER_ID);
                UserSPUtil.getString(context, UserSPUtil.USER_ID_LOGIN);
                TextUtils.isEmpty(userId);
            }

        private static class SharedPreferencesCompat {
                /**
                 * Resolved once, when the nested class is first used, and then reused by every
                 * apply() call; null means the lookup failed.
                 */
                private static final Method sApplyMethod = findApplyMethod();

                @SuppressWarnings({"unchecked", "rawtypes"})
                private static Method findApplyMethod() {
                        try {
                                Class cls = SharedPreferences.Editor.class;
                                // getMethod throws when Editor has no public apply(). The
                                // exception is logged and null is returned, which makes apply()
                                // below fall back to commit().
                                return cls.getMethod("apply");
                            } catch (Exception e) {
                                Log.e(TAG, "Method: " + e.getMessage());
                            }
                        return null;
                    }

                public static void apply(SharedPreferences.Editor editor) {
                        // Tries the asynchronous apply() first and returns as soon as it succeeds.
                        // If the method was not found or the call throws, control falls through to
                        // commit(), which writes synchronously on the calling thread.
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
