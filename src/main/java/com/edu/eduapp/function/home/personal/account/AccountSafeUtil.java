/*
 * Runs a staged account-security check after login. It first fetches the user profile to build the
 * security web-page links, then asks the CAS service in turn whether this is a first login,
 * whether the password is weak, whether it has expired, and which binding details are missing, and
 * shows a dialog for each stage that fails. The current stage is kept in the static STATUS; each
 * stage advances it before passing the same check result to the next stage. A receiver registered
 * in the constructor resumes from the stored stage when an AGAIN_CHECK broadcast arrives, which
 * sendCheck sends. Dialogs use fixed fragment tags, so a stage can find its own dialog or dismiss
 * an earlier stage's dialog.
 */
package com.edu.eduapp.function.home.personal.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.edu.cas.CasSDK;
import com.edu.cas.net.bean.CheckASBean;
import com.edu.cas.net.bean.ISFirstLoginBean;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.dialog.TipsPUBDialog;
import com.edu.eduapp.dialog.TipsTitleDialog;
import com.edu.eduapp.function.home.vmy.UserInfoPresenter;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UserInfoBean;
import com.edu.eduapp.koltin.extend.DialogExtentKt;
import com.edu.eduapp.third.login.QQLogin;
import com.edu.eduapp.third.login.WeChatLogin;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.List;

public class AccountSafeUtil {

    private static final String TAG = "AccountSafeUtil";

    /**
     * Broadcast action that resumes the check from the stage held in STATUS; sendCheck sends it.
     */
    public static final String AGAIN_CHECK = "com.edu.yschuanyin.AGAIN_CHECK";
    public static final String FIRST_CHANGE = "com.edu.yschuanyin.FIRST_CHANGE";

    private final AgainBroadcastReceiver receiver;
    private FragmentManager manager;
    Context context;

    private final int from_dialog = 1;

    /**
     * Stage codes for STATUS, in the order the checks run: first login, password strength,
     * password expiry, binding info, then finished.
     */
    private static final int IS_FIRST = 1;
    private static final int PW_CHECK = 2;
    private static final int PW_TIME_CHECK = 3;
    private static final int SAFE_ACCOUNT = 4;
    private static final int COMPLETE = 5;

    /**
     * Static, so every instance reads and writes the same stage; startCheck resets it to IS_FIRST.
     * Each stage stores the next stage here before it continues or waits, and the receiver reads
     * it to decide where to resume.
     */
    private static int STATUS = 1;
    /**
     * Set to 1 only when the server reports a first login, and nothing in this class sets it back.
     * safeCheck reads it to skip the optional phone-binding reminder for a first-login user.
     */
    private int STATUS_IS_FIRST = -1;

    public AccountSafeUtil(FragmentManager manager, Context context) {
        this.manager = manager;
        this.context = context;

        receiver = new AgainBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AGAIN_CHECK);
        filter.addAction(FIRST_CHANGE);

