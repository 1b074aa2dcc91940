/*
 * Builds signature headers for CAS requests, verifies signatures, and stores an allow list of
 * paths plus an on/off switch in the WHITE_LIST shared preferences. getRequestAuth derives a
 * request id, signs the id, time, body and path with encode, and returns all four values as a map.
 * encode and authCode run the same MD5-then-SM4 chain, so authCode is true exactly when encode of
 * the content equals the given auth. isWhiteList and getOpenAuth only read what saveWhit and
 * setOpenAuth have stored.
 */
package com.edu.cas.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.digest.DigestUtil;

import com.edu.cas.CasSDK;
import com.edu.cas.utils.DeviceInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CodeUtil {

    public static final String REQUEST_ID = "requestId";
    public static final String REQUEST_TIME = "requestTime";
    public static final String AUTH = "auth";
    public static final String REQUEST_PATH = "requestPath";
    private static final String EDU = "www.signing-host.example";
    private static final String FILE_NAME = "WHITE_LIST";
    private static final String TAG = "CodeUtil";

    /**
     * @param requestPath 请求地址
     * @return 返回 头部数据集
     */
    public static Map getRequestAuth(String requestPath, String body) {
        String imei = DeviceInfoUtil.getIMEI(CasSDK.context);
        String time = DateUtil.currentSeconds() + "";
        // The id has the form <16-hex MD5 of the IMEI>-<seconds>-<dashed UUID>; the UUID keeps ids
        // distinct even within the same second.
        String requestId = StrUtil.format("{}-{}-{}", DigestUtil.md5Hex16(imei, CharsetUtil.CHARSET_UTF_8), time, IdUtil.fastUUID());
        //requestId + requestTime+BODY +requestPath
        String auth = encode(StrUtil.format("{}{}{}{}", requestId, time, body, requestPath));

        // The returned time and id are the exact values folded into auth, so recomputing the
        // signature from these entries plus the body gives the same result.
        return MapUtil.builder()
                .put(REQUEST_TIME, time)
                .put(REQUEST_ID, requestId)
                .put(AUTH, auth)
                .put(REQUEST_PATH, requestPath)
                .build();
    }

    /**
     * 生成签名
     */
    public static String encode(String str) {
        // The upper-case 32-hex MD5 of the input is the plaintext that gets encrypted.
        String content = DigestUtil.md5Hex(str).toUpperCase();
        // The key is the 16-char upper-case MD5 of EDU followed by that digest: 16 UTF-8 bytes,
        // the 128-bit size SM4 needs, and different for each message.
        String key = DigestUtil.md5Hex16(EDU + content).toUpperCase();
        String StResult = SmUtil.sm4(key.getBytes(CharsetUtil.CHARSET_UTF_8)).encryptHex(content).toUpperCase();
        return StResult;
    }


    public static boolean authCode(String content, String auth) {
        String result = DigestUtil.md5Hex(content).toUpperCase();
        String key = DigestUtil.md5Hex16(EDU + result).toUpperCase();
        String secret = SmUtil.sm4(key.getBytes(CharsetUtil.CHARSET_UTF_8)).encryptHex(result).toUpperCase();
        // The comparison is case-sensitive, so an auth value written in lower-case hex fails even
        // when its digits match.
        return secret.equals(auth);
    }

    public static boolean isWhiteList(String url) {
        List<String> data = new ArrayList<>();
        // "init" is always allowed, even when no list has been stored.
        data.add("init");
        String json = CasSDK.context.getSharedPreferences("WHITE_LIST", Context.MODE_PRIVATE).getString("white", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The stored value must be a JSON array of strings; any other JSON throws here instead
            // of returning false.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                data.add(gson.fromJson(element, String.class));
            }
            CasLogUtil.e(TAG, "白名单" + gson.toJson(data));
        }
        // Matching uses the whole string, so the path passed in must have exactly the form that
        // was stored.
        if (data.contains(url)) {
            CasLogUtil.e("CodeUtil", "白名单 不需要验证 " + url);
            return true;
        }
        CasLogUtil.e("CodeUtil", "需要验证 " + url);
        return false;
    }

    public static void saveWhit(List<String> data) {
        // A null or empty list leaves the stored list as it was, so this method can never clear
        // it.
        if (data != null && !data.isEmpty()) {
            SharedPreferences spf = CasSDK.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            SharedPreferences.Editor editor = spf.edit();
            editor.putString("white", gson.toJson(data));
            editor.apply();
        }
    }


    public static void setOpenAuth(boolean isOpen) {
        SharedPreferences spf = CasSDK.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isOpen", isOpen);
        editor.apply();

    }

    public static boolean getOpenAuth() {
        SharedPreferences spf = CasSDK.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The stored flag defaults to false, so this returns false until setOpenAuth(true) has
        // been saved.
        boolean isOpen = spf.getBoolean("isOpen", false);
        if (isOpen) {
            CasLogUtil.e("CodeUtil", "验证开启");
            return true;
        }
        CasLogUtil.e("CodeUtil", "验证关闭 不需要验证 ");
        return false;

    }
}
