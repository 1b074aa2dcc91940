/*
 * Opens a WeChat mini program. The app id comes from ConfigUtil, and launchApplet shows a toast
 * and stops when that id is empty or WeChat is not installed. Otherwise it sends a launch request
 * built from the mini program's original id, page path and version type.
 */
package com.edu.eduapp.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信小程序跳转
 */
public class WXUtil {

    /**
     * @param userName 小程序原始id
     * @param path     小程序页面路径
     * @param type     0正式版 1开发版 2体验版
     */
    public static void launchApplet(Context context, String userName, String path, String type) {
        String appId = ConfigUtil.getString(context, ConfigUtil.WX_APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (TextUtils.isEmpty(appId) || !api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // An empty or null type means the release version; any other text is parsed as the version
        // number listed above.
        req.miniprogramType = TextUtils.isEmpty(type) ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : Integer.parseInt(type);
        api.sendReq(req);
    }
}
