/*
 * Picks the login activity to open for an account and starts it, passing the account and key id as
 * extras. It also holds the login-way identifier strings and maps third-party ones to numeric
 * codes. It also shows a non-empty account reminder in a TipsDialog.
 */
package com.edu.eduapp.function.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil

object LoginUtil {


    const val LOGIN_ACCOUNT = "moble_account" // 帐号登录
    const val LOGIN_SMS = "moble_msg" //短信登录
    const val LOGIN_WE_XIN = "moble_weixin" // 微信
    const val LOGIN_QQ = "moble_qq"// qq登录
    const val LOGIN_ZFB = "moble_zfb"// 支付宝登录

    const val KEY_ID = "keyId"

    /**
     * Priority is fingerprint first, then face support, and only then the stored loginWays value.
     * The first two cases open FaceLoginActivity with loginWay 6 or 3 and return early.
     */
    fun intentLogin(context: Activity, account: String?, accountKeyId: String?) {
        val intent = Intent()
        intent.putExtra("account", account)
        intent.putExtra(KEY_ID, accountKeyId)
        if (CASSPUtil.isOpenFingerprint(context)) {//监测到系统开启指纹时，调整指纹登录
            intent.putExtra("loginWay", 6)
            intent.setClass(context, FaceLoginActivity::class.java)
            context.startActivity(intent)
            return
        } else if (LoginWays.isSupportFace(context)) {//判断人脸登录  跳转人脸登录
            intent.putExtra("loginWay", 3)
            intent.setClass(context, FaceLoginActivity::class.java)
            context.startActivity(intent)
            return
        }
        val loginWay = ConfigUtil.getInt(context, "loginWays")
        // The stored value is passed as loginWay even when falling back. For example, loginWays 2
        // without SMS support opens PWLoginActivity with loginWay 2.
        intent.putExtra("loginWay", loginWay)
        when (loginWay) {
            2 -> { //短信登录跳短信
                if (LoginWays.supportSms(context)) //判断
                    intent.setClass(context, TelLoginActivity::class.java)
                else
                    intent.setClass(context, PWLoginActivity::class.java)
            }

            3 -> {//人脸登录
                if (LoginWays.isSupportFace(context)) //判断
                    intent.setClass(context, FaceLoginActivity::class.java)
                else {
                    intent.setClass(context, PWLoginActivity::class.java)
                }
            }

            6 -> { //指纹登录
                if (CASSPUtil.isOpenFingerprint(context)) {
                    intent.setClass(context, FaceLoginActivity::class.java)
                } else {
                    intent.setClass(context, PWLoginActivity::class.java)
                }
            }

            else -> {
                intent.setClass(context, PWLoginActivity::class.java)
            }
        }
        context.startActivity(intent)
    }


    /**
     * An empty string shows nothing. Otherwise TipsDialog receives the text under the "text"
     * argument.
     */
    fun accountTip(context:AppCompatActivity, tips:String){
        if(!TextUtils.isEmpty(tips)) run {
            val dialog = TipsDialog()
            val bundle = Bundle()
            bundle.putString("text", tips)
            dialog.arguments = bundle
            dialog.show(context.supportFragmentManager, "accountTip")
        }
    }

    /**
     * Only the WeChat, QQ and Alipay identifiers get codes; for example "moble_qq" gives 4000.
     * Account, SMS or any unknown string gives 0.
     */
    fun getType(loginWay:String):Int{
        return when (loginWay) {
            LoginUtil.LOGIN_WE_XIN -> 3000
            LoginUtil.LOGIN_QQ -> {
                4000
            }

            LoginUtil.LOGIN_ZFB -> {
                5000
            }

            else -> {
                0
            }
        }
    }
}
