/*
 * Picks a title and a stored explanation key from the error type, then shows the configured HTML
 * in a WebView with the caller's message appended.
 */
package com.edu.eduapp

import android.text.TextUtils
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityServiceErrorBinding
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.WebViewUtil

/**
 * 服务异常说明：由SnackToastTool的提示点击打开。error_type 1 网络设置，2 无法连接服务器，3 服务暂不可用；
 * 说明内容是服务端配置的错误提示（MyApplication.getAppError保存），后接error_msg。
 */
class ServiceErrorActivity : ViewActivity<ActivityServiceErrorBinding>() {

    override fun setLayout() {
        bind = ActivityServiceErrorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Any value other than 1 or 2 uses the third case. This includes a missing extra, which
        // reads as 0.
        val (title, key) = when (intent.getIntExtra("error_type", 0)) {
            1 -> "请检查您的网络设置" to ConfigMMKV.ERROR_NET
            2 -> "无法连接服务器" to ConfigMMKV.ERROR_SERVICE
            else -> "服务暂不可用" to ConfigMMKV.ERROR_INTER
        }
        bind.titleLayout.setTitle(title)
        val content = ConfigMMKV.getString(key) ?: ""
        val msg = intent.getStringExtra("error_msg")
        // Only the caller's message is HTML-escaped, so its characters show literally. The
        // configured content is inserted as markup. With no message, only the content is shown.
        val html = if (TextUtils.isEmpty(msg)) content else "$content<p>${TextUtils.htmlEncode(msg)}</p>"
        bind.webView.loadDataWithBaseURL(null, WebViewUtil.getHtmlText(html), "text/html", "utf-8", null)
    }

    /** 不需要即时通讯 */
    override fun isConfigRequired(): Boolean = false
}
