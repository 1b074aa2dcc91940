/*
 * Each share function takes the page's JSON, its shareType and its ShareObject target. WeChat is
 * sent as an SDK request message. Every other client gets one text built by text(), handed to
 * sendToApp, which checks that the package is installed before starting the share intent. Missing
 * keys read as empty strings.
 */
package com.edu.eduapp.third.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares what the page sent to apiShare: shareType 1 is plain text ("content"), any other type a
 * link ("title", "content", "url"). WeChat goes through the WeChat SDK with the app id of the
 * portal config; QQ, Qzone, DingTalk and Weibo through the system share intent to their client.
 * A missing client is reported with a toast.
 */
object ShareUtil {

    /**
     * These package names serve both for the install check and to pin the share intent to that
     * client.
     */
    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val QZONE_PACKAGE = "com.qzone"
    private const val DING_PACKAGE = "com.alibaba.android.rimet"

    @JvmStatic
    fun shareWX(activity: Activity, json: JsonObject, shareType: Int, target: Int) {
        val appId = ConfigUtil.getString(activity, ConfigUtil.WX_APP_ID)
        val api = WXAPIFactory.createWXAPI(activity, appId)
        // A missing app id is reported the same way as a missing WeChat client.
        if (appId.isNullOrEmpty() || !api.isWXAppInstalled) {
            toast(activity, "未安装微信")
            return
        }
        // The app is registered with the SDK before the request is sent.
        api.registerApp(appId)
        val message = if (shareType == 1) {
            // For text shares the content is both the text object and the description.
            WXMediaMessage(WXTextObject(json.string("content"))).apply {
                description = json.string("content")
            }
        } else {
            WXMediaMessage(WXWebpageObject(json.string("url"))).apply {
                title = json.string("title")
                description = json.string("content")
            }
        }
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        // Only WX_FRIEND_GROUP goes to Moments; any other target, WX_FRIEND included, goes to a
        // chat.
        req.scene = if (target == ShareObject.WX_FRIEND_GROUP) SendMessageToWX.Req.WXSceneTimeline
        else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    @JvmStatic
    fun shareQQ(activity: Activity, json: JsonObject, shareType: Int, target: Int) {
        // Qzone goes to its own client; every other target goes to QQ.
        if (target == ShareObject.QQ_ZONE) {
            sendToApp(activity, QZONE_PACKAGE, "QQ空间", text(json, shareType))
        } else {
            sendToApp(activity, QQ_PACKAGE, "QQ", text(json, shareType))
        }
    }

    @JvmStatic
    fun shareWb(activity: Activity, json: JsonObject, shareType: Int, target: Int) {
        // target is unused here; Weibo goes through WeiboShare, which calls sendToApp.
        WeiboShare.share(activity, text(json, shareType))
    }

    @JvmStatic
    fun shareDD(activity: Activity, json: JsonObject, shareType: Int, target: Int) {
        sendToApp(activity, DING_PACKAGE, "钉钉", text(json, shareType))
    }

    internal fun sendToApp(activity: Activity, packageName: String, appName: String, text: String) {
        // getPackageInfo throws NameNotFoundException for an absent package, which is the
        // not-installed case.
        val installed = try {
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed) {
            toast(activity, "未安装$appName")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // setPackage limits the intent to that client's activities.
        intent.setPackage(packageName)
        activity.startActivity(intent)
    }

    private fun text(json: JsonObject, shareType: Int): String {
        if (shareType == 1) return json.string("content")
        // Empty parts are dropped: title "A", content "" and url "u" give A, a newline, then u.
        return listOf(json.string("title"), json.string("content"), json.string("url"))
            .filter { it.isNotEmpty() }.joinToString("\n")
    }

    private fun JsonObject.string(key: String): String {
        val e = get(key)
        // Absent keys and JSON null both read as the empty string.
        return if (e == null || e.isJsonNull) "" else e.asString
    }

    private fun toast(activity: Activity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
