/*
 * A WebView with JavaScript enabled, zoom turned off, password saving turned off and file access
 * disabled, which drives an optional external ProgressBar while pages load. When a page starts,
 * the bar is shown at full opacity. Each progress callback animates the bar towards the new value.
 * Reaching 100 starts a fade, during which the bar fills to 100 and then hides and resets.
 * currentProgress and isAnimStart are shared by the chrome client and the animation methods. Each
 * received title is passed to webTitle, read from the current history entry.
 */
package com.edu.eduapp.widget

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class BaseWebView : WebView {

    /**
     * Receives each page title; when it is null, titles are ignored.
     */
    var webTitle:((title:String) -> Unit)?=null
    /**
     * Assigned by the host. Every use is null-checked, so without a bar pages simply load with no
     * progress shown.
     */
    var   progressBar:ProgressBar?=null
    private val client = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            setWebTitle()
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar?.let { progressBar->
                // 在这里更新进度条的进度
                currentProgress = progressBar.progress
                // While a fade is running, later callbacks at 100 fall through to the else branch
                // and animate towards 100 instead of starting a second fade.
                if (newProgress >= 100 && !isAnimStart) {
                    // 关闭动画
                    isAnimStart = true
                    progressBar.progress = newProgress
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(progressBar.progress)
                } else {
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(newProgress)
                }
            }
        }
    }
    /**
     * Start value for the next step animation, captured from the bar before each step.
     */
    internal var currentProgress = 0
    /**
     * True from the first callback that reaches 100 until the fade ends.
     */
    internal var isAnimStart: Boolean = false
    constructor(context: Context?) : super(context) {
        init(context)
    }
    constructor(context: Context?, attrs: AttributeSet?) :
            super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init(context: Context?) {
        settings.javaScriptEnabled = true  // 启用JavaScript
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.savePassword = false
        // 禁用部分弱势接口
        removeJavascriptInterface("searchBoxJavaBridge_")
        removeJavascriptInterface("accessibility")
        removeJavascriptInterface("accessibilityTraversal")
        // WebView加载本地资源的风险接口
        settings.allowFileAccess =  false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        webChromeClient = client
        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // 加载网页的时候先显示进度条
                progressBar?.visibility = View.VISIBLE
                // 重置透明度
                progressBar?.alpha = 1F
                super.onPageStarted(view, url, favicon)
            }
        }
    }


    /**
     * 让ProgressBar增长的动画
     */
    internal fun startProgressAnimation(newProgress: Int) {
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * ProgressBar消失的动画
     */
    internal fun startDismissAnimation(progress: Int) {
        // Fades alpha from 1 to 0 over 1.5 s while the listener fills the remaining progress. For
        // example, starting at 80, a fraction of 0.5 shows 80 + 20 × 0.5 = 90.
        val alphaAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f)
        alphaAnimator.duration = 1500
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            progressBar?.progress = (progress + (100 - progress) * fraction).toInt()
        }
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Empties and hides the bar, then clears isAnimStart so the next page can fade
                // again.
                progressBar?.progress = 0
                progressBar?.visibility = View.GONE
                isAnimStart = false
            }
        })
        alphaAnimator.start()
    }

    /**
     * 获取网页标题
     */
    internal fun setWebTitle() {
        // The title comes from the current history item, not from the callback's argument. If
        // there is no history list or no current item, webTitle is not called.
        val historyList: WebBackForwardList? = copyBackForwardList()
        historyList?.run {
            getCurrentItem()?.run {
                webTitle?.invoke(title)
            }
        }
    }

}
