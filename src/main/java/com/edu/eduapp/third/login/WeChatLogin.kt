/*
 * Checks whether WeChat is installed and sends a WeChat OAuth request using the app id stored in
 * ConfigMMKV. openWx stops with a toast when the id is missing or WeChat is not installed;
 * otherwise it sends a SendAuth request asking for user info. weChatListener is kept for a result,
 * and clear drops it.
 */
package com.edu.eduapp.third.login

import android.content.Context
import android.text.TextUtils
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信相关登录接口
 */
object WeChatLogin {
    private var weChatListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)? = null
    fun setWeChatListener(weChatListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)?) {
        this.weChatListener = weChatListener
    }

    /**
     * 检测是否安装了微信
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                // An exact, case-sensitive match on the WeChat package name.
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    fun openWx(context: Context) {
        CombAppConfig.ignoreCheck()
        val wxLoginAppId = ConfigMMKV.getString("login_wx_id")
        if (TextUtils.isEmpty(wxLoginAppId)) {
            showToast("未获取到微信相关配置，请联系管理员")
            return
        }
        // A fresh API object is created on every call, from the configured app id.
        var api = WXAPIFactory.createWXAPI(context, wxLoginAppId)
        if (!api.isWXAppInstalled) {
            showToast("未安装微信，请安装后使用该功能")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns this state value unchanged with its response, so a handler can match the
        // response to this request.
        req.state = "wechat_edu_auth"
        // The result would arrive asynchronously through WeChat's callback activity, not from this
        // call; this project holds no such activity, so weChatListener is not called yet.
        api.sendReq(req)
    }

    fun clear() {
        weChatListener = null
    }
}
