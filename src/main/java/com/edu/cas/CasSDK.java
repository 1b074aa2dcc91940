/*
 * Static entry point that an app calls for the CAS login SDK. init stores the application context,
 * and the preference getters and openSafePage read SharedPreferences through it. Network
 * operations are forwarded to the InterfaceData singleton, which reports back through a
 * CasStatusListener. Fingerprint and face flows start their activities and keep one static
 * listener each. Call init before any method that reads preferences.
 */
package com.edu.cas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.json.JSONObject;

import com.edu.cas.face.FaceActivity;
import com.edu.cas.fingerprint.FingerprintActivity;
import com.edu.cas.fingerprint.FingerprintBean;
import com.edu.cas.fingerprint.FingerprintDialog;
import com.edu.cas.fingerprint.FingerprintListener;
import com.edu.cas.fingerprint.FingerprintUtil;
import com.edu.cas.net.CasNetHttp;
import com.edu.cas.net.CodeUtil;
import com.edu.cas.net.InterfaceData;
import com.edu.cas.net.OneStepHttpConstant;
import com.edu.cas.net.bean.CasLoginCache;
import com.edu.cas.utils.EDUMd5Util;
import com.edu.cas.utils.SPUtils;

import java.util.List;

public class CasSDK {
    /**
     * Shared by every getter and by openSafePage. It stays null until init runs.
     */
    public static Context context;
    //登录方式
    //手机号登录
    public static String LOGIN_SMS = "MOBLE_MSG";
    //账号登录
    public static String LOGIN_ACCOUNT = "MOBLE_ACCOUNT";
    //微信登录
    public static String LOGIN_WE_XIN = "MOBLE_WEIXIN";
    //qq登录
    public static String LOGIN_QQ = "MOBLE_QQ";
    //支付宝登录
    public static String LOGIN_ZFB = "MOBLE_ZFB";
    //其他
    public static String LOGIN_OTHER = "LOGIN_OTHER";

    /**
     * Only one face listener is held at a time, so a later registerFace or authFace call replaces
     * the earlier one.
     */
    private static FaceListener faceListener;

    // 保存应用上下文
    public static void init(Context mContext) {
        // The application context is stored instead of the caller's, so this static field does not
        // keep an Activity alive.
        context = mContext.getApplicationContext();
    }

    /**
     * 是否开启日志关键日志打印
     */
    public static void setDebug(boolean debug) {
        // Sets a global flag in Constants, so the change applies to the whole process.
        Constants.DEBUG = debug;
    }

    /**
     * 是否开启网络全过程日志打印
     */
    public static void setNetDebug(boolean debug) {
        Constants.NET_DEBUG = debug;
    }

    /**
     * 设置请求地址
     * @param url 链接
     */
    public static void setUrl(String url) {
        // The base URL lives in CasNetHttp, so openSafePage and every InterfaceData request see
        // the same value.
        CasNetHttp.setUrl(url);
    }

    /**
     * 获取请求地址
     * @return url
     */
    public static String getUrl() {
        return CasNetHttp.getUrl();
    }

    /**
     * 获取安全中心的链接
     *
     * @param service 跳转成功后需要重定向的地址
     * @return url
     */
    public static String openSafePage(String service) {
        // Builds the JSON payload; loginName and userId come from preferences, so init must have
        // run first.
        JSONObject object = new JSONObject();
        object.put("data", System.currentTimeMillis());
        object.put("LOGING_TYPE", "");
        object.put("service", service);
        object.put("loginName", getLoginName());
        object.put("userId", getUserId());

        JSONObject auth = new JSONObject();
        // requestPath is the MD5 of the fixed action name, so it is the same on every call.
        String requestPath = EDUMd5Util.toMD5("ChangeCombStrAction");
        // The time is in seconds, not milliseconds like the "data" field above.
        String requestTime = DateUtil.currentSeconds() + "";
        // requestId takes the form "<16-hex md5>-<seconds>-<uuid>"; the random UUID makes it
        // differ even between two calls in the same second.
        String requestId = StrUtil.format("{}-{}-{}", DigestUtil.md5Hex16("ChangeCombStrAction", CharsetUtil.CHARSET_UTF_8), requestTime, IdUtil.fastUUID());
        // The auth value covers requestId, requestTime, the payload JSON and requestPath, joined
        // in that order. It is computed before "auth" is put into the object, so the signed JSON
        // does not contain the auth block itself.
        String data = CodeUtil.encode(StrUtil.format("{}{}{}{}", requestId, requestTime, object.toString(), requestPath));
        auth.put("requestTime", requestTime);
        auth.put("requestPath", requestPath);
        auth.put("requestId", requestId);
        auth.put("auth", data);
        // Only after this step does the object hold the auth block; this full object is what gets
        // encoded into combStr.
        object.put("auth", auth);
        // The path is appended straight after getUrl(), so the configured base URL must end with
        // its own separator.
        return CasSDK.getUrl() + "cas/webApi/login/loginAction?combStr=" + OneStepHttpConstant.oneStepEncode(object.toString());
    }