        // With a broadcast permission given, only senders holding that permission reach this
        // receiver; the null scheduler means onReceive runs on the main thread.
        context.registerReceiver(receiver, filter,
                "com.edu.yschuanyin.REGISTER_INFO", null);
    }

    /**
     * Pairs with the constructor's registration. Afterwards context and manager are null, so the
     * instance can't show dialogs or start pages any more.
     */
    public void onDestroy() {
        context.unregisterReceiver(receiver);
        context = null;
        manager = null;
    }

    /**
     * Owner that getUserInfo binds its request to through autoDispose; set it with setLife before
     * startCheck.
     */
    private LifecycleOwner lifecycleOwner;

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Static and sent through the application context, so any live instance's receiver picks it
     * up, whichever screen created it.
     */
    public static void sendCheck() {
        LogUtil.e(TAG, "发送账号检查！！！！");
        Intent intent = new Intent(AGAIN_CHECK);
        MyApplication.getContext().sendBroadcast(intent);
    }

    /**
     * 开始检查
     */
    public void startCheck() {
        // Stores the login time and turns on notification sound in the config store before the
        // check begins.
        ConfigMMKV.INSTANCE.put("LOGIN_TIME", System.currentTimeMillis());
        ConfigMMKV.INSTANCE.setNOTICE_VOICE(true);
        // STATUS is static and may still hold a stage from an earlier run, so every new check
        // starts again from the first-login stage.
        STATUS = IS_FIRST;

        // Without CAS nothing runs. If the profile request fails, or the profile has no security
        // URL, the callback does nothing, so no dialog appears.
        if (CASSPUtil.isUseCas(context)) {
            getUserInfo((success, userInfoBean, msg) -> {
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAccountSafeH5())) {

                    accountSafeH5 = userInfoBean.getAccountSafeH5();
                    String MAIN = accountSafeH5.substring(0, accountSafeH5.indexOf("#"));
                    LogUtil.e("startCheck", " MAIN " + MAIN);
                    changePw = MAIN + "#/changeWay";
                    encrypSetting = MAIN + "#/encrypSetting";
                    sChangTel = MAIN + "#/sChangTel";
                    sChangEmail = MAIN + "#/sChangEmail";
                    thirdAppLoading = MAIN + "#/loadingPage";
                    check();
                }
            });
        }
    }

    //是否是第一次登录
    public void check() {
        // Only status 1000 reads the result. Any other status, like a non-first login, dismisses a
        // leftover first-login dialog and moves to the password stage.
        CasSDK.isFirstLogin(CasSDK.getLoginName(), (code, status, msg, obj) -> {
            if (status == 1000) {
                ISFirstLoginBean firstLoginBean = (ISFirstLoginBean) obj;
                ConfigMMKV.INSTANCE.put("IS_FIRST_LOGIN", firstLoginBean.isFirstLogin());
                if (firstLoginBean.isFirstLogin()) {
                    STATUS_IS_FIRST = 1;
                    // On a repeated check (for example from a broadcast), the existing dialog is
                    // kept and not stacked. STATUS stays IS_FIRST, so the next AGAIN_CHECK asks
                    // the server again.
                    if (isShowDialog(FIRST_LOGIN)) {
                        return;
                    }

                    //第一次登陆
                    TipsTitleDialog pubDialog = new TipsTitleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "账号安全提醒");
                    bundle.putString("text", "为了保证您的账号安全，请修改您的默认密码，并绑定账号安全信息");
                    bundle.putString("define", "好的");
                    pubDialog.setArguments(bundle);
                    pubDialog.show(manager, FIRST_LOGIN);
                    pubDialog.setListener(new TipsTitleDialog.OnClickListener() {
                        @Override
                        public void click() {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", CasSDK.openSafePage(changePw));
                            intent.putExtra("name", context.getString(R.string.edu_account_security));
                            intent.putExtra("FROM_ACCOUNT", 1);
                            // edit_password_type is 1 for the first-login page, 3 for weak,
                            // expired or multiple-binding pages, and 4 for single-item binding
                            // pages.
                            intent.putExtra("edit_password_type", 1);
                            intent.putExtra("need_check", 1);
                            context.startActivity(intent);
                        }

                        @Override
                        public boolean isDismiss() {
                            return false;
                        }
                    });
                } else {
                    // Not a first login: close any first-login dialog still shown from an earlier
                    // run, then check the password.
                    removeDialog(FIRST_LOGIN);
                    STATUS = PW_CHECK;
                    checkPassword();
                }
            } else {
                removeDialog(FIRST_LOGIN);
                STATUS = PW_CHECK;
                checkPassword();
            }
        });
    }

    //检查密码
    private void checkPassword() {
        LogUtil.e(TAG, "账号检查！！！！当前步骤 " + STATUS);
        // One server call returns strength, expiry and missing-binding data together. STATUS picks
        // which stage uses it, so a resumed check skips the stages already passed. A status other
        // than 1000 ends the check silently.
        CasSDK.checkAccountSafe(CasSDK.getLoginName(), "", (code, status, msg, obj) -> {
            if (status == 1000) {
                CheckASBean checkASBean = (CheckASBean) obj;
                if (STATUS == PW_CHECK) {
                    //密码强度检查
                    weakPassword(checkASBean);
                } else if (STATUS == PW_TIME_CHECK) {
                    //密码周期检查
                    cycleCheck(checkASBean);
                } else if (STATUS == SAFE_ACCOUNT) {
                    //绑定信息检查
                    safeCheck(checkASBean);
                } else {
                    // IS_FIRST or COMPLETE ends up here; safeCheck returns at once when STATUS is
                    // COMPLETE.
                    safeCheck(checkASBean);
                }
            }
        });
    }


    //检测密码强度
    public void weakPassword(CheckASBean checkASBean) {
        // forceUpdateStatus picks the branch: 1 shows a blocking dialog, 2 shows a dialog that can
        // be put off, and any other value goes straight on to the expiry check.
        if (checkASBean.isStrongPwd()) {
            //通过密码检验
            STATUS = PW_TIME_CHECK;
            cycleCheck(checkASBean);
        } else {
            if (checkASBean.getForceUpdateStatus() == 1) {
                // When the blocking dialog is already shown, the flow stays at PW_CHECK until a
                // later AGAIN_CHECK fetches fresh data.
                if (isShowDialog(WEAK_PASSWORD)) {
                    return;
                }
                //弱密码，强制修改密码
                TipsTitleDialog pubDialog = new TipsTitleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "账号安全提醒");
                bundle.putString("text", "系统检测到您当前的密码为弱密码，为最大限度保障您的账号安全，请前往【我的-账号安全】修改密码");
                bundle.putString("define", "立即修改");
                pubDialog.setArguments(bundle);
                pubDialog.show(manager, WEAK_PASSWORD);
                pubDialog.setListener(new TipsTitleDialog.OnClickListener() {
                    @Override
                    public void click() {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", CasSDK.openSafePage(changePw));
                        intent.putExtra("name", context.getString(R.string.edu_account_security));
                        intent.putExtra("FROM_ACCOUNT", 1);
                        intent.putExtra("edit_password_type", 3);
                        intent.putExtra("need_check", 1);
                        context.startActivity(intent);
                    }

                    @Override
                    public boolean isDismiss() {
                        return false;
                    }
                });
            } else if (checkASBean.getForceUpdateStatus() == 2) {
                // Any earlier weak-password dialog is closed first, so a re-check replaces it
                // instead of stacking a second one.
                removeDialog(WEAK_PASSWORD);
                //弱密码，可延后修改密码
                TipsPUBDialog pubDialog = new TipsPUBDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "账号安全提醒");
                bundle.putString("text", "系统检测到您当前的密码为弱密码，为最大限度保障您的账号安全，请前往【我的-账号安全】修改密码");
                bundle.putString("left", "稍后修改");
                bundle.putString("right", "立即修改");
                pubDialog.setArguments(bundle);
                pubDialog.show(manager, WEAK_PASSWORD);
                // "Later" goes on to the expiry check at once, using the same result.
                pubDialog.setLeftListener(() -> {
                    STATUS = PW_TIME_CHECK;
                    cycleCheck(checkASBean);
                });
                pubDialog.setRightListener(() -> {
                    // "Change now" only advances STATUS. The expiry stage then runs on the next
                    // AGAIN_CHECK, which fetches fresh data through checkPassword.
                    STATUS = PW_TIME_CHECK;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", CasSDK.openSafePage(changePw));
                    intent.putExtra("name", context.getString(R.string.edu_account_security));
                    intent.putExtra("FROM_ACCOUNT", 1);
                    intent.putExtra("edit_password_type", 3);
                    intent.putExtra("need_check", 1);
                    context.startActivity(intent);
                });
            } else {
                STATUS = PW_TIME_CHECK;
                cycleCheck(checkASBean);
            }
        }
    }

    //检测密码周期
    public void cycleCheck(CheckASBean checkASBean) {
        // Reaching this stage means the strength stage is done, so its dialog is closed whichever
        // way the user got here.
        removeDialog(WEAK_PASSWORD);
        if (!checkASBean.isExpirePwd()) {
            //通过周期检测
            STATUS = SAFE_ACCOUNT;
            safeCheck(checkASBean);
        } else {
            //IsUpdatePwdPeriodicity
            // 1.周期密码，强制修改
            // 其他.周期密码，可延后修改
            if (checkASBean.getIsUpdatePwdPeriodicity() == 1) {
                //周期密码，强制修改密码
                if (isShowDialog(EXPIRE_PASSWORD)) {
                    return;
                }
                TipsTitleDialog pubDialog = new TipsTitleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "账号安全提醒");
                // The dialog text comes from the server result, not a fixed string.
                bundle.putString("text", checkASBean.getPasswordModifyPrompt());
                bundle.putString("define", "立即修改");
                pubDialog.setArguments(bundle);
                pubDialog.show(manager, EXPIRE_PASSWORD);
                pubDialog.setListener(new TipsTitleDialog.OnClickListener() {
                    @Override
                    public void click() {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", CasSDK.openSafePage(changePw));
                        intent.putExtra("name", context.getString(R.string.edu_account_security));
                        intent.putExtra("FROM_ACCOUNT", 1);
                        intent.putExtra("edit_password_type", 3);
                        intent.putExtra("need_check", 1);
                        context.startActivity(intent);
                    }

                    @Override
                    public boolean isDismiss() {
                        return false;
                    }
                });
            } else {
                // Replaces any earlier expiry dialog before the deferrable version is shown.
                removeDialog(EXPIRE_PASSWORD);
                //密码过期 可延迟修改密码
                TipsPUBDialog pubDialog = new TipsPUBDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "账号安全提醒");
                bundle.putString("text", checkASBean.getPasswordModifyPrompt());
                bundle.putString("left", "稍后修改");
                bundle.putString("right", "立即修改");
                pubDialog.setArguments(bundle);
                pubDialog.show(manager, EXPIRE_PASSWORD);
                // "Later" continues with the binding check at once, using the same result.
                pubDialog.setLeftListener(() -> {
                    STATUS = SAFE_ACCOUNT;
                    safeCheck(checkASBean);
                });
                pubDialog.setRightListener(() -> {
                    // "Change now" sets the binding stage as the resume point, so the next
                    // AGAIN_CHECK goes straight to the binding check.
                    STATUS = SAFE_ACCOUNT;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", CasSDK.openSafePage(changePw));
                    intent.putExtra("name", context.getString(R.string.edu_account_security));
                    intent.putExtra("FROM_ACCOUNT", 1);
                    intent.putExtra("edit_password_type", 3);
                    context.startActivity(intent);
                });
            }
        }
    }

    //检查绑定信息
    public void safeCheck(CheckASBean checkASBean) {
        // Reaching the binding stage closes both password dialogs, since those stages are over.
        removeDialog(WEAK_PASSWORD);
        removeDialog(EXPIRE_PASSWORD);
        LogUtil.e(TAG, "开始账号检查！！！！");
        // After completion no binding dialog is shown, and any that is still open is closed.
        if (STATUS == COMPLETE) {
            //检查完毕，不再弹出绑定提示框
            removeDialog(BIND_INFO);
            return;
        }

        // A null or empty list means nothing is missing, so the whole check is marked finished.
        List<String> infoSet = checkASBean.getLackInfoSet();
        if (infoSet == null || infoSet.isEmpty()) {
            STATUS = COMPLETE;
            removeDialog(BIND_INFO);
        } else if (!checkASBean.isForceBindTel() && infoSet.size() == 1 && infoSet.get(0).equals("TEL")) {
            //手机号没有绑定过，提醒绑定
            LogUtil.e(TAG, "账号检查！手机号绑定，但只是提醒绑定");
            // A missing phone that is not forced is only a reminder; a required-binding dialog
            // left from earlier is closed first.
            removeDialog(BIND_INFO);
            // A first-login user skips this reminder and the check ends, since the first-login
            // page already asks for security details.
            if (STATUS_IS_FIRST > 0) {
                STATUS = COMPLETE;
                return;
            }
            // The left button has no listener, so STATUS is not changed and the reminder may come
            // back on a later AGAIN_CHECK.
            TipsPUBDialog pubDialog = new TipsPUBDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", "账号安全提醒");
            bundle.putString("text", "系统检测到您未绑定手机号，手机号可用于接收系统短信等");
            bundle.putString("left", "稍后绑定");
            bundle.putString("right", "立即绑定");
            pubDialog.setArguments(bundle);
            pubDialog.show(manager, BIND_INFO);
            pubDialog.setRightListener(() -> {
                // Choosing to bind now marks the check finished, so the reminder does not return.
                STATUS = COMPLETE;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", CasSDK.openSafePage(sChangTel));
                intent.putExtra("name", context.getString(R.string.edu_account_security));
                intent.putExtra("FROM_ACCOUNT", 1);
                intent.putExtra("edit_password_type", 4);
                context.startActivity(intent);
            });

        } else if (infoSet.size() == 1) {
            // Exactly one required item is missing. If a binding dialog already exists, only its
            // text is updated, so repeated checks don't stack dialogs. Exceptions from the
            // fragment manager are printed and swallowed.
            try {
                Fragment fragment = manager.findFragmentByTag(BIND_INFO);
                if (fragment != null) {
                    //已经显示了dialog
                    if (fragment instanceof TipsTitleDialog) {
                        ((TipsTitleDialog) fragment).setContent(getBindInfo(infoSet.get(0)));
                    }
                } else {
                    //必绑定信息，必绑定的信息只有一条
                    LogUtil.e(TAG, "账号检查！有一条必绑定数据没绑定");
                    TipsTitleDialog pubDialog = new TipsTitleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "账号安全提醒");
                    bundle.putString("text", getBindInfo(infoSet.get(0)));
                    bundle.putString("define", "立即绑定");
                    pubDialog.setArguments(bundle);
                    LogUtil.e(TAG, "账号检查！显示绑定弹窗");
                    pubDialog.show(manager, BIND_INFO);
                    pubDialog.setListener(new TipsTitleDialog.OnClickListener() {
                        @Override
                        public void click() {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // The page is chosen by the missing item's type; a type not listed
                            // below falls back to the main security page.
                            String cUrl = accountSafeH5;
                            if ("TEL".equals(infoSet.get(0))) {
                                cUrl = sChangTel;
                            } else if ("EMAIL".equals(infoSet.get(0))) {
                                cUrl = sChangEmail;
                            } else if ("QUESTION".equals(infoSet.get(0))) {
                                cUrl = encrypSetting;
                            } else if ("WECHAT".equals(infoSet.get(0))) {
                                //绑定微信
                                if (!WeChatLogin.INSTANCE.isWeixinAvilible(context)) {
                                    DialogExtentKt.showTitlePrompt(pubDialog.getChildFragmentManager(), "账号安全提醒",
                                            "微信账号是双因子安全验证的方式，系统检测到当前手机并未安装微信，请先安装并登录微信后进行绑定，再继续使用此应用", "好的");
                                    return;
                                }
                                cUrl = thirdAppLoading;
                                // third_app tells the loading page which app to bind: 2 for
                                // WeChat, 1 for QQ, 3 for Alipay.
                                intent.putExtra("third_app", 2);
                            } else if ("QQ".equals(infoSet.get(0))) {
                                //绑定qq
                                if (!QQLogin.Companion.isQQClientAvaolable(context)) {
                                    DialogExtentKt.showTitlePrompt(pubDialog.getChildFragmentManager(), "账号安全提醒",
                                            "QQ账号是双因子安全验证的方式，系统检测到当前手机并未安装QQ，请先安装并登录QQ后进行绑定，再继续使用此应用", "好的");
                                    return;
                                }
                                cUrl = thirdAppLoading;
                                intent.putExtra("third_app", 1);
                            } else if ("ALIPAY".equals(infoSet.get(0))) {
                                //绑定支付宝
                                if (!QQLogin.Companion.isQQClientAvaolable(context)) {
                                    DialogExtentKt.showTitlePrompt(manager, "账号安全提醒",
                                            "支付宝账号是双因子安全验证的方式，系统检测到当前手机并未安装支付宝，请先安装并登录支付宝后进行绑定，再继续使用此应用", "好的");
                                    return;
                                }
                                cUrl = thirdAppLoading;
                                intent.putExtra("third_app", 3);
                            }
                            intent.putExtra("url", CasSDK.openSafePage(cUrl));
                            intent.putExtra("name", context.getString(R.string.edu_account_security));
                            intent.putExtra("FROM_ACCOUNT", 1);
                            intent.putExtra("edit_password_type", 4);
                            intent.putExtra("need_check", 1);
                            context.startActivity(intent);
                        }

                        @Override
                        public boolean isDismiss() {
                            return false;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //必绑定信息，有多条信息未绑定，弹窗提示可跳转绑定
            Fragment fragment = manager.findFragmentByTag(BIND_INFO);
            if (fragment != null) {
                //已经显示了dialog
                if (fragment instanceof TipsTitleDialog) {
                    ((TipsTitleDialog) fragment).setContent(getBindInfoTitle(infoSet));
                }
            } else {
                LogUtil.e(TAG, "账号检查！有多条必绑定数据没绑定");
                TipsTitleDialog pubDialog = new TipsTitleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "账号安全提醒");
                bundle.putString("text", getBindInfoTitle(infoSet));
                bundle.putString("define", "立即绑定");
                pubDialog.setArguments(bundle);
                pubDialog.show(manager, BIND_INFO);
                pubDialog.setListener(new TipsTitleDialog.OnClickListener() {
                    @Override
                    public void click() {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", CasSDK.openSafePage(accountSafeH5));
                        intent.putExtra("name", context.getString(R.string.edu_account_security));
                        intent.putExtra("FROM_ACCOUNT", 1);
                        intent.putExtra("edit_password_type", 3);
                        intent.putExtra("need_check", 1);
                        context.startActivity(intent);
                        // After the page opens, STATUS returns to the binding stage, so the next
                        // AGAIN_CHECK checks the bindings again.
                        STATUS = SAFE_ACCOUNT;
                    }

                    @Override
                    public boolean isDismiss() {
                        return false;
                    }
                });
            }
        }
    }


    /**
     * Fragment tags, one per stage's dialog. isShowDialog, removeDialog and the binding branches
     * look up an open dialog by these tags.
     */
    private final String FIRST_LOGIN = "firstLogin";
    private final String WEAK_PASSWORD = "weak_password";
    private final String EXPIRE_PASSWORD = "expire_password";
    private final String BIND_INFO = "bind_info";

    /**
     * Page links built in startCheck from the profile's security URL; they are null until the
     * profile arrives.
     */
    String changePw;
    private String sChangTel;
    private String sChangEmail;
    private String encrypSetting;
    private String thirdAppLoading;
    private String accountSafeH5;

    /**
     * Inner, non-static receiver, so it drives this instance's methods. Only AGAIN_CHECK is
     * handled. At COMPLETE it does nothing; at IS_FIRST it asks about first login again. The three
     * later stages all fetch fresh data through checkPassword, which dispatches on STATUS.
     */
    public class AgainBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AGAIN_CHECK.equals(intent.getAction())) {
                if (STATUS == IS_FIRST) {
                    check();
                } else if (STATUS == PW_CHECK) {
                    LogUtil.e(TAG, "账号检查！！！！当前步骤 PW_CHECK");
                    checkPassword();
                } else if (STATUS == PW_TIME_CHECK) {
                    LogUtil.e(TAG, "账号检查！！！！当前步骤 PW_TIME_CHECK");
                    checkPassword();
                } else if (STATUS == SAFE_ACCOUNT) {
                    LogUtil.e(TAG, "账号检查！！！！当前步骤 SAFE_ACCOUNT");
                    checkPassword();
                }
            }
        }
    }

    /**
     * Returns the one-item reminder text for a binding type code; an unknown code gets a generic
     * placeholder sentence.
     */
    public String getBindInfo(String type) {
        if ("TEL".equals(type)) {
            return "系统检测到您未绑定手机号，手机号可用于接收系统短信等";
        } else if ("EMAIL".equals(type)) {
            return "系统检测到您未绑定邮箱，邮箱可用于后续找回密码";
        } else if ("QUESTION".equals(type)) {
            return "系统检测到您未绑定密保，密保可用于后续找回密码";
        } else if ("WECHAT".equals(type)) {
            return "系统检测到您未绑定微信，微信可用于快捷登录等";
        } else if ("QQ".equals(type)) {
            return "系统检测到您未绑定QQ，QQ可用于快捷登录等";
        } else if ("ALIPAY".equals(type)) {
            return "系统检测到您未绑定支付宝，支付宝可用于快捷登录等";
        }

        return "系统检测到您未绑定XXX，XXX可用于快捷登录等";
    }

    public String getBindInfoTitle(List<String> infoSet) {
        // Reads items 0 and 1, so it needs at least two entries; safeCheck calls it only when more
        // than one item is missing. For example, ["EMAIL","QQ","TEL"] names the mailbox and QQ,
        // and the rest are covered by "等" (etc.).
        return "请完成" + getName(infoSet.get(0)) + "、" + getName(infoSet.get(1)) + "等绑定，便于后续安全验证和快捷登录";
    }


    /**
     * Maps a binding type code to its display name; unknown codes give a placeholder.
     */
    public String getName(String type) {
        if ("TEL".equals(type)) {
            return "手机号";
        } else if ("EMAIL".equals(type)) {
            return "邮箱";
        } else if ("QUESTION".equals(type)) {
            return "密保";
        } else if ("WECHAT".equals(type)) {
            return "微信";
        } else if ("QQ".equals(type)) {
            return "QQ";
        } else if ("ALIPAY".equals(type)) {
            return "支付宝";
        }

        return "xxxx";
    }

    /**
     * Reads the stored userId and asks for the profile in the current app language. On status 1000
     * it caches the result in UserData under "user_info" and reports success. Any other status, or
     * a network failure, reports the message with a null bean. The request's scheduling is set by
     * RxJavaUtils.applySchedulers, and it is disposed through lifecycleOwner.
     */
    public void getUserInfo(UserInfoPresenter.UserInfoListener bbLoginListener) {
        String userId = UserSPUtil.getString(context, "userId");
        HttpHelper.getInstance().getUserInfo(LanguageUtil.getLanguage(context), new MyCarBdoy(userId))
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Result<UserInfoBean> data) {
                        if (data.getStatus() == 1000) {
                            UserData.getInstance().putData(userId, "user_info", data.getResult());
                            bbLoginListener.userInfo(true, data.getResult(), null);
                        } else {
                            bbLoginListener.userInfo(false, null, data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        bbLoginListener.userInfo(false, null, msg);
                    }
                });
    }

    /**
     * Dismisses only the two dialog classes used here; any other fragment under the tag is left
     * alone. Lookup errors, like a null manager after onDestroy, are printed and ignored.
     */
    private void removeDialog(String tag) {
        try {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                //已经显示了dialog
                if (fragment instanceof TipsTitleDialog) {
                    ((TipsTitleDialog) fragment).dismiss();
                } else if (fragment instanceof TipsPUBDialog) {
                    ((TipsPUBDialog) fragment).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether any fragment holds the tag. If the lookup fails it returns false, so the
     * caller goes on to show a dialog.
     */
    private boolean isShowDialog(String tag) {
        boolean isFlag = false;
        try {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                isFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFlag;
    }

}
