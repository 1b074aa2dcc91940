/*
 * Builds the list of login methods a user can switch to and carries out the switch. getLoginList
 * assembles LoginWays entries from stored config flags, CasSDK state and which third-party apps
 * are installed. showLoginWay feeds that list into a picker. On a choice it either starts another
 * login activity and finishes the current one, or runs a QQ, WeChat or Alipay authorization whose
 * result goes to LoginPresenter.otherLogin. QQLogin, WXLogin and ZFBLogin run those same three
 * authorizations without the picker, and each LoginWays entry pairs a type constant with the text
 * the picker shows.
 */
package com.edu.eduapp.http.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.edu.cas.CasSDK;
import com.edu.cas.net.bean.CasLoginCache;
import com.edu.eduapp.R;
import com.edu.eduapp.function.login.FaceLoginActivity;
import com.edu.eduapp.function.login.LoginPresenter;
import com.edu.eduapp.function.login.PWLoginActivity;
import com.edu.eduapp.function.login.TelLoginActivity;
import com.edu.eduapp.third.login.AlipayLogin;
import com.edu.eduapp.third.login.QQLogin;
import com.edu.eduapp.third.login.WeChatLogin;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.PickerUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginWays implements IPickerViewData {

    /**
     * SCHOOL and PASSWORD both equal 1, and TEL and OTHER both equal 2, so a stored type of 1 or 2
     * cannot tell these pairs apart; the switch in showLoginWay names only PASSWORD and TEL for
     * those values.
     */
    public final static int SCHOOL = 1;
    public final static int TEL = 2;
    public final static int PASSWORD = 1;
    public final static int OTHER = 2;
    /**
     * FACE through ZFB take the distinct values 3 to 9; for FACE and FINGERPRINT the value itself
     * is passed on as the loginWay extra.
     */
    public final static int FACE = 3;//人脸识别登录
    public final static int CAS = 4;
    public final static int AUTO = 5;
    public final static int FINGERPRINT = 6;//指纹登录
    public final static int QQ = 7;//QQ登录
    public final static int WX = 8;//微信登录
    public final static int ZFB = 9;//支付宝登录

    /**
     * One of the constants above; getLoginList sets it, and showLoginWay compares it with the
     * current way and switches on it.
     */
    private int type;
    /**
     * Label read from string resources, which is also the text the picker displays.
     */
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }


    /**
     * Entries are added in a fixed order: fingerprint if enabled, face if supported, password
     * always, SMS if enabled, then QQ, WeChat and Alipay in the order CasSDK.getLoginWay returns
     * them. Because password is added unconditionally, the list always has at least one entry.
     * Example: fingerprint off, face on, SMS on and CAS off gives [FACE, PASSWORD, TEL].
     */
    public static List<LoginWays> getLoginList(Context context) {
        List<LoginWays> list = new ArrayList<>();

        if (CASSPUtil.isOpenFingerprint(context)) {
            LoginWays ways = new LoginWays();
            ways.setType(FINGERPRINT);
            ways.setName(context.getString(R.string.edu_fingerprint_login));
            list.add(ways);
        }

        // Same three-flag test as isSupportFace; the two checks must be kept in step so the picker
        // and isSupportFace agree.
        boolean isSupportFace = ConfigUtil.getBoolean(context, "isSupportFace");
        boolean faceStatus = CasSDK.getFaceStatus();
        boolean isOpenFace = ConfigUtil.getBoolean(context, "isOpenFace");

        if (isSupportFace && faceStatus && isOpenFace) {
            LoginWays ways = new LoginWays();
            ways.setType(FACE);
            ways.setName(context.getString(R.string.edu_face_login));
            list.add(ways);
        }


        LoginWays ways = new LoginWays();
        ways.setType(PASSWORD);
        ways.setName(context.getString(R.string.edu_passwrod_login));
        list.add(ways);

        if (ConfigUtil.getBoolean(context, "isSupportSms")) {
            LoginWays ways1 = new LoginWays();
            ways1.setType(TEL);
            ways1.setName(context.getString(R.string.edu_tel_login));
            list.add(ways1);
        }
        // Third-party entries are offered only when CAS is in use and CasSDK returns a non-empty
        // list.
        if (CASSPUtil.isUseCas(context)) {
            List<CasLoginCache> casthirdloginlist = CasSDK.getLoginWay();
            if (casthirdloginlist != null && !casthirdloginlist.isEmpty()) {
                for (CasLoginCache casThirdLoginCache : casthirdloginlist) {
                    String loginType = casThirdLoginCache.getThridLogin();
                    // Only these three channel strings produce an entry, and any other value is
                    // skipped. Each entry also requires the matching client app to be installed,
                    // so a channel listed by CasSDK but missing on the device does not appear.
                    switch (loginType) {
                        case "moble_qq":
                            //判断qq安装
                            if (QQLogin.Companion.isQQClientAvaolable(context)) {
                                LoginWays qq = new LoginWays();
                                qq.setType(QQ);
                                qq.setName(context.getString(R.string.edu_qq_login));
                                list.add(qq);
                            }
                            break;
                        case "moble_weixin":
                            //判断微信安装
                            if (WeChatLogin.INSTANCE.isWeixinAvilible(context)) {
                                LoginWays wx = new LoginWays();
                                wx.setType(WX);
                                wx.setName(context.getString(R.string.edu_wx_login));
                                list.add(wx);
                            }
                            break;
                        case "moble_zfb":
                            //判断支付宝安装
                            if (AlipayLogin.INSTANCE.checkAliPayInstalled(context)) {
                                LoginWays zfb = new LoginWays();
                                zfb.setType(ZFB);
                                zfb.setName(context.getString(R.string.edu_zfb_login));
                                list.add(zfb);
                            }
                            break;
                    }
                }
            }
        }


        return list;
    }

    /**
     * True only when the config marks face login as both supported and opened and CasSDK reports a
     * true face status.
     */
    public static boolean isSupportFace(Context context) {
        boolean isSupportFace = ConfigUtil.getBoolean(context, "isSupportFace");
        boolean faceStatus = CasSDK.getFaceStatus();
        boolean isOpenFace = ConfigUtil.getBoolean(context, "isOpenFace");
        return isSupportFace && faceStatus && isOpenFace;
    }

    /**
     * Reads the bound phone number from CasSDK when the "openCas" flag is set, and otherwise from
     * the stored "checkTel" value. A null or empty number shows the edu_account_unbind_tel toast
     * and returns false, which stops the switch to SMS login.
     */
    public static boolean isSupportSms(Context context, String account) {
        String checkTel;
        if (CASSPUtil.getBoolean(context, "openCas"))
            checkTel = CasSDK.getCasTel();
        else
            checkTel = ConfigUtil.getString(context, "checkTel");
        if (TextUtils.isEmpty(checkTel)) {
            ToastUtil.show(R.string.edu_account_unbind_tel);
            return false;
        }
        return true;
    }

    /**
     * Checks only the stored "isSupportSms" flag; unlike isSupportSms, it does not look for a
     * phone number.
     */
    public static boolean supportSms(Context context) {
        return ConfigUtil.getBoolean(context, "isSupportSms");
    }

    /**
     * Hides the keyboard, rebuilds the list and opens the picker preselected on the current way.
     * Picking another local method starts its activity with the account and the incoming "keyId"
     * extra, then finishes this activity. Picking QQ, WeChat or Alipay keeps this activity open
     * and reports through listener and presenter.
     */
    public static void showLoginWay(Activity activity, String account, int way, LoginPresenter presenter, LoginPresenter.OtherLoginListener listener) {
        InputUtil.hideInput(activity);
        List<LoginWays> loginList = LoginWays.getLoginList(activity);

        PickerUtil<LoginWays> util = new PickerUtil<>(loginList, activity);

        // Index of the current way, defaulting to 0. Example: list [FINGERPRINT, PASSWORD, TEL]
        // with way TEL gives 2; with way FACE, which is not in that list, the first entry is
        // preselected.
        int i2 = 0;
        for (int i = 0; i < loginList.size(); i++) {
            if (loginList.get(i).type == way) {
                i2 = i;
                break;
            }
        }

        util.showList(i2, activity.getString(R.string.edu_change_login_ways), position -> {
            util.dismiss();

            int type = loginList.get(position).getType();

            // Choosing the method already shown would only restart the same screen, so it returns
            // after closing the picker.
            if (type == way) return;
            Intent intent = new Intent();
            // keyId is copied from the intent that opened this activity, so the next login screen
            // receives it too.
            intent.putExtra("keyId", activity.getIntent().getStringExtra("keyId"));
            switch (type) {
                case TEL:
                    // With no bound phone number, the toast from isSupportSms is the only result
                    // and the user stays on this screen.
                    if (!LoginWays.isSupportSms(activity, account))
                        return;
                    intent.setClass(activity, TelLoginActivity.class);
                    intent.putExtra("account", account);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                case PASSWORD:
                    intent.setClass(activity, PWLoginActivity.class);
                    intent.putExtra("account", account);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                case FACE:
                // Face and fingerprint share one activity; the loginWay extra, 3 or 6, tells it
                // which one to run.
                case FINGERPRINT:
                    intent.setClass(activity, FaceLoginActivity.class);
                    intent.putExtra("account", account);
                    intent.putExtra("loginWay", type);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                case QQ:
                    // Shows the listener's dialog, starts QQ authorization, then registers the
                    // callback. On success, unionid, openid and the "moble_qq" tag (the same
                    // string getLoginList matched) go to presenter.otherLogin; on failure, the
                    // message goes to loginFailed.
                    listener.otherShowDialog();
                    QQLogin.Companion.get().login(activity);
                    QQLogin.Companion.get().setQQListener((success, msg, bean) -> {
                        if (success) {
                            presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_qq", listener);
                        } else
                            listener.loginFailed("授权失败：" + msg);

                        return null;
                    });

                    break;
                case WX:
                    // Same flow as the QQ case, using WeChat and the "moble_weixin" tag.
                    listener.otherShowDialog();
                    WeChatLogin.INSTANCE.openWx(activity);
                    WeChatLogin.INSTANCE.setWeChatListener((success, msg, bean) -> {
                        if (success) {
                            presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_weixin", listener);
                        } else
                            listener.loginFailed("授权失败：" + msg);
                        return null;
                    });

                    break;
                case ZFB:

                    listener.otherShowDialog();
                    // Alipay needs a signature first. CasSDK.createSignature reports code 1000 on
                    // success, and only then is the auth scheme opened with that signature and the
                    // result callback registered; any other code goes straight to loginFailed with
                    // the signature error message.
                    CasSDK.createSignature((alipay, code, msg, signature) -> {
                        if (code == 1000) {
                            //签名成功
                            AlipayLogin.INSTANCE.openAuthScheme(activity, (String) signature);

                            AlipayLogin.INSTANCE.setAlipayListener((success, msg1, bean) -> {
                                if (success) {
                                    presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_zfb", listener);
                                } else
                                    listener.loginFailed("授权失败：" + msg1);
                                return null;
                            });
                        } else
                            listener.loginFailed("获取支付宝签名失败：" + msg);
                    });


                    break;
            }

        });

    }

    /**
     * Runs the QQ branch of showLoginWay directly, without the picker; a change to one should be
     * mirrored in the other.
     */
    public static void QQLogin(Activity activity, LoginPresenter presenter, LoginPresenter.OtherLoginListener listener) {
        listener.otherShowDialog();
        QQLogin.Companion.get().login(activity);
        QQLogin.Companion.get().setQQListener((success, msg, bean) -> {
            if (success) {
                presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_qq", listener);
            } else
                listener.loginFailed("授权失败：" + msg);

            return null;
        });
    }

    /**
     * Direct form of the WeChat branch of showLoginWay, with the same dialog, open and callback
     * order.
     */
    public static void WXLogin(Activity activity, LoginPresenter presenter, LoginPresenter.OtherLoginListener listener) {
        listener.otherShowDialog();
        WeChatLogin.INSTANCE.openWx(activity);
        WeChatLogin.INSTANCE.setWeChatListener((success, msg, bean) -> {
            if (success) {
                presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_weixin", listener);
            } else
                listener.loginFailed("授权失败：" + msg);
            return null;
        });
    }

    /**
     * Direct form of the Alipay branch of showLoginWay, including the signature step that must
     * report code 1000 before authorization opens.
     */
    public static void ZFBLogin(Activity activity, LoginPresenter presenter, LoginPresenter.OtherLoginListener listener) {
        listener.otherShowDialog();
        CasSDK.createSignature((alipay, code, msg, signature) -> {
            if (code == 1000) {
                //签名成功
                AlipayLogin.INSTANCE.openAuthScheme(activity, (String) signature);

                AlipayLogin.INSTANCE.setAlipayListener((success, msg1, bean) -> {
                    if (success) {
                        presenter.otherLogin(bean.getUnionid(), bean.getOpenid(), "moble_zfb", listener);
                    } else
                        listener.loginFailed("授权失败：" + msg1);
                    return null;
                });
            } else
                listener.loginFailed("获取支付宝签名失败：" + msg);
        });
    }
}
