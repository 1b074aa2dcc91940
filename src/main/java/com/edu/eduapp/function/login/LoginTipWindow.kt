/*
 * Shows a focusable popup with a transparent background, built from popup_login_label and sized to
 * its content. Touches outside it do not dismiss it. Tapping emptyBtn runs the callback registered
 * through setOnClick, and tapping textContent dismisses the popup.
 */
package com.edu.eduapp.function.login

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.edu.eduapp.R
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.hjq.shape.view.ShapeTextView

class LoginTipWindow(context: Context?) : PopupWindow(context) {
    private var agree:(()->Unit)?=null
    init {
        // A null context makes this cast throw, because the safe call yields null and "as" does
        // not accept null.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //引入窗口配置文件
        val view = inflater.inflate(R.layout.popup_login_label, null) as ViewGroup
        contentView = view
        //设置宽高
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置焦点
        isFocusable = true
        //设置点击窗口外边窗口不消失
        isOutsideTouchable = false
        //设置动画
        animationStyle = R.style.Buttom_Popwindow
        //设置背景颜色,颜色是透明
        setBackgroundDrawable(ColorDrawable(0))


        // Until setOnClick is called, agree is null and tapping does nothing.
        view.findViewById<FrameLayout>(R.id.emptyBtn).setOnClickListener {
            agree?.invoke()
        }

        view.findViewById<ShapeTextView>(R.id.textContent).setOnClickListener {
            dismiss()
        }
    }

    fun show(view: View?){
        if(view!=null){
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Offsetting y by minus the anchor height places the popup over the anchor's top
            // instead of below it, shifted left by 9dp. A null view shows nothing.
            showAsDropDown(view,-(DisplayUtil.dip2px(view.context, 9f)) ,-(view.height))
        }
    }

    fun setOnClick(agree:()->Unit){
        this.agree = agree
    }
}
