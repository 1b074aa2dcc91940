/*
 * Runs the app's login flows. Most entry points start a timed analytics event, authenticate
 * through the CAS SDK or go straight to the backend, then pass a login name into login(). login()
 * builds a LoginBody with device and version details and posts it to one of four endpoints, chosen
 * by an integer type. On status 1000, saveInfo writes the returned user into shared preferences,
 * and getServiceConfig stores the user's service layout before loginSuccess is reported. Each HTTP
 * call uses the shared schedulers and is tied to the given LifecycleOwner through
 * RxJavaUtils.autoDispose. Results reach the caller only through the listener interfaces declared
 * below.
 */
package com.edu.eduapp.function.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.edu.cas.CasSDK;
import com.edu.cas.net.bean.CASLoginBean;
import com.edu.cas.net.bean.DFCheckBean;
import com.edu.cas.net.bean.UnionIdBean;
import com.edu.eduapp.R;
import com.edu.eduapp.dialog.TipsTitleDialog;
import com.edu.eduapp.function.login.twice.DoubleAuthActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CheckLoginBean;
import com.edu.eduapp.http.bean.CheckLoginBody;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.LoginBody;
import com.edu.eduapp.http.bean.NewServiceConfig;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.SendCodeBody;
import com.edu.eduapp.http.bean.UserBean;
import com.edu.eduapp.http.bean.UserId;
import com.edu.eduapp.http.bean.reminderBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.DialogExtentKt;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.DeviceInfoUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.VersionUtil;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;

public class LoginPresenter {
    /**
     * Used for preferences, string resources and starting activities. otherLogin casts it to
     * AppCompatActivity, so that path needs an activity context.
     */
    final Context context;
    /**
     * Passed to RxJavaUtils.autoDispose for every subscription this presenter makes, which binds
     * each request to this owner's lifecycle.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Serializes the nested user objects and the role list to JSON strings in saveInfo.
     */
    private final Gson gson = new Gson();

    public LoginPresenter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Receives the reminder bean with an empty message on success, or null with an error message
     * on any failure.
     */
    public interface tipsListener {
        void tips(reminderBean reminderBean, String msg);
    }

