/*
 * Wraps the CAS SDK's account operations as methods that fill a request body, send it
 * asynchronously through CasNetHttp (or, for uploads, through a Retrofit client built on the spot)
 * and report back through a CasStatusListener. Operations include SDK registration, logins, SMS
 * codes, token checks, face and fingerprint binding, service tickets and account-safety queries.
 * Each report is callBack(operation code, status, message, data): the operation code is fixed per
 * method or passed in, 1000 marks success, and transport failures and caught exceptions become
 * 9999 or a CustomException's own code. Most methods first read the SDK access token, and many
 * also the user access token, from preferences through CasCode, so initSdk and then a login must
 * have stored them. Successful responses write tokens, login time, user ids and biometric status
 * back to the same preferences, where later calls read them.
 */
package com.edu.cas.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.edu.cas.CasCode;
import com.edu.cas.CasSDK;
import com.edu.cas.CasStatusListener;
import com.edu.cas.Constants;
import com.edu.cas.R;
import com.edu.cas.net.bean.BiopsyUserBean;
import com.edu.cas.net.bean.BiopsyUserBody;
import com.edu.cas.net.bean.CASLoginBean;
import com.edu.cas.net.bean.CASResult;
import com.edu.cas.net.bean.CASResultBoo;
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
import com.edu.cas.net.bean.InitBean;
import com.edu.cas.net.bean.PasswordBody;
import com.edu.cas.net.bean.STInfoBean;
import com.edu.cas.net.bean.SafePageBean;
import com.edu.cas.net.bean.UnionIdBean;
import com.edu.cas.net.bean.UnionIdBody;
import com.edu.cas.net.bean.bindFaceInfoBody;
import com.edu.cas.net.bean.loginBody;
import com.edu.cas.net.bean.loginfaceInfo;
import com.edu.cas.net.bean.messageAnthBody;
import com.edu.cas.net.bean.registerSdkBody;
import com.edu.cas.net.bean.registerSdkbean;
import com.edu.cas.net.bean.sdkUseLogBody;
import com.edu.cas.net.bean.upLoadFaceBean;
import com.edu.cas.net.bean.userTokenBody;
import com.edu.cas.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口访问
 */
public class InterfaceData {

    /**
     * Lazily created shared instance. It is only assigned inside the synchronized block of
     * getInstance, so at most one object is built even if two threads call getInstance at the same
     * time.
     */
    private static InterfaceData instance;

