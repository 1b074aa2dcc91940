/*
 * A FrameLayout that lays at most one status view at a time over its own children: loading,
 * failure with reload, empty, a custom empty layout, or an empty search result. Every show method
 * first calls loadingFinish to remove the previous overlay, then inflates its layout and adds it
 * on top. The failure view's reload button switches back to the loading view and then calls the
 * callback given to setRetry.
 */
package com.edu.eduapp.base

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.edu.eduapp.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class BaseLoadingView : FrameLayout {

    private var statusView: View? = null
    private var authStatus: TextView? = null
    private var reload: QMUIAlphaTextView? = null
    private var tipMsg: TextView? = null
    private var tipImage: ImageView? = null
    /**
     * Called after the reload button has already switched the overlay back to loading; when null,
     * reload only shows the loading view.
     */
    private var retry: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 提示加载中
     */
    fun loading() {
        // 需要先处理遗留问题
        loadingFinish()
        // 再进行加载
        statusView =
            LayoutInflater.from(context).inflate(R.layout.adapter_loading_layout_edu, this, false)
        this.addView(statusView)
    }

    /**
     * 加载失败
     */
    fun loadingFail(msg: String?) {
        loadingFinish()
        statusView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_loading_fail_layout_edu, this, false)
        // An empty or null message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            authStatus = statusView?.findViewById(R.id.authStatus)
            authStatus?.text = msg
        }
        reload = statusView?.findViewById(R.id.reload)
        reload?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                loading()
                retry?.invoke()
            }
        })
        this.addView(statusView)
    }

    /**
     * 没有数据
     */
    @JvmOverloads
    fun setEmpty(msg: String = "", @DrawableRes image: Int = 0) {
        loadingFinish()
        statusView = LayoutInflater.from(context)
            .inflate(R.layout.empty_no_data_layout_model, this, false)
        if (!TextUtils.isEmpty(msg)) {
            tipMsg = statusView?.findViewById(R.id.tip)
            tipMsg?.text = msg
        }
        if (image != 0) {
            tipImage = statusView?.findViewById(R.id.image)
            tipImage?.setImageResource(image)
        }
        this.addView(statusView)
    }

    @SuppressLint("UseKtx")
    fun setEmptyLayout(@LayoutRes res: Int) {
        loadingFinish()
        statusView = LayoutInflater.from(context).inflate(res, this, false)
        this.addView(statusView)
    }

    /**
     * 加载完毕
     */
    fun loadingFinish() {
        // Does nothing when no overlay is shown; otherwise it drops all inner view references so
        // that none of them points into a removed layout.
        if (null != statusView) {
            this.removeView(statusView)
            statusView = null
            authStatus = null
            reload = null
            tipMsg = null
            tipImage = null
        }
    }

    fun setRetry(retry: (() -> Unit)?) {
        this.retry = retry
    }

    fun setSearchEmpty(result: String = "") {
        loadingFinish()
        // An empty result only clears the current overlay. For result "math", the tip reads 没有找到与,
        // then the quoted word math in color #008BFF, then 相关结果.
        if (!TextUtils.isEmpty(result)) {
            statusView = LayoutInflater.from(context)
                .inflate(R.layout.empty_no_data_search_alumni_layout, this, false)
            tipMsg = statusView?.findViewById(R.id.tip)
            val s = "\u201c<font color=#008BFF>$result</font>\u201c"
            tipMsg?.text = Html.fromHtml("没有找到与" + s + "相关结果")
            this.addView(statusView)
        }
    }
}
