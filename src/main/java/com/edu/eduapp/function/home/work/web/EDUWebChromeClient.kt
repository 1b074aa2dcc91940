/*
 * Drives the page-loading bar, file picking, location prompts and full-screen video for a
 * WVJBWebView. Each progress report animates the optional ProgressBar from its last value to the
 * new one, and the first report of 100 fades the bar out and resets it. File chooser requests go
 * to the FileListener given through setFileListener. onShowCustomView swaps webView out of its
 * parent for the video view and keeps both views and the callback, so onHideCustomView can swap
 * them back.
 */
package com.edu.eduapp.function.home.work.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.edu.eduapp.base.webview.WVJBWebView
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class EDUWebChromeClient(
    val progressBar: ProgressBar? = null,
    val webView: WVJBWebView? = null
) : WebChromeClient() {
    /**
     * Set when the fade-out starts and cleared when it ends, so further 100% reports during the
     * fade take the progress-animation branch instead of restarting it.
     */
    private var isAnimStart = false
    /**
     * Bar value read just before each update, used as the start value of the next progress
     * animation.
     */
    private var currentProgress = 0
    private var listener: FileListener? = null

    var myNormalView: View? = null
    var myVideoView: View? = null
    var callback: IX5WebChromeClient.CustomViewCallback? = null

    fun setFileListener(listener: FileListener?) {
        this.listener = listener
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.run {
            currentProgress = progress
            if (newProgress >= 100 && !isAnimStart) {
                isAnimStart = true
                progress = newProgress
                // The bar is set to the new value first, so the fade starts from it.
                startDismissAnimation(getProgress())
            } else {
                startProgressAnimation(newProgress)
            }

        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        listener?.selectFile(filePathCallback as ValueCallback<Array<Uri?>>)
        // Returning true claims the request even when no listener is set, and then
        // filePathCallback is never invoked.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        val context = webView?.context
        // Without a context no dialog can be shown, so location is denied and the choice is not
        // retained.
        if (context == null) {
            callback.invoke(origin, false, false)
        } else {
            // The OK button, the Cancel button and dismissal with back each answer the callback.
            AlertDialog.Builder(context)
                .setMessage("$origin 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
        webView?.run {
            // 用全屏视图替换网页视图
            val group = parent as ViewGroup
            group.removeView(this)
            group.addView(view)
            myVideoView = view
            myNormalView = this
            callback = customViewCallback
        }
    }

    override fun onHideCustomView() {
        // Tells the engine the full-screen view is gone before the views are swapped back.
        callback?.onCustomViewHidden()
        callback = null
        myVideoView?.let {
            (it.parent as ViewGroup).run {
                removeView(myVideoView)
                addView(myNormalView)
            }
        }
    }

    private fun startProgressAnimation(newProgress: Int) {
        val animator = ObjectAnimator.ofInt(
            progressBar,
            "progress",
            currentProgress,
            newProgress
        )
        // Moves in 300 ms, slowing down, from the previous bar value to newProgress.
        animator.duration = 300
        animator.setInterpolator(DecelerateInterpolator())
        animator.start()
    }

    private fun startDismissAnimation(progress: Int) {
        val anim = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f)
        anim.duration = 1500 // 动画时长
        anim.interpolator = DecelerateInterpolator() // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener {
            val fraction = it.animatedFraction        // 0.0f ~ 1.0f
            // Fills the gap up to 100 while the bar fades. For example, starting at 80 with
            // fraction 0.5, the bar shows 80 + 20 × 0.5 = 90.
            val offset = 100 - progress
            progressBar?.progress = (progress + offset * fraction).toInt()
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                progressBar?.run {
                    // Reset to 0 and hidden, so the next load's animation starts from empty.
                    this.progress = 0
                    visibility = View.GONE
                }
                isAnimStart = false
            }
        })
        anim.start()
    }

    /**
     * Implemented by the host to open a picker and pass the chosen URIs back through the callback.
     */
    interface FileListener {
        fun selectFile(filePathCallback: ValueCallback<Array<Uri?>>)
    }

}
