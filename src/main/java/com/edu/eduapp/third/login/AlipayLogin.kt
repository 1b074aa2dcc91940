/*
 * Runs Alipay authorization on a worker thread and turns the SDK's result map into one call of a
 * single stored listener. openAuthScheme keeps the activity and starts a thread that calls
 * AuthTask.authV2, then posts the raw result as a Message to mHandler. handleMessage checks
 * resultStatus, splits the "result" string into key/value pairs, and reports either success with
 * an OtherLoginBean or failure with a message. The listener and activity are shared object state,
 * so setAlipayListener should come before openAuthScheme, and clear drops both.
 */
package com.edu.eduapp.third.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.edu.eduapp.CombAppConfig
import java.util.LinkedHashMap

/**
 * 支付宝相关登录
 */
object AlipayLogin {
    /**
     * Held from openAuthScheme until clear, so the worker thread can build its AuthTask.
     */
    private var activity: Activity? = null
    /**
     * Called with (success, message, bean); the bean is non-null only on the success path.
     */
    private var alipayListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)? = null
    fun setAlipayListener(alipayListener: ((success: Boolean, msg: String, bean: OtherLoginBean?) -> Unit)?) {
        this.alipayListener = alipayListener
    }

    /**
     * 检测支付宝是否安装
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        // True when some installed app can handle the alipays: scheme.
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * 授权方法
     */
    fun openAuthScheme(activity: Activity, authInfo: String) {
        // Each call replaces the stored activity, so the runnable uses the latest one.
        this.activity = activity
        CombAppConfig.ignoreCheck()
        val authRunnable = Runnable {
            try {
                val authTask = AuthTask(this.activity)
                // 调用授权接口，获取授权结果
                val result = authTask.authV2(authInfo, true)
                val msg = Message.obtain()
                msg.obj = result
                mHandler.sendMessage(msg)
            } catch (e: Exception) {
                // This failure path calls the listener directly on the worker thread, not through
                // mHandler.
                alipayListener?.invoke(false, "获取失败", null)
            }
        }
        // 在子线程中调用授权接口
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    fun clear() {
        alipayListener = null
        activity = null
    }

    //Handler 接收信息
    private var mHandler = Handler(object :
        Handler.Callback {
        // Every branch returns false, so the Handler's own handleMessage also runs after this
        // callback.
        override fun handleMessage(p0: Message): Boolean {
            try {
                // The cast is unchecked; if obj is not a map, the exception is caught below and
                // reported as "获取失败".
                val authResult = p0.obj as Map<String, String>
                // 状态码
                val resultStatus: String? = authResult["resultStatus"]
                when (resultStatus) {
                    //9000 成功,其他失败
                    "9000" -> {
                        //用户信息
                        val result = authResult["result"]!!
                        // For example, "result_code=200&auth_code=abc&user_id=42" becomes
                        // {result_code=200, auth_code=abc, user_id=42}. A piece without "=" makes
                        // s[1] throw, which the outer catch reports. Only the text between the
                        // first and second "=" is kept, and a repeated key keeps its last value.
                        val arrays = result.split("&")
                        val list = LinkedHashMap<String, String>()
                        arrays.forEach {
                            val s = it.split("=")
                            list.put(s[0], s[1])
                        }
                        //返回码
                        when (list["result_code"]) {
                            "200" -> {
                                //授权成功
                                val alipayLoginBean = OtherLoginBean().apply {
                                    // "3" marks the bean as coming from Alipay; the QQ flow uses
                                    // "2".
                                    type = "3"
                                    openid = list["alipay_open_id"]
                                    unionid = list["user_id"]
                                    auth_code = list["auth_code"]
                                }
                                alipayListener?.invoke(true ,"获取成功" ,alipayLoginBean)
                                return@handleMessage false
                            }
                            "202" -> {
                                //系统错误
                                alipayListener?.invoke(false, "系统异常，请稍后再试或联系支付宝技术支持。", null)
                                return@handleMessage false
                            }
                            "1005" -> {
                                //账户已冻结
                                alipayListener?.invoke(false, "账户已冻结，如有疑问，请联系支付宝技术支持。", null)
                                return@handleMessage false
                            }
                            else -> {
                                alipayListener?.invoke(false, "授权异常。", null)
                                return@handleMessage false
                            }
                        }


                    }
                    //6001 取消授权
                    "6001" -> {
                        alipayListener?.invoke(false, "用户中途取消", null)
                        return@handleMessage false
                    }
                    //4000 系统错误
                    "4000" -> {
                        alipayListener?.invoke(false, "系统异常", null)
                        return@handleMessage false
                    }
                    //6002 网络错误
                    "6002" -> {
                        alipayListener?.invoke(false, "网络连接出错", null)
                        return@handleMessage false
                    }
                    else -> {
                        // Every resultStatus not matched above, including null, ends here.
                        alipayListener?.invoke(false, "异常错误", null)
                        return@handleMessage false
                    }
                }
            } catch (e: Exception) {
                alipayListener?.invoke(false, "获取失败", null)
                return@handleMessage false
            }
        }


    })
}
