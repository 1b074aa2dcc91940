/*
 * Key-value store for authentication settings, backed by the private SharedPreferences file
 * "config_cas", with the same typed get and put helpers as the other preference utilities. Reads
 * of OPEN_CAS are changed by the stored user identity and by debug flags from DebugUtil.
 * isOpenFingerprint, isOpenCas and isUseCas combine these stored flags with state from CasSDK to
 * decide whether CAS login and fingerprint login apply. Writes go through SharedPreferencesCompat:
 * apply() found by reflection, with commit() as the fallback.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.edu.cas.CasSDK;
import com.edu.eduapp.DebugUtil;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 认证信息工具类
 */
public class CASSPUtil {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "config_cas";
    private final static String TAG = "CASSPUtil";
    public static final String CAS_LOGIN_WAY = "cas_login_way"; //登录方式
    public static final String CAS_URL = "casUrl"; //认证地址
    public static final String USER_IDENTITY = "identity";//身份标识
    public static final String OPEN_CAS = "openCas";//开启了认证
    public static final String IS_SELF_CAS = "isSelfCas";
    public static final String FINGERPRINT_SET = "fingerprintSet";//指纹设置
    /**
     * Used as a suffix after the CAS user ID to make a per-user key; for example, user ID "u1"
     * gives the key "u1fingerprint".
     */
    public static final String FINGERPRINT = "fingerprint";//指纹
    public static final String FACE = "face";//人脸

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

    /**
     * 注意：含debug调试cas处理
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolean(Context context, String key) {
        if (context == null) return false;

        // Only OPEN_CAS gets special handling; every other key is read straight from the file.
        if (OPEN_CAS.equals(key)) {
            //新生和离校学生，未迎新的学生直接原生密码
            if ("NEW_STUDENT".equals(getString(context, CASSPUtil.USER_IDENTITY)) || "GRADUATE_STUDENT".equals(getString(context, CASSPUtil.USER_IDENTITY)) ||
                    "OTHER".equals(getString(context, CASSPUtil.USER_IDENTITY))) {
                // Users whose stored identity is NEW_STUDENT, GRADUATE_STUDENT or OTHER always get
                // false. This check runs before the debug override, so it takes priority over it.
                return false;
            }
            //debug调试
            if (DebugUtil.getBoolean(context, "location_cas")) {
                // When the debug flag "location_cas" is on, the debug flag "CAS_TEST" replaces the
                // stored OPEN_CAS value.
                return DebugUtil.getBoolean(context, "CAS_TEST");
            }
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getDeBoolean(Context context, String key) {
        if (context == null) return true;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

    public static SharedPreferences.Editor getShare(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.edit();
    }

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
     * 是否开启指纹登录
     *
     * @param context
     * @return
     */
    public static boolean isOpenFingerprint(Context context) {
        boolean bol = true;
        // Reads through getBoolean, so the identity and debug overrides for OPEN_CAS already apply
        // here.
        boolean isOpenCas = getBoolean(context, CASSPUtil.OPEN_CAS);
        boolean isSelfCas = getBoolean(context, CASSPUtil.IS_SELF_CAS);
        boolean isOprnCasDegug = DebugUtil.isOpenDebugCas(context);
        // Debug CAS mode forces both CAS flags to true. The device binding check and both
        // fingerprint checks below still apply.
        if (isOprnCasDegug) {
            isOpenCas = true;
            isSelfCas = true;
        }
        String casUserId = CasSDK.getUserId();
        //当前设备上绑定的用户ID
        String faButduserId = CasSDK.getFaceBindUserId();
        // The user bound to this device must be the current CAS user; if no user is bound, the
        // result is false.
        if (TextUtils.isEmpty(faButduserId) || !faButduserId.equals(casUserId)) {
            return false;
        }
        //当前用户在cas平台开启了指纹
        boolean isOpenFpCas = CasSDK.getFingerprintStatus();
        //本地已开启该用户的指纹登录
        boolean isOpenFp = CASSPUtil.getBoolean(context, casUserId + CASSPUtil.FINGERPRINT);
        // All four conditions must hold. For example, CAS on, self CAS on and the platform
        // fingerprint on, but the local switch off, gives false.
        if (!isOpenCas || !isSelfCas || !isOpenFpCas || !isOpenFp) {
            bol = false;
        }
        return bol;
    }

    /**
     * 是否开启CAS认证
     *
     * @param context
     * @return
     */
    public static boolean isOpenCas(Context context) {
        boolean bol = true;
        boolean isOpenCas = getBoolean(context, CASSPUtil.OPEN_CAS);
        boolean isSelfCas = getBoolean(context, CASSPUtil.IS_SELF_CAS);
        boolean isOprnCasDegug = DebugUtil.isOpenDebugCas(context);
        // Debug CAS mode returns true without looking at the two stored flags, even though they
        // were already read above.
        if (isOprnCasDegug) {
            return true;
        }
        if (!isOpenCas || !isSelfCas) {
            bol = false;
        }
        return bol;
    }

    /**
     * 正常使用CAS
     *
     * @param context
     * @return boolean 返回类型
     */
    public static boolean isUseCas(Context context) {
        // Checks the same identities as getBoolean, but reads OPEN_CAS straight from the file. So
        // the "location_cas" and "CAS_TEST" debug override is skipped, and IS_SELF_CAS is not
        // considered.
        if (context == null) return false;
        if ("NEW_STUDENT".equals(getString(context, CASSPUtil.USER_IDENTITY)) || "GRADUATE_STUDENT".equals(getString(context, CASSPUtil.USER_IDENTITY))
                || "OTHER".equals(getString(context, CASSPUtil.USER_IDENTITY))) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(CASSPUtil.OPEN_CAS, false);
    }

    /**
     * 是否开启人脸认证
     *
     * @return
     */
    public static boolean isOpenCasFace() {
        // Reads the status directly from CasSDK; nothing stored locally is involved.
        return CasSDK.getFaceStatus();
    }

    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used.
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
         * Writes in the background with apply() when it was found. Otherwise, or if the call
         * throws, it uses the synchronous commit().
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
