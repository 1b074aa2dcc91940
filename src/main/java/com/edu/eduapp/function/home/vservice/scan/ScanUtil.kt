package com.edu.eduapp.function.home.vservice.scan

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.edu.cas.net.OneStepHttpConstant
import com.edu.eduapp.function.chat.access.BasicInfoActivity
import com.edu.eduapp.function.home.service.QRGroupActivity
import com.edu.eduapp.function.home.service.QRRule
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.koltin.extend.showPromptMsg
import com.google.gson.Gson

/**
 * 扫码结果的去向：网址用网页打开；本应用的二维码（QRRule 的 JSON 经 oneStepEncode 编码）解码后按 urlType 进入加群（GROUP）或个人资料（USER）；其他内容直接显示
 */
object ScanUtil {

    @JvmStatic
    fun scanResult(context: Context, text: String?) {
        if (TextUtils.isEmpty(text)) return
        // Trimmed so that leading spaces do not hide a URL prefix.
        val content = text!!.trim()
        if (content.startsWith("http://") || content.startsWith("https://")) {
            WebViewActivity.intentActivity(context, "", content)
            return
        }
        // Any exception during decoding or parsing gives null, which falls to the else branch.
        val rule = try {
            Gson().fromJson(OneStepHttpConstant.oneStepDecode(content), QRRule::class.java)
        } catch (e: Exception) {
            null
        }
        when (rule?.urlType) {
            "GROUP" -> {
                val intent = Intent(context, QRGroupActivity::class.java)
                intent.putExtra("rule", rule)
                context.startActivity(intent)
            }
            "USER" -> {
                val intent = Intent(context, BasicInfoActivity::class.java)
                intent.putExtra("otherImId", rule.getiMId())
                intent.putExtra("otherUserId", rule.userId)
                context.startActivity(intent)
            }
            else -> (context as? FragmentActivity)?.supportFragmentManager?.showPromptMsg(content)
        }
    }
}
