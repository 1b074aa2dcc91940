// Stand-in for the Tencent QQ open SDK (not served): QQ is not installed here, so login reports that through onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -1;
    public static final String QQ_NOT_INSTALLED = "未安装QQ";
    private static boolean permissionGranted;
    private final QQToken qqToken;
    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Login always fails through onError and returns -1, whereas the QQ SDK starts QQ or web login
     * and reports the result later.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, QQ_NOT_INSTALLED, null));
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