    /**
     * 使用单例-双重判断
     * @return InterfaceData
     */
    public static InterfaceData getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops a thread that waited on the lock from building a second object after
        // another thread has already made one.
        if (instance == null) {
            synchronized (InterfaceData.class) {
                if (instance == null) {
                    instance = new InterfaceData();
                }
            }
        }
        return instance;
    }

    /**
     * One Gson object, shared by all callbacks. It parses JSON strings nested inside responses
     * (face extInfo, the decoded init payload), builds the safe-page payload and serialises upload
     * results for logging.
     */
    private Gson gson = new Gson();


    /**
     * 上传图片
     * @param file 图片文件
     * @param l 监听
     */
    public void uploadPicture(File file, CasStatusListener l) {
        // Both catch blocks below report code 9999, including for a CustomException. So a missing
        // SDK token (code 1200) or a missing context (code 1001) reaches the listener here as
        // 9999, not as its own code, unlike most other methods.
        try {
            //判断当前SDK的token是否存在
            checkSDKTokenInfo();

            // The multipart form carries three parts: the file under the field name "file", and
            // the fixed text fields fileType and appName. The file name sent to the server is the
            // local file's name.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
            builder.addFormDataPart("fileType", "3");
            builder.addFormDataPart("appName", "cas");
            MultipartBody body = builder.build();
            // This call does not go through CasNetHttp's shared client. It builds its own client
            // with 120-second connect, read and write timeouts, presumably to allow for large
            // files, and uses the same custom DNS resolver and base URL as the rest of the SDK.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.connectTimeout(120, TimeUnit.SECONDS);
            client.readTimeout(120, TimeUnit.SECONDS);
            client.writeTimeout(120, TimeUnit.SECONDS);
            client.dns(new CasApiDns());
            // The body-level logging interceptor is only added when Constants.NET_DEBUG is set. At
            // that level the whole multipart upload is written to the log, so it stays off in
            // normal builds.
            if (Constants.NET_DEBUG) {
                //拦截器日志
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                        message -> CasLogUtil.e("CasNetHttp","retrofit = "+message));
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                client.addInterceptor(interceptor);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(CasNetHttp.URL)
                    .build();
            CasHttpService resourcesService = retrofit.create(CasHttpService.class);
            Call<upLoadFaceBean> call = resourcesService.upLoadImage(body);
            // Uploads report with operation code 0. A missing listener returns early, before the
            // result is logged.
            call.enqueue(new RetrofitCallBack<upLoadFaceBean>() {
                @Override
                public void onSuccess(upLoadFaceBean result) throws IOException {
                    if (l == null) {
                        return;
                    }
                    // The upload endpoint signals success with status 0, not 1000. This branch
                    // turns 0 into 1000 so callers see the same success code as every other call.
                    // Any other status is passed through unchanged, along with the full result
                    // object.
                    if (result.getStatus() == 0) {
                        l.callBack(0, 1000, "上传成功！", result);
                    }else {
                        l.callBack(0, result.getStatus(), "上传失败！", result);
                    }
                    CasLogUtil.e("cc", gson.toJson(result));
                }

                @Override
                public void onFail(String msg) {
                    if (l != null) {
                        l.callBack(0, 9999, msg, null);
                    }
                }
            });
        }catch (CustomException e) {
            if (l != null) {
                l.callBack(0, 9999, e.getMessage(), null);
            }
        }catch (Exception e) {
            if (l != null) {
                l.callBack(0, 9999, e.getMessage(), null);
            }
        }
    }

    /**
     * 初始化sdk
     * @param verifyCode    授权码
     * @param clientId      客户端id
     * @param statusListener    监听
     */
    public void initSdk(String verifyCode, String clientId, CasStatusListener statusListener) {
        // The empty-code check throws straight to the caller instead of going through the
        // listener. An empty or null verifyCode therefore surfaces as an exception from initSdk,
        // with code 1201.
        if (TextUtils.isEmpty(verifyCode)) {
            throw new CustomException("授权码不能为空！", 1201);
        }
        //获取cas需要的白名单
        initCasData((casCode, code, msg, result) -> {
            // Registration waits for the whitelist request to finish, but it ignores that
            // request's outcome. cInitSdk runs whether initCasData reported 1000 or 9999.
            cInitSdk(verifyCode, clientId, statusListener);
        });
    }

    /**
     * Registers this app with the server and stores the returned SDK access token in preferences,
     * where checkSDKTokenInfo and CasCode read it. The package name, Build.MODEL and
     * Build.VERSION.RELEASE go along in the request.
     */
    private void cInitSdk(String verifyCode, String clientId, CasStatusListener statusListener) {
        try {
            // If a token is already stored, nothing is sent. The thrown CustomException carries
            // 1000, so the listener receives code 1 with status 1000 and the message that the SDK
            // is already initialised, and no data.
            String sdkAccessToken = (String) SPUtils.get(getContext(), "sdkAccessToken", "");
            if (!TextUtils.isEmpty(sdkAccessToken)) {
                throw new CustomException("SDK已经初始化！", 1000);
            }
            registerSdkBody body = new registerSdkBody();
            body.setPackegeName(getContext().getPackageName());
            body.setKey(verifyCode);
            body.setClientId(clientId);
            registerSdkBody.ExtInfoBean extInfoBean = new registerSdkBody.ExtInfoBean();
            extInfoBean.setClient("android");
            extInfoBean.setSystemName(Build.MODEL);
            extInfoBean.setSysVersion(Build.VERSION.RELEASE);
            body.setExtInfo(extInfoBean);
            CasNetHttp.getInstance().registerSdk(body).enqueue(new RetrofitCallBack<CASResult<registerSdkbean>>() {
                @Override
                public void onSuccess(CASResult<registerSdkbean> result) {
                    if (result.getStatus() == 1000) {
                        SPUtils.put(getContext(), "sdkAccessToken", result.getResult().getSdkAccessToken());
                        result(statusListener, 1, 1000, "",result.getResult());
                    }else {
                        // On any status other than 1000, every preference entry is cleared, not
                        // just the token. So a failed registration also wipes any stored user
                        // token, login time and biometric flags.
                        SPUtils.clear(getContext());
                        result(statusListener, 1, result.getStatus(), result.getMsg(),null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(statusListener, 1, 9999, msg,null);
                }
            });
        }catch (CustomException e) {
            result(statusListener, 1, e.getErrorCode(), e.getMessage(),null);
        }catch (Exception e) {
            result(statusListener, 1, 9999, e.getMessage(),null);
        }
    }

    /**
     * 登录
     * @param versionNum 版本号
     * @param accountOrPhoneNumber  账号或者电话号码
     * @param passwordOrMessageCode 密码或者验证码
     * @param accountType   账号类型
     * @param l 监听
     */
    public void login(String versionNum, String accountOrPhoneNumber, String passwordOrMessageCode, int accountType, CasStatusListener l) {
        // Passes 1 as isFormAccountLogin. Callers that need another value use the six-argument
        // overload.
        login(versionNum, accountOrPhoneNumber, passwordOrMessageCode, accountType, 1, l);
    }

    /**
     * 登录
     * @param versionNum 版本号
     * @param accountOrPhoneNumber  账号或者电话号码
     * @param passwordOrMessageCode 密码或者验证码
     * @param accountType   账号类型
     * @param l 监听
     */
    public void login(String versionNum, String accountOrPhoneNumber, String passwordOrMessageCode, int accountType, int isFormAccountLogin, CasStatusListener l) {
        try {
            // accountType picks which fields are filled. 1000 sends loginName and password, 2000
            // sends the phone number and SMS code, 3000 to 7000 send only loginName and drop the
            // second argument, and any other value fails with 1003 before any network call.
            loginBody body = new loginBody();
            body.setIsFormAccountLogin(isFormAccountLogin);
            if (accountType == 1000) {
                body.setLoginName(accountOrPhoneNumber);
                body.setPassword(passwordOrMessageCode);
            }else if (accountType == 2000) {
                body.setLoginPhoneNumber(accountOrPhoneNumber);
                body.setMessageCode(passwordOrMessageCode);
            }else if (accountType == 3000 || accountType == 4000
                    || accountType == 5000 ||accountType == 6000
                    ||accountType == 7000) {
                body.setLoginName(accountOrPhoneNumber);
            }else {
                throw new CustomException("账号类型不存在！", 1003);
            }
            body.setType(accountType);
            body.setVersionNum(versionNum);
            //判断当前SDK的token是否存在
            checkSDKTokenInfo();
            body.setSdkAccessToken(CasCode.getSdkToken(getContext()));
            CasNetHttp.getInstance().login(body).enqueue(new RetrofitCallBack<CASResult<CASLoginBean>>() {
                @Override
                public void onSuccess(CASResult<CASLoginBean> result) {
                    if (result.getStatus() == 1000) {
                        // A non-empty isPopUp short-circuits the login. The listener gets 1303
                        // with the login bean, and no user token, login time or account info is
                        // stored. The caller must deal with the pop-up and log in again.
                        if (!TextUtils.isEmpty(result.getResult().getIsPopUp())) {
                            result(l, 2, 1303, result.getMsg(), result.getResult());
                        }else {
                            // The user token and the server's login time are saved before
                            // saveLoginInfo runs. A parsing failure inside saveLoginInfo is
                            // swallowed, so these two values survive it and the listener still
                            // gets 1000.
                            SPUtils.put(getContext(), "userToken", result.getResult().getUserAccessToken());
                            SPUtils.put(getContext(), "currentLoginTime", result.getResult().getCurrentLoginTime());
                            saveLoginInfo(result);
                            result(l, 2, 1000, result.getMsg(), result.getResult());
                        }
                    }else {
                        result(l, 2, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 2, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 2, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 2, 9999, e.getMessage(), null);
        }
    }

    /**
     * 登录V2
     * @param versionNum
     * @param accountOrPhoneNumber
     * @param passwordOrMessageCode
     * @param accountType
     * @param l
     */
    public void loginV2(String versionNum, String accountOrPhoneNumber, String passwordOrMessageCode, int accountType, CasStatusListener l) {
        try {
            // Builds the same body as login, except that isFormAccountLogin is never set. The same
            // accountType rules apply: only 1000 to 7000 are accepted, and anything else fails
            // with 1003.
            loginBody body = new loginBody();
            if (accountType == 1000) {
                body.setLoginName(accountOrPhoneNumber);
                body.setPassword(passwordOrMessageCode);
            }else if (accountType == 2000) {
                body.setLoginPhoneNumber(accountOrPhoneNumber);
                body.setMessageCode(passwordOrMessageCode);
            }else if (accountType == 3000 || accountType == 4000
                    || accountType == 5000 ||accountType == 6000
                    ||accountType == 7000) {
                body.setLoginName(accountOrPhoneNumber);
            }else {
                throw new CustomException("账号类型不存在！", 1003);
            }
            body.setType(accountType);
            body.setVersionNum(versionNum);
            //判断当前SDK的token是否存在
            checkSDKTokenInfo();
            body.setSdkAccessToken(CasCode.getSdkToken(getContext()));
            CasNetHttp.getInstance().login(body).enqueue(new RetrofitCallBack<CASResult<CASLoginBean>>() {
                @Override
                public void onSuccess(CASResult<CASLoginBean> result) {
                    if (result.getStatus() == 1000) {
                        // Success here can end in one of four reports, all with operation code 2.
                        // They are 1303 (pop-up, nothing stored), 1301 (first login), 1000 (an
                        // account type with no double-factor step), or the result of
                        // doubleFactorCheck.
                        CASLoginBean casLoginBean = result.getResult();
                        if (!TextUtils.isEmpty(casLoginBean.getIsPopUp())) {
                            result(l, 2, 1303, result.getMsg(), casLoginBean);
                        }else {
                            SPUtils.put(getContext(), "userToken", casLoginBean.getUserAccessToken());
                            SPUtils.put(getContext(), "currentLoginTime", casLoginBean.getCurrentLoginTime());
                            saveLoginInfo(result);
                            String loginWay;
                            // The numeric accountType is mapped to a CasSDK login-way constant.
                            // 6000, 7000 and any other value all fall into LOGIN_OTHER, which is
                            // why those types skip the double-factor check below.
                            if (accountType == 1000) {
                                loginWay = CasSDK.LOGIN_ACCOUNT;
                            }else if (accountType == 2000) {
                                loginWay = CasSDK.LOGIN_SMS;
                            }else if (accountType == 3000) {
                                loginWay = CasSDK.LOGIN_WE_XIN;
                            }else if (accountType == 4000) {
                                loginWay = CasSDK.LOGIN_QQ;
                            }else if (accountType == 5000) {
                                loginWay = CasSDK.LOGIN_ZFB;
                            }else {
                                loginWay = CasSDK.LOGIN_OTHER;
                            }
                            //判断是否是第一次登录
                            if (result.getResult().isFirstLogin()) {
                                // The first-login check runs after the token and account info have
                                // been stored. A 1301 report therefore still leaves the user
                                // logged in locally.
                                result(l, 2, 1301, "", casLoginBean);
                            }else if (CasSDK.LOGIN_OTHER.equals(loginWay)) {
                                result(l, 2, 1000, "", casLoginBean);
                            }else {
                                // The login way is lower-cased and kept in the bean because
                                // doubleFactorCheck sends casLoginBean.getLoginWay() as the login
                                // type. Passing 2 as the code makes the double-factor reports come
                                // back under the same operation code as the login itself. For
                                // example, accountType 2000 sends CasSDK.LOGIN_SMS in lower case.
                                casLoginBean.setLoginWay(loginWay.toLowerCase());
                                doubleFactorCheck(2, casLoginBean, l);
                            }
                        }
                    }else {
                        result(l, 2, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 2, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 2, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 2, 9999, e.getMessage(), null);
        }
    }

    /**
     * 认证登录
     * @param versionNum
     * @param accountOrPhoneNumber
     * @param l
     */
    public void authLogin(String versionNum, String accountOrPhoneNumber, CasStatusListener l) {
        try {
            // Logs in by account name, with no password. The request carries the SDK token and the
            // currentLoginTime saved by an earlier login or getCurrentTime; if none was saved, an
            // empty string is sent. Unlike login, a success here stores the user token but not a
            // new login time.
            Checkbody body = new Checkbody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setLoginName(accountOrPhoneNumber);
            body.setCurrentLoginTime((String) SPUtils.get(getContext(),"currentLoginTime",""));
            body.setVersionNum(versionNum);
            CasNetHttp.getInstance().loginWithUserInfo(body).enqueue(new RetrofitCallBack<CASResult<CASLoginBean>>() {
                @Override
                public void onSuccess(CASResult<CASLoginBean> result) throws IOException {
                    if (result.getStatus() == 1000) {
                        SPUtils.put(getContext(), "userToken", result.getResult().getUserAccessToken());
                        saveLoginInfo(result);
                        result(l, 14, 1000, result.getMsg(), result.getResult());
                    }else {
                        result(l, 14, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    // This calls the listener directly; the effect is the same as result(l, 14,
                    // 9999, msg, null).
                    if (l != null) {
                        l.callBack(14, 9999, msg, null);
                    }
                }
            });
        }catch (CustomException e) {
            result(l, 14, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 14, 9999, e.getMessage(), null);
        }
    }

    /**
     * 存储登录的账号信息
     * @param result
     */
    private void saveLoginInfo(CASResult<CASLoginBean> result) {
        // Copies account details from a login-shaped response into preferences: face and
        // fingerprint status, login name, user id and a face image URL. Every step sits in one try
        // block, so a null along the way or bad JSON stops the remaining writes, is only logged,
        // and the caller's success report still goes out.
        try {
            // The face status is read from the "2000" entry of bioRegisterInfo and the fingerprint
            // status from the "1000" entry. bindFaceInfo and the fingerprint methods later
            // overwrite these same keys with 1000 or 9999.
            SPUtils.put(getContext(), "faceStatus", result.getResult().getBioRegisterInfo().get_$2000().getStatus());
            SPUtils.put(getContext(), "fingerprintStatus", result.getResult().getBioRegisterInfo().get_$1000().getStatus());
            SPUtils.put(getContext(), "loginName", result.getResult().getLoginName());
            SPUtils.put(getContext(), "userId", result.getResult().getUserId());
            //判断是否绑定人脸
            if (result.getResult().getBioRegisterInfo().get_$2000().getStatus() == 9999) {
                //没有绑定人脸
                SPUtils.put(getContext(), "faceImageUrl", "");
            }else {
                // extInfo is itself a JSON string, and its faceImageUrl field is a JSON array in
                // string form, so the response is parsed twice. For example, faceImageUrl
                // "[\"a.jpg\",\"b.jpg\"]" becomes a two-item list, and "a.jpg" is stored. An empty
                // array makes get(0) throw, which the catch below logs.
                loginfaceInfo extInfo = gson.fromJson(result.getResult().getBioRegisterInfo().get_$2000().getExtInfo(), loginfaceInfo.class);
                List<String> faceImageUrls = gson.fromJson(extInfo.getFaceImageUrl(), new TypeToken<List<String>>() {}.getType());
                //存储第一张人脸图片为头像
                SPUtils.put(getContext(), "faceImageUrl", faceImageUrls.get(0));
            }
        }catch (Exception e) {
            CasLogUtil.e("cc login", e.getMessage());
        }
    }

    /**
     * 获取短信验证码
     * @param phone
     * @param l
     */
    public void sendShortMessage(String phone, CasStatusListener l) {
        try {
            // An empty phone number is rejected locally with status 9999 and operation code 3. No
            // request is sent.
            if (TextUtils.isEmpty(phone)) {
                throw new CustomException("电话号码不能为空！", 9999);
            }
            messageAnthBody body = new messageAnthBody();
            body.setLoginPhoneNumber(phone);
            body.setSdkAccessToken(checkSDKTokenInfo());
            CasNetHttp.getInstance().getMessageAnthgin(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    // Both branches pass the server's status and message through. The 1000 branch
                    // only makes the success case explicit. Neither passes data.
                    if (result.getStatus() == 1000) {
                        result(l, 3, 1000, result.getMsg(), null);
                    }else {
                        result(l, 3, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 3, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 3, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 3, 9999, e.getMessage(), null);
        }
    }


    /**
     * 查询用户的UserToken状态
     * @param l
     */
    public void getUserAccessTokenStatus(CasStatusListener l) {
        try {
            // Needs both tokens. The SDK token is checked first, so if both are missing the
            // listener sees 1200, not 1202. On success the returned account is stored again
            // through saveLoginInfo, which refreshes the cached biometric status and face image.
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            CasNetHttp.getInstance().getTokenStatus(body).enqueue(new RetrofitCallBack<CASResult<CASLoginBean>>() {
                @Override
                public void onSuccess(CASResult<CASLoginBean> result) {
                    if (result.getStatus() == 1000) {
                        saveLoginInfo(result);
                        result(l, 4, 1000, result.getMsg(), result.getResult());
                    }else {
                        result(l, 4, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 4, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 4, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 4, 9999, e.getMessage(), null);
        }
    }

    /**
     * 删除usertoken
     * @param l
     */
    public void deleteUserToken(CasStatusListener l) {
        try {
            // Asks the server to drop the current user token and reports its status under
            // operation code 5. This method writes nothing to preferences.
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            CasNetHttp.getInstance().deleteToken(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        result(l, 5, 1000, result.getMsg(), null);
                    }else {
                        result(l, 5, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 5, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 5, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 5, 9999, e.getMessage(), null);
        }
    }


    /**
     * 绑定人脸信息
     * @param imagePath
     * @param faceToken
     * @param l
     */
    public void bindFaceInfo(String imagePath, String faceToken, CasStatusListener l) {
        try {
            bindFaceInfoBody body = new bindFaceInfoBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            // The server takes a list of face image URLs. A single path is wrapped into a one-item
            // list, together with the face token produced by the caller's face step.
            List<String> list = new ArrayList<>();
            list.add(imagePath);
            body.setFaceImageUrl(list);
            body.setFaceToken(faceToken);
            CasNetHttp.getInstance().bindFaceInfo(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        // The cached face status is set to 1000 locally as soon as binding
                        // succeeds. Later reads of faceStatus are then correct without another
                        // login or token-status call.
                        SPUtils.put(getContext(), "faceStatus", 1000);
                        result(l, 6, 1000, result.getMsg(), null);
                    }else {
                        result(l, 6, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 6, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 6, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 6, 9999, e.getMessage(), null);
        }
    }

    /**
     * 解除绑定人员信息
     * @param l
     */
    public void unBindFaceInfo(CasStatusListener l) {
        try {
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            CasNetHttp.getInstance().unbindFaceInfo(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        // 9999 is the value saveLoginInfo and getUserInfo treat as "no face
                        // bound". The local flag thus matches what a fresh login would store.
                        // faceImageUrl is left as it was.
                        SPUtils.put(getContext(), "faceStatus", 9999);
                        result(l, 7, 1000, result.getMsg(), null);
                    }else {
                        result(l, 7, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 7, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 7, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 7, 9999, e.getMessage(), null);
        }
    }

    /**
     * 绑定指纹信息
     * @param l
     */
    public void bindFingerprint(CasStatusListener l) {
        try {
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            CasNetHttp.getInstance().bindFingerprint(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        // As with faces, the fingerprint flag in preferences is set locally to
                        // 1000 on success, matching the value saveLoginInfo reads from the "1000"
                        // entry.
                        SPUtils.put(getContext(), "fingerprintStatus", 1000);
                        result(l, 8, 1000, result.getMsg(), null);
                    }else {
                        result(l, 8, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 8, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            result(l, 8, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 8, 9999, e.getMessage(), null);
        }
    }

    /**
     * 解除绑定指纹
     * @param l
     */
    public void unBindFingerprint(CasStatusListener l) {
        try {
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            CasNetHttp.getInstance().unBindFingerprint(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        // Only a 1000 status clears the local fingerprint flag. The listener below
                        // is still called for every status, with the server's own status and
                        // message, instead of going through result().
                        SPUtils.put(getContext(), "fingerprintStatus", 9999);
                    }
                    if (l != null) {
                        l.callBack(9, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (l != null) {
                        l.callBack(9, 9999, msg, null);
                    }
                }
            });
        }catch (CustomException e) {
            result(l, 9, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 9, 9999, e.getMessage(), null);
        }
    }

    /**
     * 获取ST
     * @param service
     * @param l
     */
    public void getSTInfo(String service, CasStatusListener l) {
        try {
            // Requests a service ticket for the given service string. The server's status, message
            // and STInfoBean are forwarded whatever the status is, so the caller must check for
            // 1000 before using the ticket.
            userTokenBody body = new userTokenBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            body.setService(service);
            CasNetHttp.getInstance().getAccountST(body).enqueue(new RetrofitCallBack<CASResult<STInfoBean>>() {
                @Override
                public void onSuccess(CASResult<STInfoBean> result) {
                    if (l != null) {
                        l.callBack(10, result.getStatus(), result.getMsg(), result.getResult());
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (l != null) {
                        l.callBack(10, 9999, msg, null);
                    }
                }
            });
        }catch (CustomException e) {
            if (l != null) {
                l.callBack(10, e.getErrorCode(), e.getMessage(), null);
            }
        }catch (Exception e) {
            if (l != null) {
                l.callBack(10, 9999, e.getMessage(), null);
            }
        }
    }

    /**
     * 记录操作状态
     * @param type
     * @param status    成功/失败
     */
    public void useRecord(int type, int status) {
        try {
            // Sends a usage log entry and takes no listener. Both callbacks are empty, and any
            // exception, including a missing SDK or user token, is only logged. Recording never
            // reaches the caller.
            sdkUseLogBody body = new sdkUseLogBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setUserAccessToken(checkUserTokenInfo());
            body.setType(type);
            body.setStatus(status);
            CasNetHttp.getInstance().sdkUseLog(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {}
                @Override
                public void onFail(String msg) {}
            });
        }catch (Exception e) {
            CasLogUtil.e("cc useRecord", e.getMessage());
        }
    }

    /**
     * 获取用户信息
     * @param loginName
     * @param l
     */
    public void getUserInfo(String loginName, CasStatusListener l) {
        try {
            // Looks up an account by login name using only the SDK token, so no user needs to be
            // logged in. Results are stored under their own keys (casPhone, casUserId), kept apart
            // from the userId and loginName that saveLoginInfo writes. faceStatus and faceImageUrl
            // are shared with it.
            Checkbody body = new Checkbody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setLoginName(loginName);
            CasNetHttp.getInstance().getUserBindInfo(body).enqueue(new RetrofitCallBack<CASResult<CheckBean>>() {
                @Override
                public void onSuccess(CASResult<CheckBean> result) throws IOException {
                    if (result.getStatus() == 1000) {
                        SPUtils.put(getContext(), "casPhone", result.getResult().getPhone());
                        CheckBean.BioRegisterInfoBean bioRegisterInfo = result.getResult().getBioRegisterInfo();
                        SPUtils.put(getContext(), "faceStatus", bioRegisterInfo.get_$2000().getStatus());
                        SPUtils.put(getContext(), "casUserId", result.getResult().getUserId());
                        //判断是否绑定人脸
                        if (bioRegisterInfo.get_$2000().getStatus() == 9999) {
                            //没有绑定人脸
                            SPUtils.put(getContext(), "faceImageUrl", "");
                        }else {
                            // Unlike saveLoginInfo, this stores extInfo's faceImageUrl string as
                            // it is, without parsing it as a list. If extInfo parses to null, the
                            // previous faceImageUrl is left in place.
                            loginfaceInfo extInfo = gson.fromJson(bioRegisterInfo.get_$2000().getExtInfo(), loginfaceInfo.class);
                            if (extInfo != null) {
                                String faceImageUrl = extInfo.getFaceImageUrl();
                                SPUtils.put(getContext(), "faceImageUrl", faceImageUrl);
                            }
                        }
                        if (l != null) {
                            // Success uses a message from the SDK's string resources, not the
                            // server's message.
                            l.callBack(13, 1000, getContext().getString(R.string.web_msg_success), result.getResult());
                        }
                    }else {
                        if (l != null) {
                            // Any non-1000 status is reported as 9999, so the server's own status
                            // is lost. The cached face image is cleared so a stale avatar is not
                            // shown after a failed lookup. onFail does the same.
                            l.callBack(13, 9999, result.getMsg(), null);
                        }
                        SPUtils.put(getContext(), "faceImageUrl", "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (l != null) {
                        l.callBack(13, 9999, msg, null);
                    }
                    SPUtils.put(getContext(), "faceImageUrl", "");
                }
            });
        }catch (CustomException e) {
            result(l, 13, e.getErrorCode(), e.getMessage(), null);
        }catch (Exception e) {
            result(l, 13, 9999, e.getMessage(), null);
        }
    }

    /**
     * 获取安全首页链接
     * @param ip    地址
     * @param l 监听
     */
    public void getSafePageBean(String ip, CasStatusListener l) {
        try {
            // Sends no request. The method builds a JSON payload from the stored login name and
            // user id plus the current time in milliseconds, encodes it with OneStepHttpConstant,
            // and hands back a URL. ip is used as a plain prefix, so it must end with a separator.
            // For example, ip "X/" gives the service "X/H5/index.html#/accountSafe" and the URL
            // "X/webApi/login/loginAction?combStr=" followed by the encoded payload.
            SafePageBean body = new SafePageBean();
            body.setService(ip + "H5/index.html#/accountSafe");
            body.setLoginName(CasCode.getLoginName(getContext()));
            body.setUserId(CasCode.getUserId(getContext()));
            body.setData(System.currentTimeMillis());
            String jsonData = gson.toJson(body);
            String encode = OneStepHttpConstant.oneStepEncode(jsonData);
            // The finished link is passed as the data argument, with status 1000 and operation
            // code 12. If CasCode finds no context, the catch blocks report the error instead.
            if (l != null) {
                l.callBack(12, 1000, "安全设置页面获取成功！", ip+"webApi/login/loginAction?combStr="+encode);
            }
        }catch (CustomException e) {
            if (l != null) {
                l.callBack(12, e.getErrorCode(), e.getMessage(), null);
            }
        }catch (Exception e) {
            if (l != null) {
                l.callBack(12, 9999, e.getMessage(), null);
            }
        }
    }

    /**
     * 人脸活体检测
     * @param imageBase64    人脸图片
     * @param l 监听
     */
    public void biopsyUser(String imageBase64, CasStatusListener l) {
        try {
            // The image goes into the imageUrl field as the caller's base64 string, with only the
            // SDK token. No user token is required, so this can run before anyone logs in.
            BiopsyUserBody body = new BiopsyUserBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setImageUrl(imageBase64);
            CasNetHttp.getInstance().biopsyUser(body).enqueue(new RetrofitCallBack<CASResult<BiopsyUserBean>>() {
                @Override
                public void onSuccess(CASResult<BiopsyUserBean> result) {
                    if (result.getStatus() == 1000) {
                        result(l, 15, 1000, result.getMsg(), result.getResult());
                    }else {
                        result(l, 15, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 15, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            if (l != null) {
                l.callBack(15, e.getErrorCode(), e.getMessage(), null);
            }
        }catch (Exception e) {
            if (l != null) {
                l.callBack(15, 9999, e.getMessage(), null);
            }
        }
    }

    /**
     * 人脸与用户比对
     * @param image
     * @param loginName
     * @param l
     */
    public void compareFaceWithUser(String image, String loginName, CasStatusListener l) {
        try {
            FaceWithUserBody body = new FaceWithUserBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            body.setFaceImageUrl(image);
            //查询用户是否已经登录，如果登录，传入userToken，否则为其他人登录，传入登录Name
            String userToken = CasCode.getUserToken(getContext());
            if (TextUtils.isEmpty(userToken)) {
                body.setLoginName(loginName);
            }else {
                body.setUserAccessToken(userToken);
            }
            CasNetHttp.getInstance().compareFaceWithUser(body).enqueue(new RetrofitCallBack<CASResult>() {
                @Override
                public void onSuccess(CASResult result) {
                    if (result.getStatus() == 1000) {
                        // On success the whole CASResult is passed as data, not just its result
                        // field, because the response is not typed here.
                        result(l, 16, 1000, result.getMsg(), result);
                    }else {
                        result(l, 16, result.getStatus(), result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 16, 9999, msg, null);
                }
            });
        }catch (CustomException e) {
            if (l != null) {
                l.callBack(16, e.getErrorCode(), e.getMessage(), null);
            }
        }catch (Exception e) {
            if (l != null) {
                l.callBack(16, 9999, e.getMessage(), null);
            }
        }
    }

    /**
     * 初始化Cas相关的数据
     */
    public void initCasData(CasStatusListener l) {
        // Fetches the whitelist and auth switch. It does not check for an SDK token, because
        // initSdk calls it before any token exists. No try block wraps the enqueue, so only the
        // response handling below is guarded.
        Log.e("TAG", "initCasData: 获取 cas的白名单接口");
        CasNetHttp.getInstance().init().enqueue(new RetrofitCallBack<CASResult<String>>() {
            @Override
            public void onSuccess(CASResult<String> result) {
                if (result.getStatus() == 1000) {
                    try {
                        // The result field is an encoded string. It is decoded with
                        // OneStepHttpConstant, parsed into InitBean, and then the whitelisted
                        // request paths and the isOpen flag are handed to CodeUtil. Any failure in
                        // these steps is reported as 9999, with the raw result as data.
                        String base64Json = result.getResult();
                        String strAuthorition = OneStepHttpConstant.oneStepDecode(base64Json);
                        InitBean initBean = gson.fromJson(strAuthorition, InitBean.class);
                        //保存名单
                        CodeUtil.saveWhit(initBean.getWhiteRequestPath());
                        CasLogUtil.e("retrofitCallBack", "onSuccess 名单: " + strAuthorition);
                        CodeUtil.setOpenAuth(initBean.isIsOpen());
                        result(l, 17, 1000, result.getMsg(), initBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result(l, 17, 9999, result.getMsg(), result);
                    }
                }else {
                    result(l, 17, 9999, result.getMsg(), result);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, 17, 9999, msg, null);
            }
        });
    }

    /**
     * 修改密码
     * @param userName          用户名
     * @param oldPassWord       旧密码
     * @param newPassWord       新密码
     * @param l 监听
     */
    public void changePassword(String userName, String oldPassWord, String newPassWord, CasStatusListener l) {
        // Only the token check is guarded. A CustomException from it, such as 1200 for a missing
        // token or 1001 for a missing context, is reported with its own code under operation code
        // 18, and the method returns before any request.
        PasswordBody body = new PasswordBody();
        body.setUserName(userName);
        body.setOldPassWord(oldPassWord);
        body.setNewPassWord(newPassWord);
        try {
            body.setSdkAccessToken(checkSDKTokenInfo());
        } catch (CustomException e) {
            if (l != null) {
                l.callBack(18, e.getErrorCode(), e.getMessage(), null);
            }
            return;
        }
        CasNetHttp.getInstance().changePassword(body).enqueue(new RetrofitCallBack<CASResult<CASResultBoo>>() {
            @Override
            public void onSuccess(CASResult<CASResultBoo> result) {
                if (result.getStatus() == 1000) {
                    // Success needs two levels: the response status must be 1000 and the nested
                    // CASResultBoo must report status true. The nested message is what the caller
                    // sees in both of those branches. Any other status becomes 9999 with the
                    // response's message.
                    if (result.getResult().isStatus()) {
                        result(l, 18, 1000, result.getResult().getMsg(), null);
                    }else {
                        result(l, 18, 9999, result.getResult().getMsg(), null);
                    }
                }else {
                    result(l, 18, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, 18, 9999, msg, null);
            }
        });
    }

    /**
     * 判断用户是否是第一次登录
     */
    public void isFirstLogin(String userName, CasStatusListener l) {
        // The same user name fills both userName and LOGIN_NAME, and the login type is fixed to
        // "APP". A token failure here is reported as 9999 rather than its own code.
        ISFirstLoginBody body = new ISFirstLoginBody();
        body.setUserName(userName);
        body.setLOGIN_NAME(userName);
        body.setLoginType("APP");
        try {
            body.setSdkAccessToken(checkSDKTokenInfo());
        } catch (CustomException e) {
            result(l, 23, 9999, e.getMessage(), null);
            return;
        }
        CasNetHttp.getInstance().isFirstLogin(body).enqueue(new RetrofitCallBack<CASResult<ISFirstLoginBean>>() {
            @Override
            public void onSuccess(CASResult<ISFirstLoginBean> result) {
                if (result.getStatus() == 1000) {
                    result(l, 23, 1000, "", result.getResult());
                }else {
                    result(l, 23, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, 23, 9999, msg, null);

            }
        });
    }

    /**
     * 双因子认证
     * @param code
     * @param casLoginBean
     * @param l
     */
    public void doubleFactorCheck(int code, CASLoginBean casLoginBean, CasStatusListener l) {
        // The code parameter lets the caller choose which operation code the reports carry;
        // loginV2 passes 2. casLoginBean must already hold the login name and a login way, because
        // both go into the request.
        DFCheckBody body = new DFCheckBody();
        body.setLoginName(casLoginBean.getLoginName());
        body.setLoginType(casLoginBean.getLoginWay());
        try {
            body.setSdkAccessToken(checkSDKTokenInfo());
        } catch (CustomException e) {
            result(l, code, 9999, e.getMessage(), null);
            return;
        }
        CasNetHttp.getInstance().doubleFactorCheck(body).enqueue(new RetrofitCallBack<CASResult<DFCheckBean>>() {
            @Override
            public void onSuccess(CASResult<DFCheckBean> result) {
                if (result.getStatus() == 1000) {
                    //判断是否进行双因子认证
                    if (result.getResult().isNeedDoubleFactorAuth()) {
                        // When the server asks for a second factor, its answer is attached to the
                        // same login bean and reported as 1302, so the caller has both the login
                        // result and the factor details. Otherwise the unchanged bean is reported
                        // as 1000.
                        casLoginBean.setBean(result.getResult());
                        result(l, code, 1302, result.getMsg(), casLoginBean);
                    }else {
                        result(l, code, 1000, result.getMsg(), casLoginBean);
                    }
                }else {
                    result(l, code, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, code, 9999, msg, null);
            }
        });
    }

    /**
     * 获取登录方式
     * @param l
     */
    public void getLoginWay(int code, CasStatusListener l) {
        // Sends an empty body with no token check. On success the list of supported login ways is
        // saved through SPUtils.putLoginWay before the caller is told, so later reads of that list
        // see the new value.
        EduEmptyBody body = new EduEmptyBody();
        CasNetHttp.getInstance().getLoginWay(body).enqueue(new RetrofitCallBack<CASResult<List<CasLoginWayBody>>>() {
            @Override
            public void onSuccess(CASResult<List<CasLoginWayBody>> result) {
                if (result.getStatus() == 1000) {
                    //存储支持的登陆方式
                    SPUtils.putLoginWay(result.getResult());
                    result(l, code, 1000, result.getMsg(), result.getResult());
                }else {
                    result(l, code, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, code, 9999, msg, null);
            }
        });
    }

    /**
     * 第三方登录
     * @param unionId
     * @param loginType
     * @param l
     */
    public void loginByUnionId(String unionId, String openId, String loginType, CasStatusListener l) {
        // A first-time third-party login passes 1 as isSecondLogin and an empty loginUserId.
        loginByUnionId(1, "", unionId, openId, loginType, l);
    }

    /**
     * 第三方登录
     * @param isSecondLogin 是否第二次登录
     * @param loginUserId   第二次登录loginUserId
     * @param unionId
     * @param loginType
     * @param l
     */
    public void loginByUnionId(int isSecondLogin, String loginUserId, String unionId, String openId, String loginType, CasStatusListener l) {
        // No SDK or user token is attached to this request. Any non-1000 status is reported to the
        // listener as 9999 under operation code 22, with the server's message.
        UnionIdBody body = new UnionIdBody();
        body.setUnionId(unionId);
        body.setLoginType(loginType);
        body.setIsSecondLogin(isSecondLogin);
        body.setLoginUserId(loginUserId);
        body.setOpenId(openId);
        CasNetHttp.getInstance().loginByUnionId(body).enqueue(new RetrofitCallBack<CASResult<UnionIdBean>>() {
            @Override
            public void onSuccess(CASResult<UnionIdBean> result) {
                if (result.getStatus() == 1000) {
                    result(l, 22, 1000, result.getMsg(), result.getResult());
                }else {
                    result(l, 22, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, 22, 9999, msg, null);
            }
        });
    }

    /**
     * 检测当前账号的安全性
     */
    public void checkAccountSafe(int code, String loginName, String loginType, CasStatusListener l) {
        // loginWay is always sent as "APP". loginType is the caller's value. The operation code is
        // the caller's, and a missing token is reported as 9999 with that code.
        CheckASBody body = new CheckASBody();
        body.setLoginName(loginName);
        body.setLoginType(loginType);
        body.setLoginWay("APP");
        try {
            body.setSdkAccessToken(checkSDKTokenInfo());
        } catch (CustomException e) {
            result(l, code, 9999, e.getMessage(), null);
            return;
        }
        CasNetHttp.getInstance().checkAccountSafe(body).enqueue(new RetrofitCallBack<CASResult<CheckASBean>>() {
            @Override
            public void onSuccess(CASResult<CheckASBean> result) {
                if (result.getStatus() == 1000) {
                    result(l, code, 1000, result.getMsg(), result.getResult());
                }else {
                    result(l, code, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, code, 9999, msg, null);
            }
        });
    }

    /**
     * Asks the server for a signature with an empty body and no token check. The signature string
     * is passed as data on 1000; any other status becomes 9999.
     */
    public void createSignature(int code, CasStatusListener l) {
        EduEmptyBody body = new EduEmptyBody();
        CasNetHttp.getInstance().createSignature(body).enqueue(new RetrofitCallBack<CASResult<String>>() {
            @Override
            public void onSuccess(CASResult<String> result) {
                if (result.getStatus() == 1000) {
                    result(l, code, 1000, result.getMsg(), result.getResult());
                }else {
                    result(l, code, 9999, result.getMsg(), null);
                }
            }

            @Override
            public void onFail(String msg) {
                result(l, code, 9999, msg, null);
            }
        });
    }

    /**
     * 获取服务端时间
     * @param l
     */
    public void getCurrentTime(CasStatusListener l) {
        try {
            // On success the server's current time is saved as currentLoginTime. That is the value
            // authLogin later sends, so calling this before authLogin refreshes it.
            CurrentTimeBody body = new CurrentTimeBody();
            body.setSdkAccessToken(checkSDKTokenInfo());
            CasNetHttp.getInstance().getCurrentTime(body).enqueue(new RetrofitCallBack<CASResult<CurrentTimeBean>>() {
                @Override
                public void onSuccess(CASResult<CurrentTimeBean> result) {
                    if (result.getStatus() == 1000) {
                        SPUtils.put(getContext(), "currentLoginTime", result.getResult().getCurrentLoginTime());
                        result(l, 24, 1000, result.getMsg(), result.getResult());
                    }else {
                        result(l, 24, 9999, result.getMsg(), null);
                    }
                }

                @Override
                public void onFail(String msg) {
                    result(l, 24, 9999, msg, null);
                }
            });
        }catch (Exception e) {
            result(l, 24, 9999, e.getMessage(), null);
        }
    }

    /**
     * 公共处理逻辑
     * @param l             监听
     * @param casCode       cas的code
     * @param code          返回的数据code
     * @param msg           返回的提示信息
     * @param data          返回的数据
     */
    private void result(CasStatusListener l, int casCode, int code, String msg, Object data) {
        // Single place that drops reports when no listener was given. A null listener therefore
        // turns every call that uses it into fire-and-forget.
        if (l != null) {
            l.callBack(casCode, code, msg, data);
        }
    }

    private Context getContext() {
        // CasSDK.context must be set before any method that stores or reads preferences. Without
        // it this throws 1001, which the callers' catch blocks turn into a listener report, or
        // into 9999 where only a generic code is used.
        if (CasSDK.context == null) {
            throw new CustomException("sdk未进行初始化", 1001);
        }
        return CasSDK.context;
    }

    /**
     * 查询是否保存了SDKToken
     */
    private String checkSDKTokenInfo() {
        // Returns the stored SDK token or throws 1200 with a localised message. Methods call it
        // while filling the request body, so an uninitialised SDK stops the call before anything
        // is sent.
        String sdkToken = CasCode.getSdkToken(getContext());
        if (TextUtils.isEmpty(sdkToken)) {
            throw new CustomException(getContext().getString(R.string.please_auth_sdk), 1200);
        }
        return sdkToken;
    }

    /**
     * 查询是否保存了userToken
     * @return
     */
    private String checkUserTokenInfo() {
        // Returns the stored user token or throws 1202. The methods that call it check the SDK
        // token first, so this error only appears once the SDK token is present.
        String token = CasCode.getUserToken(getContext());
        if (TextUtils.isEmpty(token)) {
            throw new CustomException(getContext().getString(R.string.userToken_NULL), 1202);
        }
        return token;
    }
}
