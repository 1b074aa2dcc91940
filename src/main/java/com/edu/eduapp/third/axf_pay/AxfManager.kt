/*
 * Connects the AXFPay SDK to a WebView. registerAxf registers this object for payment results and
 * platform status, then builds a JSBridge that exposes a WebPayContainer to the page's script.
 * inject must follow registerAxf, since before that the bridge is null and inject does nothing.
 * When a payment ends, onPayResult turns the result into a success flag and a message and returns
 * them through the callback the page passed to WebPayContainer.pay. unregisterAxf disposes the SDK
 * and drops the bridge and container.
 */
package com.edu.eduapp.third.axf_pay

import android.app.Activity
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.WebView
import com.sytalor.paysdk.AXFPay
import com.sytalor.paysdk.PayPlatformStatus
import com.sytalor.paysdk.PayResult
import com.sytalor.paysdk.Platform
import com.sytalor.paysdk.callback.PayPlatformStatusCallback
import com.sytalor.paysdk.callback.PayResultCallback

class AxfManager(private val activity: Activity) : PayResultCallback, PayPlatformStatusCallback {

    private var webPay: WebPayContainer? = null
    private var jsBridge: JSBridge? = null

    fun registerAxf(webView: WebView) {
        AXFPay.getInstance().register(this)
        AXFPay.getInstance().setPayPlatformStatusCallback(this)
        webPay = WebPayContainer(activity)
        jsBridge = JSBridge.Builder(webView).jsModules(webPay).build()
    }

    fun inject() {
        jsBridge?.inject()
    }

    override fun onPayPlatformStatus(
        platform: Platform?,
        platformStatus: PayPlatformStatus?,
        bundle: Bundle?
    ) {
        // Only Unavailable is shown to the user; other statuses are ignored.
        if (platformStatus == PayPlatformStatus.Unavailable) {
            ToastUtils.show("platform: " + platform?.name + " " + platformStatus.name)
        }
    }

    override fun onPayResult(platform: Platform?, result: PayResult?, bundle: Bundle?) {
        val message: String
        val status: Boolean
        // The else branch covers a null result, which gives an empty message and false.
        when (result) {
            PayResult.Success -> {
                message = "支付成功"
                status = true
            }
            PayResult.Cancel -> {
                message = "支付取消"
                status = false
            }
            PayResult.Failure -> {
                message = "支付失败"
                status = false
            }
            PayResult.Error -> {
                message = "支付错误，请稍后重试"
                status = false
            }
            PayResult.Unknown -> {
                message = "支付结果未知"
                status = false
            }
            else -> {
                message = ""
                status = false
            }
        }
        // If pay was never called or unregisterAxf has run, webPay or its callback is null and the
        // result is dropped.
        webPay?.apply {
            mJSCallback?.apply(status, message)
        }
    }

    fun unregisterAxf() {
        AXFPay.getInstance().dispose()
        AXFPay.getInstance().unregister(this)
        // The bridge is released before its reference is cleared, because afterwards it can no
        // longer be reached.
        jsBridge?.release()
        webPay = null
        jsBridge = null
    }
}