    /**
     * 清空缓存
     */
    public static void clearCasCache() {
        // Clears every stored value, including the tokens, login name, user id and face or
        // fingerprint status that the getters read.
        SPUtils.clear(CasSDK.context);
    }

    /**
     * Reads through the static context; this getter and the ones below depend on init having been
     * called.
     */
    public static String getSdkToken() {
        return (String) SPUtils.get(CasSDK.context, "sdkAccessToken", "");
    }

    public static String getFaceBindUserId() {
        return (String) SPUtils.get(CasSDK.context, "casUserId", "");
    }

    public static String getUserToken() {
        return (String) SPUtils.get(CasSDK.context, "userToken", "");
    }

    public static String getLoginName() {
        return (String) SPUtils.get(CasSDK.context, "loginName", "");
    }

    public static String getUserId() {
        return (String) SPUtils.get(CasSDK.context, "userId", "");
    }

    public static boolean getFaceStatus() {
        // True only when the stored status is exactly ErrorInfoEdu.SUCCESS (1000). For example, a
        // stored 1000 gives true, while the default 0 gives false; the stored value must be an
        // Integer or the cast fails.
        return (int) SPUtils.get(CasSDK.context, "faceStatus", 0) == ErrorInfoEdu.SUCCESS;
    }

    public static boolean getFingerprintStatus() {
        return (int) SPUtils.get(CasSDK.context, "fingerprintStatus", 0) == ErrorInfoEdu.SUCCESS;
    }

    public static String getCasTel() {
        return (String) SPUtils.get(CasSDK.context, "casPhone", "");
    }

    /**
     * sdk初始化
     *
     * @param appId    公钥
     * @param key      私钥
     * @param listener listener
     */
    public static void initSdk(String appId, String key, CasStatusListener listener) {
        // Like every network method below, this call returns at once, and the outcome arrives
        // later through the listener.
        InterfaceData.getInstance().initSdk(appId, key, listener);
    }

    /**
     * 初始化数据
     *
     * @param listener listener
     */
    public static void initCasData(CasStatusListener listener) {
        InterfaceData.getInstance().initCasData(listener);
    }

    /**
     * 获取用户信息
     * @param userToken userToken
     * @param listener listener
     */
    public static void getUserInfo(String userToken, CasStatusListener listener) {
        InterfaceData.getInstance().getUserInfo(userToken, listener);
    }

    /**
     * 判断是否第一次登录
     *
     * @param loginName 用户名
     * @param listener  listener
     */
    public static void isFirstLogin(String loginName, CasStatusListener listener) {
        InterfaceData.getInstance().isFirstLogin(loginName, listener);
    }

    /**
     * 获取cas上的用户信息
     * @param st st值
     * @param listener listener
     */
    public static void getSTInfo(String st, CasStatusListener listener) {
        InterfaceData.getInstance().getSTInfo(st, listener);
    }

    /**
     * 解绑人脸信息
     * @param listener listener
     */
    public static void unBindFaceInfo(CasStatusListener listener) {
        InterfaceData.getInstance().unBindFaceInfo(listener);
    }

    /**
     * 绑定指纹
     * @param listener listener
     */
    public static void bindFingerprint(CasStatusListener listener) {
        InterfaceData.getInstance().bindFingerprint(listener);
    }

    /**
     * 解绑指纹
     * @param listener listener
     */
    public static void unBindFingerprint(CasStatusListener listener) {
        InterfaceData.getInstance().unBindFingerprint(listener);
    }

    /**
     * 登录
     * @param loginName 账号，手机号为3,账号为2
     * @param password password
     * @param type 为3，则password为验证码，其他时为密码
     * @param pushToken 设置极光的push_token
     * @param listener listener
     */
    public static void login(String loginName, String password, String type, int pushToken, CasStatusListener listener) {
        // Calls the five-argument InterfaceData.login, while loginNoRecord calls an overload that
        // takes an extra 0 argument.
        InterfaceData.getInstance().login(loginName, password, type, pushToken, listener);
    }

