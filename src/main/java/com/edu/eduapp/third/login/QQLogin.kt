/*
 * Drives QQ login through the Tencent SDK as a chain of three listeners and reports the outcome to
 * one stored callback. login builds a Tencent instance from the app id in ConfigMMKV and starts
 * the login with a QQIUiListener. Its onComplete stores the token and openid, then asks for the
 * union id through UIDIUiListener. That listener fills otherLoginBean and asks for the profile
 * through UserListener, which adds nickname and avatar and reports success. An error or cancel at
 * any step reports failure instead. The instance is a lazily created singleton reached through
 * get, and clear drops it so the next get builds a fresh one.
 */
package com.edu.eduapp.third.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ相关登录接口
 */
class QQLogin {
    companion object {
        private var instance: QQLogin? = null

        private fun setInstance(instance: QQLogin?) {
            QQLogin.instance = instance

        }

        /**
         * Not synchronized itself; get holds the companion lock around this check-then-create.
         */
        private fun getInstance(): QQLogin {
            if (instance == null) {
                instance = QQLogin()
            }

            return instance!!
        }

        @Synchronized
        fun get(): QQLogin {
            return getInstance()
        }

        /**
         * 检测qq是否安装
         */
        fun isQQClientAvaolable(context: Context): Boolean {
            val packageManager = context.getPackageManager()
            val installedPackages = packageManager.getInstalledPackages(0)
            if (installedPackages != null) {
                for (i in installedPackages.indices) {
                    val pn = installedPackages[i].packageName
                    // Accepts either the lite or the full QQ package, ignoring case.
                    if (pn.equals("com.tencent.qqlite", ignoreCase = true) || pn.equals(
                            "com.tencent.mobileqq",
                            ignoreCase = true
                        )
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Only the reference is dropped; the old object keeps its listeners until nothing refers
         * to it.
         */
        fun clear() {
            setInstance(null)
        }
    }

    private var qqListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)? = null
    private var tencent: Tencent? = null
    var listener: QQIUiListener? = null

    /**
     * 拉起qq登录
     */
    fun login(activity: Activity) {
        Tencent.setIsPermissionGranted(true)
        CombAppConfig.ignoreCheck()
        // Without a configured app id, the login stops here with a toast.
        val id = ConfigMMKV.getString("login_qq_id")
        if (TextUtils.isEmpty(id)) {
            showToast("未获取到QQ相关配置，请联系管理员")
            return
        }
        // The Tencent object is created once per QQLogin, so a changed app id takes effect only
        // after clear and a new get.
        if (tencent == null)
            tencent =
                Tencent.createInstance(id, activity.application, "${activity.packageName}.FileProvider")

        if (listener == null || listener?.activity !== activity) {
            // The listener keeps the activity it was built with; a login from another activity
            // builds a new one.
            listener = QQIUiListener(activity)
        }

        // Scope "all" asks for every permission the SDK offers; the result arrives in listener.
        tencent?.login(activity, "all", listener)
    }

    fun setQQListener(qqListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)?) {
        this.qqListener = qqListener
    }

    /**
     * One bean is shared across logins, and each pass overwrites its fields, so callers get the
     * same object each time.
     */
    private var otherLoginBean: OtherLoginBean? = null

    open inner class QQIUiListener(val activity: Activity) : IUiListener {
        override fun onComplete(p0: Any?) {
            val json = p0 as JSONObject
            val accessToken = json.getString("access_token")
            val expiresIn = json.getString("expires_in")
            val openID = json.getString("openid")
            // The token and openid are stored only when all three values are non-empty; the union
            // id request below runs either way.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
                && !TextUtils.isEmpty(openID)
            ) {
                tencent?.setAccessToken(accessToken, expiresIn)
                tencent?.setOpenId(openID)
            }
            val info = UnionInfo(activity, tencent?.getQQToken())
            info.getUnionId(UIDIUiListener(activity))
        }

        override fun onError(p0: UiError?) {
            // If the error or its message is null, the callback is not invoked at all.
            p0?.let { it.errorMessage?.let { it1 -> qqListener?.invoke(false, it1, null) } }
        }

        override fun onCancel() {
            qqListener?.invoke(false, "操作取消", null)
        }

        override fun onWarning(p0: Int) {
            LogUtil.e("DebugActivity", "jso p0  $p0")
        }

    }

    private inner class UIDIUiListener(val activity: Activity) : IUiListener {
        override fun onComplete(p0: Any?) {
            val response = p0 as JSONObject
            val unionId = response.getString("unionid")
            val openId = response.getString("openid")
            // The existing bean is reused if one is present.
            otherLoginBean = otherLoginBean ?: OtherLoginBean()
            otherLoginBean?.type = "2"
            otherLoginBean?.unionid = unionId
            otherLoginBean?.openid = openId
            val userInfo = UserInfo(activity, tencent?.getQQToken())
            userInfo.getUserInfo(UserListener())
        }

        override fun onError(p0: UiError?) {
            p0?.let { it.errorMessage?.let { it1 -> qqListener?.invoke(false, it1, null) } }
        }

        override fun onCancel() {
            qqListener?.invoke(false, "操作取消", null)
        }

        override fun onWarning(p0: Int) {
            LogUtil.e("DebugActivity", "jso p0  $p0")
        }
    }

    private inner class UserListener : IUiListener {
        override fun onComplete(p0: Any?) {
            val response = p0 as JSONObject
            otherLoginBean?.nickname = response.getString("nickname")
            otherLoginBean?.headimg = response.getString("figureurl_qq_2")
            // Success hands over the shared otherLoginBean itself, holding type, ids, nickname and
            // avatar.
            qqListener?.invoke(true, "获取授权信息成功！", otherLoginBean)
            //type 2 qq  openId  nickname headimg unionId
        }

        override fun onError(p0: UiError?) {
            p0?.let { it.errorMessage?.let { it1 -> qqListener?.invoke(false, it1, null) } }
        }

        override fun onCancel() {
            qqListener?.invoke(false, "操作取消", null)
        }

        override fun onWarning(p0: Int) {
            LogUtil.e("DebugActivity", "jso p0  $p0")
        }
    }
}