    /**
     * Fetches the account reminder in the current app language. Status 1000 delivers the result.
     * Any other status is sent through onFail, so the listener sees (null, server message), just
     * as it does for a network error.
     */
    public void getTips(tipsListener loginListener) {
        HttpHelper.getInstance().getAcountReminder(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<reminderBean>>() {
                    @Override
                    public void onSuccess(Result<reminderBean> data) {
                        if (data.getStatus() == 1000) {
                            loginListener.tips(data.getResult(), "");
                        } else {
                            onFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginListener.tips(null, msg);
                    }
                });
    }

    /**
     * code is the account when loginType is 1, and ac is the account otherwise. For example,
     * loginType 1 maps to SDK type 1000 with account = code, and loginType 2 maps to type 2000
     * with account = ac. When the stored "openCas" flag is false, CAS is skipped and ac, pw and
     * loginType go straight to login(). loginType must then be 1, 2, 4 or 5, or the login fails
     * with the account-not-exist string.
     */
    void casLogin(String code, String ac, String pw, int loginType, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        //true 开启
        if (CASSPUtil.getBoolean(context, "openCas")) {
            int type;
            String account;
            if (loginType == 1) {
                type = 1000;
                account = code;
            } else {
                type = 2000;
                account = ac;
            }
            // Captured by the SDK callback, where it decides whether the 1302 branch checks the
            // pop-up field.
            int finalType = type;
            // Results 1000 and 1301 both store the first-login flag and continue with login type
            // 4, using the login name that CAS returns. Type 4 only sets the account in the body,
            // so pw is not sent to the backend.
            CasSDK.loginV2("010401", account, pw, type, (requestCode, result, msg, data) -> {
                if (result == 1000) {
                    CASLoginBean loginBean = (CASLoginBean) data;
                    ConfigMMKV.INSTANCE.put("IS_FIRST_LOGIN", loginBean.isFirstLogin());
                    login(loginBean.getLoginName(), pw, 4, "", loginListener);
                } else {
                    // Result 1303 shows the account tip and stops without calling login().
                    if (result == 1303) {
                        loginListener.accountTip();
                        return;
                    }
                    if (result == 1301) {
                        CASLoginBean loginBean = (CASLoginBean) data;
                        ConfigMMKV.INSTANCE.put("IS_FIRST_LOGIN", loginBean.isFirstLogin());
                        login(loginBean.getLoginName(), pw, 4, "", loginListener);
                        return;
                    }
                    // For type 1000, a non-empty isPopUp shows the account tip instead. Otherwise
                    // doubleLogin(null) is called and DoubleAuthActivity opens with the login
                    // name, the allowed login ways and the remark text from the DFCheckBean. The
                    // login then continues in that activity, not here.
                    if (result == 1302) {
                        CASLoginBean loginBean = (CASLoginBean) data;
                        if (finalType == 1000) {
                            if (!TextUtils.isEmpty(loginBean.getIsPopUp())) {
                                loginListener.accountTip();
                                return;
                            }
                        }
                        loginListener.doubleLogin(null);
                        DFCheckBean bean = loginBean.getBean();
                        Intent intent = new Intent(context, DoubleAuthActivity.class);
                        intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_NAME(), loginBean.getLoginName());
                        intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_WAY(), bean.getLoginTypes());
                        intent.putExtra(DoubleAuthActivity.Companion.getTIP_TEXT(), bean.getAuthRemarks());
                        context.startActivity(intent);
                        return;
                    }
                    // Any other result ends the timed event and passes the SDK message to
                    // loginFailed.
                    TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                    loginListener.loginFailed(msg);
                }
            });
        } else {
            //统一登录关闭
            login(ac, pw, loginType, "", loginListener);
        }
    }

    /**
     * Signs in through loginNoRecord with SDK type 1000. On result 1000 it continues with login
     * type 4 and an empty password. Result 1303 shows the account tip, and any other result fails
     * with the SDK message.
     */
    public void casPWLogin(String account, String pw, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        CasSDK.loginNoRecord("010401", account, pw, 1000, (requestCode, result, msg, data) -> {
            if (result == 1000) {
                CASLoginBean loginBean = (CASLoginBean) data;
                login(loginBean.getLoginName(), "", 4, "", loginListener);
            } else {
                if (result == 1303) {
                    loginListener.accountTip();
                    return;
                }
                TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                loginListener.loginFailed(msg);
            }
        });
    }

    /**
     * Phone and verification code go to the SDK as type 2000. Only result 1000 continues to
     * login(). Unlike casLogin, there is no special handling for 1301, 1302 or 1303.
     */
    public void casSmsLogin(String tel, String code, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        CasSDK.login("010401", tel, code, 2000, (requestCode, result, msg, data) -> {
            if (result == 1000) {
                CASLoginBean loginBean = (CASLoginBean) data;
                login(loginBean.getLoginName(), "", 4, "", loginListener);
            } else {
                TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                loginListener.loginFailed(msg);
            }
        });
    }

    /**
     * The external code is sent as the account with an empty password and the caller's SDK type. A
     * 1000 result continues with login type 4, and anything else fails.
     */
    public void thirdLogin(String code, int type, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        CasSDK.login("010401", code, "", type, (requestCode, result, msg, data) -> {
            if (result == 1000) {
                CASLoginBean loginBean = (CASLoginBean) data;
                login(loginBean.getLoginName(), "", 4, "", loginListener);
            } else {
                TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                loginListener.loginFailed(msg);
            }
        });
    }

    /**
     * Same body as thirdLogin: code as the account, empty password, caller's type, then login type
     * 4 on result 1000.
     */
    public void casAuthLogin(String code, int type, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        CasSDK.login("010401", code, "", type, (requestCode, result, msg, data) -> {
            if (result == 1000) {
                CASLoginBean loginBean = (CASLoginBean) data;
                login(loginBean.getLoginName(), "", 4, "", loginListener);
            } else {
                TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                loginListener.loginFailed(msg);
            }
        });
    }

    /**
     * The string type is mapped to the SDK's integer type by LoginUtil.getType. Results 1000 and
     * 1301 store the first-login flag and continue with login type 4. Result 1302 hands off to
     * DoubleAuthActivity with no pop-up check.
     */
    public void casAuthLoginV2(String loginName, String type, LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        CasSDK.loginV2("010401", loginName, "", LoginUtil.INSTANCE.getType(type), (requestCode, result, msg, data) -> {
            if (result == 1000) {
                CASLoginBean loginBean = (CASLoginBean) data;
                ConfigMMKV.INSTANCE.put("IS_FIRST_LOGIN", loginBean.isFirstLogin());
                login(loginBean.getLoginName(), "", 4, "", loginListener);

            } else if (result == 1301) {
                CASLoginBean loginBean = (CASLoginBean) data;
                ConfigMMKV.INSTANCE.put("IS_FIRST_LOGIN", loginBean.isFirstLogin());
                login(loginBean.getLoginName(), "", 4, "", loginListener);
            } else if (result == 1302) {
                loginListener.doubleLogin(null);
                CASLoginBean loginBean = (CASLoginBean) data;
                DFCheckBean bean = loginBean.getBean();
                Intent intent = new Intent(context, DoubleAuthActivity.class);
                intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_NAME(), loginBean.getLoginName());
                intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_WAY(), bean.getLoginTypes());
                intent.putExtra(DoubleAuthActivity.Companion.getTIP_TEXT(), bean.getAuthRemarks());
                context.startActivity(intent);
                // otherLogin sets the other-type flag at its start. For a listener flagged that
                // way, the hosting page is finished after the double-auth hand-off, and also after
                // a failure below.
                if (loginListener instanceof OtherLoginListener) {
                    OtherLoginListener listener = (OtherLoginListener) loginListener;
                    if (listener.getOtherType()) {
                        listener.finishPage();
                    }
                }
            } else {
                TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                loginListener.loginFailed(msg);
                if (loginListener instanceof OtherLoginListener) {
                    OtherLoginListener listener = (OtherLoginListener) loginListener;
                    if (listener.getOtherType()) {
                        listener.finishPage();
                    }
                }
            }
        });
    }

    /**
     * Auto-login. When CAS is in use, the saved CAS login name is re-authenticated, and a result
     * asking for a fresh login reports pwChange without calling login(). Without CAS, the
     * credentials that saveInfo stored are sent with login type 5, so this path depends on an
     * earlier successful login on the device.
     */
    public void authLogin(LoginListener loginListener) {
        TalkingTools.INSTANCE.onEventTimeStart("登录流程");
        if (CASSPUtil.isUseCas(context)) {
            CasSDK.authLogin("010401", CasSDK.getLoginName(), (requestCode, result, msg, data) -> {
                if (result == 1000) {
                    CASLoginBean loginBean = (CASLoginBean) data;
                    if (loginBean.isNeedAgainLogin()) {
                        TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                        loginListener.pwChange();
                        return;
                    }
                    login(loginBean.getLoginName(), "", 4, "", loginListener);
                } else {
                    TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                    loginListener.loginFailed(msg);
                }
            });
        } else {
            // Written by saveInfo: keyId from KEY_ID, authPassword from AUTO_LOGIN_INFO, userId
            // from USER_ID.
            String account = UserSPUtil.getString(context, "keyId");
            String pw = UserSPUtil.getString(context, "authPassword");
            String userId = UserSPUtil.getString(context, "userId");
            login(account, pw, 5, userId, loginListener);
        }
    }

    /**
     * Callback for sendCode. Exactly one of these two methods is called per request.
     */
    public interface SendCodeListener {
        void error(String msg);

        void sendCodeSuccess();
    }

    /**
     * Status 1000 with a true result reports success. Status 1000 with false reports the localized
     * send-failed string. Any other status reports the server message, and network failures report
     * their own message.
     */
    public void sendCode(String tel, SendCodeListener listener) {
        HttpHelper.getInstance().sendCode(LanguageUtil.getLanguage(context), new SendCodeBody(tel))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<Boolean>>() {
                    @Override
                    public void onSuccess(Result<Boolean> data) {
                        if (data.getStatus() == 1000) {
                            if (data.getResult()) {
                                listener.sendCodeSuccess();
                            } else {
                                listener.error(context.getString(R.string.edu_send_code_failed));
                            }
                        } else {
                            listener.error(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.error(msg);
                    }
                });
    }

    /**
     * Marks the listener as other-type first, so later failure and hand-off paths finish the page.
     * In this callback the int is named data and the payload is named result. A bound identity
     * then goes through checkAccount, getUserInfo and casAuthLoginV2 in that order, with the same
     * type string.
     */
    public void otherLogin(String account, String openId, String type, OtherLoginListener loginListener) {
        loginListener.setOtherType();
        AppCompatActivity activity = ((AppCompatActivity) context);
        CasSDK.loginByUnionId(account, openId, type, (requestCode, data, msg, result) -> {
            if (data == 1000) {
                // A 1000 result with no payload means the external identity has no linked account.
                // loginFailed gets an empty message and a dialog shows the text for the matching
                // type key. Keys outside the three listed get a generic no-binding message.
                if (result == null) {
                    loginListener.loginFailed("");
                    String s;
                    switch (type) {
                        case "moble_qq":
                            s = "授权QQ账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定QQ";
                            break;
                        case "moble_weixin":
                            s = "授权微信账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定微信";
                            break;
                        case "moble_zfb":
                            s = "授权支付宝账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定支付宝";
                            break;
                        default:
                            s = "暂无绑定数据";
                            break;
                    }
                    DialogExtentKt.showTitlePrompt(activity.getSupportFragmentManager(),
                            "提示",
                            s,
                            "好的"
                    );
                } else {
                    UnionIdBean loginBean = (UnionIdBean) result;
                    // A non-empty errorMsg on the payload is shown in a dialog instead of
                    // continuing.
                    if (!TextUtils.isEmpty(loginBean.getErrorMsg())) {
                        loginListener.loginFailed("");
                        DialogExtentKt.showTitlePrompt(activity.getSupportFragmentManager(),
                                "提示",
                                loginBean.getErrorMsg(),
                                "好的"
                        );
                        return;
                    }
                    // checkAccount stores the login switches and the server's loginType before
                    // calling accountExist. login() later reads that stored loginType into the
                    // request body.
                    checkAccount(loginBean.getLoginName(), activity.getSupportFragmentManager(), new CheckListener() {
                        @Override
                        public void error(String msg) {
                            loginListener.loginFailed(msg);
                        }

                        @Override
                        public void accountExist(int accountType, String user) {
                            UserSPUtil.putLoginTime(context, 10000);
                            // Only a 1000 result from the user-info lookup continues to
                            // casAuthLoginV2. Otherwise its message goes to loginFailed.
                            CasSDK.getUserInfo(loginBean.getLoginName(), (requestCode1, data1, msg1, result1) -> {
                                if (data1 == 1000) {
                                    casAuthLoginV2(loginBean.getLoginName(), type, loginListener);
                                } else {
                                    loginListener.loginFailed(msg1);
                                }
                            });
                        }
                    });
                }
            } else {
                loginListener.loginFailed(msg);
            }
        });
    }

    /**
     * Each body carries the version code as text, the version name, the device label and the
     * device identifier. For example, brand " acme" with model "X1" becomes "ACME X1". code and pw
     * mean different things depending on type.
     */
    void login(
            String code,
            String pw,
            int type,
            String userId, LoginListener loginListener
    ) {
        LoginBody body = new LoginBody();
        body.setVersion_code(String.valueOf(VersionUtil.getVersionCode(context)));
        body.setVersion_name(VersionUtil.getVersionName(context));
        body.setClient_model(Build.BRAND.trim().toUpperCase() + " " + Build.MODEL);
        body.setDevice_unique(DeviceInfoUtil.getIMEI(context));
        // Takes the body's type from the "loginType" value saved by checkAccount, not from the
        // method's type parameter.
        body.setType(ConfigUtil.getInt(context, "loginType"));
        Observable<Result<LoginBean>> observable;
        // The parameter chooses the endpoint and the fields used: 1 sets account and password, 5
        // sets account, autoPassword and userId, 2 sets tel and code, and 4 sets only the account.
        // Any other value fails at once with the account-not-exist string, and no request is sent.
        switch (type) {
            case 1://普通登录
                body.setAccount(code);
                body.setPassword(pw);
                observable = HttpHelper.getInstance().userLogin(LanguageUtil.getLanguage(context), body);
                break;
            case 5://自动登录
                body.setAccount(code);
                body.setAutoPassword(pw);
                body.setUserId(userId);
                observable = HttpHelper.getInstance().autoLogin(LanguageUtil.getLanguage(context), body);
                break;
            case 2://手机验证码登录
                body.setTel(code);
                body.setCode(pw);
                observable = HttpHelper.getInstance().smsLogin(LanguageUtil.getLanguage(context), body);
                break;
            case 4://cas登录
                body.setAccount(code);
                observable = HttpHelper.getInstance().casLogin(LanguageUtil.getLanguage(context), body);
                break;
            default:
                loginListener.loginFailed(context.getString(R.string.edu_account_no_exits));
                return;
        }
        // On status 1000, the timed event ends, saveInfo runs first and then getServiceConfig.
        // This order means preferences are already written when loginSuccess fires.
        observable.compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<LoginBean>>() {
                    @Override
                    public void onSuccess(Result<LoginBean> data) {
                        TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                        if (data.getStatus() == 1000) {
                            LoginBean result = data.getResult();
                            saveInfo(result);
                            getServiceConfig(loginListener, result);
                        } else {
                            // A non-1000 status reuses the failure path with the server message.
                            onFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("登录流程");
                        loginListener.loginFailed(msg);
                        // Closes the page only for other-type logins that otherLogin flagged.
                        if (loginListener instanceof OtherLoginListener) {
                            OtherLoginListener listener = (OtherLoginListener) loginListener;
                            if (listener.getOtherType()) {
                                listener.finishPage();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the user id and, on status 1000, stores the service items under "service_config" and
     * the layout under a key prefixed with the user id. For example, id "u42" gives the key
     * "u42service_card_order". loginSuccess is reported in every case, so a failed config request
     * never blocks login.
     */
    private void getServiceConfig(LoginListener loginListener, LoginBean result) {
        HttpHelper.getInstance().newServiceConfig(LanguageUtil.getLanguage(context),
                        new UserId(result.getUser().getUSER_ID()))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<NewServiceConfig>>() {
                    @Override
                    public void onSuccess(Result<NewServiceConfig> data) {
                        if (data.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "service_config",
                                    data.getResult().getServiceItem());
                            ConfigUtil.putString(context, result.getUser().getUSER_ID() + "service_card_order",
                                    data.getResult().getLayout());
                        }
                        loginListener.loginSuccess(result);
                    }

                    @Override
                    public void onFail(String msg) {
                        loginListener.loginSuccess(result);
                    }
                });
    }

    /**
     * Writes every field through one editor and commits once with apply. The user and the older
     * user view are both stored as JSON, alongside flat fields such as tokens, name, phone and the
     * current time in milliseconds. identity is also copied into the CAS preferences.
     */
    public void saveInfo(LoginBean result) {
        UserBean user = result.getUser();
        SharedPreferences.Editor share = UserSPUtil.getShare(context);
        share.putString("combStr", result.getCombStr());
        share.putString("userOld", gson.toJson(result.getUserOld()));
        share.putString("userNew", gson.toJson(result.getUser()));

        share.putString("refreshToken", user.getREFRESH_TOKEN());
        share.putString("icon", user.getICON());
        share.putString("systemTime", String.valueOf(System.currentTimeMillis()));
        share.putString("token", user.getSESSION_TOKEN());
        share.putString("userName", user.getXM());
        share.putString("roleList", gson.toJson(user.getROLELIST()));
        share.putInt("xbm", user.getXBM());
        share.putString("tel", user.getTEL());
        //学生、老师、系统账号
        share.putString("identity", user.getIDENTITY());
        share.putString("identityName", user.getIDENTITY_NAME());
        CASSPUtil.putString(context, "identity", user.getIDENTITY());
        share.putString("keyId", user.getKEY_ID());
        share.putString("userId", user.getUSER_ID());
        share.putString("user_id_login", user.getUSER_ID());
        share.putString("imAccount", user.getIM());
        share.putString("xqm", user.getXQM());
        share.putString("xqName", user.getXQMC());
        // Student identities also store class, exam number and college. TEACHER and SYSTEM store
        // the unit shown on the older user view, plus the alias. OTHER, and any value not listed,
        // adds nothing.
        switch (user.getIDENTITY()) {
            case "NEW_STUDENT"://学生
            case "STUDENT"://学生
            case "GRADUATE_STUDENT"://研究生
                share.putString("bjmc", user.getBJMC());
                share.putString("ksh", user.getKSH());
                share.putString("yx", user.getYXMC());
                break;
            case "OTHER":
                break;
            case "TEACHER"://老师
            case "SYSTEM":
                share.putString("dwmc",result.getUserOld().getShowDw());
                share.putString("alias", user.getALIAS());
                break;
        }
        // Saved as authPassword, which the non-CAS branch of authLogin later sends as autoPassword
        // with login type 5.
        share.putString("authPassword", user.getAUTO_LOGIN_INFO());
        share.putString("status", user.getSTATUS());
        share.apply();
    }


    /**
     * Only loginSuccess and loginFailed must be implemented. pwChange, doubleLogin and accountTip
     * do nothing by default. Every doubleLogin call in this class passes null.
     */
    public interface LoginListener {
        void loginSuccess(LoginBean result);

        default void pwChange() {

        }

        default void doubleLogin(LoginBean result) {

        }

        default void accountTip() {

        }

        void loginFailed(String message);
    }

    /**
     * setOtherType is called at the start of otherLogin. getOtherType is checked before each
     * finishPage call in this class.
     */
    public interface OtherLoginListener extends LoginListener {
        void otherShowDialog();

        void finishPage();

        boolean getOtherType();

        void setOtherType();
    }


    /**
     * accountExist receives the server's login type and account name.
     */
    public interface CheckListener {
        void accountExist(int loginType, String user);

        void error(String msg);
    }

    /**
     * On status 1000, stores the SMS-login, face-login and face-enabled switches, each true only
     * when its server field equals 1. It also stores the phone, the identity in the CAS
     * preferences and the login type, then calls accountExist. Status 1005 reports an empty error
     * and shows the server message in a dialog. Other statuses and network failures report their
     * message.
     */
    void checkAccount(String account, FragmentManager manager, CheckListener listener) {
        HttpHelper.getInstance().checkAccount(LanguageUtil.getLanguage(context), new CheckLoginBody(account))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<CheckLoginBean>>() {
                    @Override
                    public void onSuccess(Result<CheckLoginBean> data) {
                        if (data.getStatus() == 1000) {
                            CheckLoginBean result = data.getResult();
                            //短信登录开关
                            ConfigUtil.putBoolean(context, "isSupportSms", result.getSmsLongin() == 1);
                            ConfigUtil.putBoolean(context, "isSupportFace", result.getFaceSwiping() == 1);
                            ConfigUtil.putBoolean(context, "isOpenFace", result.getUserFaceStatus() == 1);
                            ConfigUtil.putString(context, "checkTel", result.getTel());

                            CASSPUtil.putString(context, "identity", result.getIdentity());
                            ConfigUtil.putInt(context, "loginType", result.getType());
                            listener.accountExist(result.getType(), result.getAccount());
                        } else if (data.getStatus() == 1005) {
                            // The error carries no text here, because the dialog built below shows
                            // the server message under the "title", "text" and "define" arguments.
                            listener.error("");
                            TipsTitleDialog dialog = new TipsTitleDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "提示");
                            bundle.putString("text", data.getMsg());
                            bundle.putString("define", "好的");
                            dialog.setArguments(bundle);
                            dialog.show(manager, "alert");
                        } else {
                            listener.error(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.error(msg);
                    }
                });
    }
}
