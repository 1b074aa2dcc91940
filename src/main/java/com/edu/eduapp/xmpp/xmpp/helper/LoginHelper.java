package com.edu.eduapp.xmpp.xmpp.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.LoginRegisterResult;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;
import com.edu.eduapp.xmpp.okhttp.result.Result;
import com.edu.eduapp.xmpp.bean.UserStatus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The IM login: keeping its result, checking that the session is still valid, and telling the main
 * screen (UserLogInOutReceiver) about login, logout and a session given up.
 */
public class LoginHelper {
    /**
     * These actions are sent with setPackage, so only receivers inside this app get them.
     */
    public static final String ACTION_LOGIN = "com.edu.yschuanyin.action.im.LOGIN";
    public static final String ACTION_LOGOUT = "com.edu.yschuanyin.action.im.LOGOUT";
    public static final String ACTION_LOGIN_GIVE_UP = "com.edu.yschuanyin.action.im.LOGIN_GIVE_UP";

    /**
     * Keeps the user of a successful IM login (USER_LOGIN): its id and name, the password its XMPP
     * login uses, the session's access token and its privacy settings. False when the reply lacks them.
     */
    public static boolean setLoginUser(Context context, CoreManager coreManager, String telephone, String password,
                                       ObjectResult<LoginRegisterResult> result) {
        LoginRegisterResult data = result == null ? null : result.getData();
        // Without a user id or an access token, nothing is saved and the caller gets false.
        if (data == null || TextUtils.isEmpty(data.getUserId()) || TextUtils.isEmpty(data.getAccessToken())) {
            return false;
        }
        User user = new User();
        user.setUserId(data.getUserId());
        user.setNickName(data.getNickName());
        user.setTelephone(telephone);
        user.setPassword(password);
        CoreManager.saveLoginUser(context, user, data.getAccessToken());
        // coreManager may be null. The user is then only saved, not set on a live core.
        if (coreManager != null) {
            coreManager.setSelf(user);
        }
        // Null settings store null, which getPrivacySettings reads back as defaults.
        PrivacySettingHelper.setPrivacySettings(context, data.getSettings());
        return true;
    }

    /**
     * Asks the IM server whether the session is still valid (USER_GET_URL): valid, the main screen
     * logs in (ACTION_LOGIN); refused, it gives up (ACTION_LOGIN_GIVE_UP); no answer, onCheckFailed.
     */
    public static void checkStatusForUpdate(Context context, CoreManager coreManager, Runnable onCheckFailed) {
        UserStatus status = coreManager == null ? null : coreManager.getSelfStatus();
        // With no saved status or no config, no request is sent and the check counts as failed.
        if (status == null || coreManager.getConfig() == null) {
            onCheckFailed.run();
            return;
        }
        // The application context is used in the callback, which may run after the calling screen
        // is gone.
        Context app = context.getApplicationContext();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", status.accessToken);
        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL).params(params).build()
                .execute(new BaseCallback<User>(User.class) {
                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        // Any result code other than success gives up the session. Only a network
                        // error reaches onCheckFailed.
                        app.sendBroadcast(new Intent(result.getResultCode() == Result.CODE_SUCCESS ? ACTION_LOGIN : ACTION_LOGIN_GIVE_UP)
                                .setPackage(app.getPackageName()));
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        onCheckFailed.run();
                    }
                });
    }

    /** The user logged out of the app: forgets the IM user and tells the main screen. */
    public static void broadcastLogout(Context context) {
        // The IM user is cleared before the broadcast, so receivers already find no logged-in
        // user.
        CoreManager.clearSelf();
        context.sendBroadcast(new Intent(ACTION_LOGOUT).setPackage(context.getPackageName()));
    }

    /**
     * Register a receiver with this filter to hear all three actions above.
     */
    public static IntentFilter getLogInOutActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGIN);
        filter.addAction(ACTION_LOGOUT);
        filter.addAction(ACTION_LOGIN_GIVE_UP);
        return filter;
    }
}