    /**
     * 登录（不保存登录方式）
     * @param loginName 账号，手机号为3,账号为2
     * @param password password
     * @param type 为3，则password为验证码，其他时为密码
     * @param pushToken 设置极光的push_token
     * @param listener listener
     */
    public static void loginNoRecord(String loginName, String password, String type, int pushToken, CasStatusListener listener) {
        // The only difference from login is the extra 0 passed to the InterfaceData overload.
        InterfaceData.getInstance().login(loginName, password, type, pushToken, 0, listener);
    }

    /**
     * 登录（包含登录方式保存）
     * @param loginName 账号，手机号为3,账号为2
     * @param password password
     * @param type 为3，则password为验证码，其他时为密码
     * @param pushToken 设置极光的push_token
     * @param listener listener
     */
    public static void loginV2(String loginName, String password, String type, int pushToken, CasStatusListener listener) {
        InterfaceData.getInstance().loginV2(loginName, password, type, pushToken, listener);
    }

    /**
     * 认证登录
     * @param authSt authSt
     * @param str str
     * @param listener listener
     */
    public static void authLogin(String authSt, String str, CasStatusListener listener) {
        InterfaceData.getInstance().authLogin(authSt, str, listener);
    }

    /**
     * 获取当前时间
     *
     * @param listener listener
     */
    public static void getCurrentTime(CasStatusListener listener) {
        InterfaceData.getInstance().getCurrentTime(listener);
    }

    /**
     * 获取登录方式
     * @param listener listener
     */
    public static void getLoginWay(CasStatusListener listener) {
        // The request-type code is given here, so the callback's type argument can be matched
        // against CasCode.LOGIN_WAY.
        InterfaceData.getInstance().getLoginWay(CasCode.LOGIN_WAY, listener);
    }

    /**
     * 检查账号安全
     * @param mobileNumCheck mobileNumCheck
     * @param listener listener
     */
    public static void checkAccountSafe(String mobileNumCheck, String authSt, CasStatusListener listener) {
        // Passes CasCode.CHECK_SAFE as the request type, along with the phone number to check and
        // the authSt value.
        InterfaceData.getInstance().checkAccountSafe(CasCode.CHECK_SAFE, mobileNumCheck, authSt, listener);
    }

    /**
     * 向参数手机号发送验证码
     * @param loginName loginName
     * @param listener listener
     */
    public static void sendShortMessage(String loginName, CasStatusListener listener) {
        InterfaceData.getInstance().sendShortMessage(loginName, listener);
    }

    /**
     * 获取当前token信息,需要在initCasData 后调用
     *
     * @param listener listener
     */
    public static void getUserAccessTokenStatus(CasStatusListener listener) {
        InterfaceData.getInstance().getUserAccessTokenStatus(listener);
    }

    /**
     * 删除用户token
     *
     * @param listener listener
     */
    public static void deleteUserToken(CasStatusListener listener) {
        InterfaceData.getInstance().deleteUserToken(listener);
    }

    /**
     * 获取安全中心链接
     * @param service service
     * @param listener listener
     */
    public static void getSafePageUrl(String service, CasStatusListener listener) {
        InterfaceData.getInstance().getSafePageBean(service, listener);
    }

    /**
     * 修改密码
     * @param oldPassword oldPassword
     * @param newPassword newPassword
     * @param confirmPassword confirmPassword
     * @param listener listener
     */
    public static void changePassword(String oldPassword, String newPassword, String confirmPassword, CasStatusListener listener) {
        InterfaceData.getInstance().changePassword(oldPassword, newPassword, confirmPassword, listener);

    }

    /**
     * 支付宝使用此签名的方法
     * @param listener listener
     */
    public static void createSignature(CasStatusListener listener) {
        // Passes CasCode.ZFB_SIGNATURE so the callback can identify the result.
        InterfaceData.getInstance().createSignature(CasCode.ZFB_SIGNATURE, listener);

    }

    /**
     * 主动上传数据
     *
     * @param unionId   微信与其他app的id
     * @param loginName loginName
     * @param nickName  nickName
     * @param listener  listener
     */
    public static void loginByUnionId(String unionId, String loginName, String nickName, CasStatusListener listener) {
        InterfaceData.getInstance().loginByUnionId(unionId, loginName, nickName, listener);
    }

