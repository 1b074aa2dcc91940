/*
 * Exposes a "pay" method to web script under the module name "axSdkPay" and turns a channel number
 * and a payload string into an AXFPay request. Channel 1 sends the payload as UnionPay data.
 * Channel 2 parses it as JSON into WeChat Pay fields. Channel 3 sends it as an AliPay string. The
 * stored callback later carries AxfManager's verdict back to the page.
 */
package com.edu.eduapp.third.axf_pay

import android.app.Activity
import com.edu.eduapp.third.axf_pay.module.JSBridgeMethod
import com.edu.eduapp.third.axf_pay.module.JSCallback
import com.edu.eduapp.third.axf_pay.module.JSModule
import com.sytalor.paysdk.AXFPay
import com.sytalor.paysdk.PayRequest
import com.sytalor.paysdk.Platform
import com.sytalor.paysdk.param.StringPayParameter
import com.sytalor.paysdk.platform.unionpay.UnionPayParameter
import com.sytalor.paysdk.platform.wechatpay.WechatPayParameter
import org.json.JSONException
import org.json.JSONObject

class WebPayContainer(
    var mActivity: Activity
) : JSModule() {

    var mJSCallback: JSCallback? = null

    @JSBridgeMethod(methodName = "pay")
    fun pay(channel: Int, payData: String?, callback: JSCallback?) {
        // Each call replaces the previous callback, so only the latest caller receives the result.
        mJSCallback = callback
        val builder = PayRequest.Builder(mActivity)
        // Any channel other than 1, 2 or 3 sets neither a platform nor parameters before the
        // request is built.
        when (channel) {
            1 -> {
                builder.platform(Platform.UnionPay)
                    .payParameter(UnionPayParameter(payData))
            }
            2 -> {
                try {
                    // getString throws JSONException when a key is missing. The catch below only
                    // logs it, and pay still runs with whatever the builder holds.
                    val jsonObject = JSONObject(payData!!)
                    val wechatPayParameter = WechatPayParameter()
                    wechatPayParameter.appId(jsonObject.getString("appid"))
                        .partnerId(jsonObject.getString("partnerid"))
                        .prepayId(jsonObject.getString("prepayid"))
                        .packageValue(jsonObject.getString("package"))
                        .nonceStr(jsonObject.getString("noncestr"))
                        .timeStamp(jsonObject.getString("timestamp"))
                        .sign(jsonObject.getString("sign"))
                    // The appid goes in both as an init parameter and inside the pay parameter.
                    builder.platform(Platform.WechatPay)
                        .initParameter("appid", jsonObject.getString("appid"))
                        .payParameter(wechatPayParameter)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                builder.platform(Platform.AliPay)
                    .payParameter(StringPayParameter(payData))
            }
        }
        AXFPay.getInstance().pay(builder.build())
    }

    /**
     * Script reaches pay through this module name.
     */
    override fun getModuleName(): String {
        return "axSdkPay"
    }
}
