/*
 * Declares the CAS server API as a Retrofit interface: each method becomes a POST to a path
 * relative to the base URL that CasNetHttp sets, and returns an unexecuted Call that the caller
 * must execute or enqueue. Request bodies are written and responses read through the converter
 * factory and interceptor installed in CasNetHttp.initHttp. Most answers arrive wrapped in
 * CASResult, typed with the payload bean where one is expected and raw where only the status
 * matters. Instances should come from CasNetHttp.getInstance, which builds this interface once per
 * base URL.
 */
package com.edu.cas.net;

import com.edu.cas.net.bean.BiopsyUserBean;
import com.edu.cas.net.bean.BiopsyUserBody;
import com.edu.cas.net.bean.CASLoginBean;
import com.edu.cas.net.bean.CASResult;
import com.edu.cas.net.bean.CASResultBoo;
import com.edu.cas.net.bean.CasFindPwdBody;
import com.edu.cas.net.bean.CasLoginWayBody;
import com.edu.cas.net.bean.CheckASBean;
import com.edu.cas.net.bean.CheckASBody;
import com.edu.cas.net.bean.CheckBean;
import com.edu.cas.net.bean.Checkbody;
import com.edu.cas.net.bean.CurrentTimeBean;
import com.edu.cas.net.bean.CurrentTimeBody;
import com.edu.cas.net.bean.DFCheckBean;
import com.edu.cas.net.bean.DFCheckBody;
import com.edu.cas.net.bean.EduEmptyBody;
import com.edu.cas.net.bean.FaceWithUserBody;
import com.edu.cas.net.bean.ISFirstLoginBean;
import com.edu.cas.net.bean.ISFirstLoginBody;
import com.edu.cas.net.bean.PasswordBody;
import com.edu.cas.net.bean.STInfoBean;
import com.edu.cas.net.bean.UnionIdBean;
import com.edu.cas.net.bean.UnionIdBody;
import com.edu.cas.net.bean.bindFaceInfoBody;
import com.edu.cas.net.bean.loginBody;
import com.edu.cas.net.bean.messageAnthBody;
import com.edu.cas.net.bean.registerSdkBody;
import com.edu.cas.net.bean.registerSdkbean;
import com.edu.cas.net.bean.sdkUseLogBody;
import com.edu.cas.net.bean.upLoadFaceBean;
import com.edu.cas.net.bean.userTokenBody;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every path begins with "cas/webApi/" and has no leading slash, so Retrofit appends it to the
 * base URL's own path instead of replacing that path. init takes no body at all, and the two
 * methods typed with EduEmptyBody send an empty JSON object. upLoadImage is the only method
 * without the JSON Content-Type header, because its RequestBody supplies its own media type, for
 * example a multipart form carrying the image. It is also the only method whose result is a plain
 * upLoadFaceBean rather than a CASResult wrapper. getLoginWay's payload is a list, so its
 * converter must read a JSON array inside the result.
 */
public interface CasHttpService {

    /*
     * 初始化
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/init")
    Call<CASResult<String>> init();

    /*
     * 获取云端当前时间
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getCurrentTime")
    Call<CASResult<CurrentTimeBean>> getCurrentTime(@Body CurrentTimeBody body);


    /*
     * 注册SDK
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/registerSdk")
    Call<CASResult<registerSdkbean>> registerSdk(@Body registerSdkBody body);

    /*
     * 创建设备签名
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/createSignature")
    Call<CASResult<String>> createSignature(@Body EduEmptyBody body);

    /*
     * 使用SDK记录
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/sdkUseLog")
    Call<CASResult> sdkUseLog(@Body sdkUseLogBody body);

    /*
     * 根据条件查询用户账号
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getUserBindInfo")
    Call<CASResult<CheckBean>> getUserBindInfo(@Body Checkbody body);

    /*
     * 第三方登录获取token
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/loginWithUserInfo")
    Call<CASResult<CASLoginBean>> loginWithUserInfo(@Body Checkbody body);


    /*
     * 用户账号登录
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/loginUserAccount")
    Call<CASResult<CASLoginBean>> login(@Body loginBody body);


    /*
     *
     * 验证用户token是否可用
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getUserAccessTokenStatus")
    Call<CASResult<CASLoginBean>> getTokenStatus(@Body userTokenBody body);

    /*
     * 删除用户的账号token
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/deleteUserAccessTokenStatus")
    Call<CASResult> deleteToken(@Body userTokenBody body);


    /*
     * 上传图片
     */
    @POST("cas/webApi/file/upload")
    Call<upLoadFaceBean> upLoadImage(@Body RequestBody body);

    /*
     * 人脸活体检测
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/biopsyUser")
    Call<CASResult<BiopsyUserBean>> biopsyUser(@Body BiopsyUserBody body);

    /*
     * 人脸比较
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/compareFaceWithUser")
    Call<CASResult> compareFaceWithUser(@Body FaceWithUserBody body);

    /*
     * 根据账号获取手机验证码
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getSmsCodeByAccount")
    Call<CASResult> getMessageAnthgin(@Body messageAnthBody body);

    /*
     * 根据token获取ST码
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getAccountST")
    Call<CASResult<STInfoBean>> getAccountST(@Body userTokenBody body);

    /*
     * 修改用户密码
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/changeUserPassword")
    Call<CASResult<CASResultBoo>> changePassword(@Body PasswordBody body);

    /*
     * 双因素验证
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/doubleFactorCheck")
    Call<CASResult<DFCheckBean>> doubleFactorCheck(@Body DFCheckBody body);

    /*
     * 绑定指纹信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/bindAccountFingerPrintInfo")
    Call<CASResult> bindFingerprint(@Body userTokenBody body);


    /*
     *  解绑指纹信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/unbindAccountFingerPrintInfo")
    Call<CASResult> unBindFingerprint(@Body userTokenBody body);

    /*
     * 绑定人脸信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/bindAccountFaceInfo")
    Call<CASResult> bindFaceInfo(@Body bindFaceInfoBody body);

    /*
     * 解绑人脸信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/unbindAccountFaceInfo")
    Call<CASResult> unbindFaceInfo(@Body userTokenBody body);

    /*
     * 判断用户账号是否第一次登陆
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/isFirstLogin")
    Call<CASResult<ISFirstLoginBean>> isFirstLogin(@Body ISFirstLoginBody body);

    /*
     * 根据unionId登录
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/loginByUnionId")
    Call<CASResult<UnionIdBean>> loginByUnionId(@Body UnionIdBody body);

    /*
     * 获取账户安全设置信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/checkAccountSafe")
    Call<CASResult<CheckASBean>> checkAccountSafe(@Body CheckASBody body);

    /*
     * 获取找回密码方式
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getFindPwdWay")
    Call<CASResult<String>> getFindPwdWay(@Body CasFindPwdBody body);

    /*
     * 获取应用登录方式
     */
    @Headers({"Content-Type: application/json"})
    @POST("cas/webApi/mobileSdk/getLoginWay")
    Call<CASResult<List<CasLoginWayBody>>> getLoginWay(@Body EduEmptyBody body);
}
