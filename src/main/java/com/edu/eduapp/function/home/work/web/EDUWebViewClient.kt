/*
 * WebViewClient that shows the progress bar when each page starts and reports page start, page
 * finish and non-web links to one optional listener. The listener is set after construction and
 * may be null, in which case those events are dropped.
 */
package com.edu.eduapp.function.home.work.web

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import com.edu.eduapp.base.webview.WVJBWebView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 工作台网页的 WebViewClient：页面开始时显示进度条，http(s) 在当前页打开，其他协议（tel:、mailto:、应用跳转）交给外部处理
 */
class EDUWebViewClient(private val webView: WVJBWebView, private val progressBar: ProgressBar) : WebViewClient() {

    private var listener: WebViewClientListener? = null

    fun setWebViewClientListener(listener: WebViewClientListener?) {
        this.listener = listener
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
        // Alpha is restored along with visibility, so a bar left transparent shows again.
        progressBar.alpha = 1f
        listener?.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Hiding the bar is left to the listener; this class never hides it.
        listener?.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url is left to the WebView to handle.
        if (url == null) return false
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false
        }
        listener?.intentUrl(url)
        // Every other scheme is claimed even when no listener is set, so the WebView does not load
        // it; for example, tel:123 reaches intentUrl.
        return true
    }

    interface WebViewClientListener {
        fun onPageStarted()

        fun onPageFinished(view: WebView, url: String)

        fun intentUrl(url: String)
    }
}