    /**
     * 需要获取认证地址
     *
     * @param unionId   unionId
     * @param loginName loginName
     * @param nickName  nickName
     * @param avatar    avatar
     * @param listener  listener
     */
    public static void loginByUnionIdAuth(String unionId, String loginName, String nickName, String avatar, CasStatusListener listener) {
        // Calls the InterfaceData overload with a leading 2, unlike loginByUnionId, which calls
        // the overload without it.
        InterfaceData.getInstance().loginByUnionId(2, unionId, loginName, nickName, avatar, listener);
    }

    /**
     * 初始化指纹，必须先主动调用
     *
     * @param activity
     */
    public static FingerprintBean initFingerprint(Activity activity) {
        // Returns the FingerprintBean produced by FingerprintUtil for this activity.
        return FingerprintUtil.init(activity);
    }

    /**
     * 指纹认证,内置弹窗(改变ui配色时需要自定义)
     *
     * @param manager 只能在activity 或者fragment使用
     */

    @Deprecated
    public static FingerprintDialog openFingerprintAuth(FragmentManager manager) {
        FingerprintDialog fingerprintDialog = new FingerprintDialog();
        // The dialog is added under the tag "fingerprint" and returned so the caller can control
        // it.
        fingerprintDialog.show(manager, "fingerprint");
        return fingerprintDialog;
    }


    /**
     * A static fingerprint listener that getListener reads. It stays referenced, along with
     * anything it captures, until removeFingerprintListener is called.
     */
    private static FingerprintListener listener;

    /**
     * 使用第二种方案时需要使用此jar包所使用的appcompat
     *
     * @param context 必须传入支持使用fragment的activity
     */
    public static void openFingerprintAuth(Activity context) {
        // Opens FingerprintActivity, which is the non-dialog path; setAuthListener should be
        // called beforehand so getListener has something to return.
        context.startActivity(new Intent(context, FingerprintActivity.class));
    }


    public static void setAuthListener(FingerprintListener authListener) {
        listener = authListener;
    }

    public static void removeFingerprintListener() {
        listener = null;
    }


    public static FingerprintListener getListener() {
        return listener;
    }


    /**
     * 与 onActivityResult方式进行注册人脸的demo
     *
     * @param context     context
     * @param requestCode int
     */
    public static void registerFace(Activity context, int requestCode) {
        // The "type" extra 0 selects registration, and the result comes back through the caller's
        // onActivityResult with requestCode.
        Intent intent = new Intent(context, FaceActivity.class);
        intent.putExtra("type", 0);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 与监听器进行注册人脸的demo
     *
     * @param context      context
     * @param faceListener listener
     */
    public static void registerFace(Context context, FaceListener faceListener) {
        // Launches registration (type 0) and then stores the listener. startActivity only queues
        // the launch, so when called on the main thread the listener is in place before
        // FaceActivity runs.
        Intent intent = new Intent(context, FaceActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
        setFaceListener(faceListener);
    }

    /**
     * 认证人脸信息
     *
     * @param context   context
     * @param loginName 绑定的人脸账号
     */
    public static void authFace(Context context, String loginName, FaceListener faceListener) {
        Intent intent = new Intent(context, FaceActivity.class);
        // The "type" extra 1 selects authentication, and loginName goes along so the activity
        // knows which bound account to check.
        intent.putExtra("type", 1);
        intent.putExtra("loginName", loginName);
        context.startActivity(intent);
        setFaceListener(faceListener);
    }

    /**
     * Returns the listener last set by registerFace, authFace or setFaceListener, or null after
     * removeFaceListener.
     */
    public static FaceListener getFaceListener() {
        return faceListener;
    }

    public static void setFaceListener(FaceListener faceListener) {
        CasSDK.faceListener = faceListener;
    }

    public static void removeFaceListener() {
        CasSDK.faceListener = null;
    }

    /**
     * 获取登录方式的集合
     */
    public static List<CasLoginCache> getLoginWay() {
        // Unlike the getLoginWay overload above, this one makes no request and returns the cached
        // list that SPUtils holds.
        return SPUtils.getLoginWay();
    }

    public interface FaceListener {
        /**
         * Receives a status code and a message from the face flow.
         */
        void status(int code, String msg);
    }

    public interface AuthListener {
        void status(int code, String msg);
    }


}
