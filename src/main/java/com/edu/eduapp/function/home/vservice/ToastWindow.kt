/*
 * Shows a text message in a full-screen popup with a transparent background: the constructor
 * inflates the layout and finds the text view, setText changes the text, and showView shows the
 * popup anchored below the given view. The popup takes focus and allows outside touches; a click
 * on the text reaches an empty branch and does nothing.
 */
package com.edu.eduapp.function.home.vservice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.edu.eduapp.R
import com.hjq.shape.view.ShapeTextView

/**
 * 文字提示弹窗
 */
class ToastWindow(context: Context?) : PopupWindow(context), View.OnClickListener {

    /** 文本 */
    var textContent: ShapeTextView? = null

    init {
        // 设置视图
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_toast_tips, null) as ViewGroup
        contentView = view
        // 设置宽高
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置焦点
        isFocusable = true
        // 设置外部可触摸
        isOutsideTouchable = true
        // 设置动画
        animationStyle = R.style.Buttom_Popwindow
        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置点击事件
        textContent = view.findViewById(R.id.textContent)
        textContent?.setOnClickListener(this@ToastWindow)
    }

    /**
     * 显示视图
     */
    fun showView(view: View?) {
        showAsDropDown(view)
    }

    fun setText(text: String?) {
        textContent?.text = text
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textContent -> {
            }
        }
    }


}
