/*
 * A dialog base that shows its content as a full-width sheet anchored to the bottom of the screen,
 * with its own enter and exit animation.
 */
package com.edu.eduapp.base

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.edu.eduapp.R

abstract class BaseBottomDialog<T : ViewBinding> : BaseKDialog<T>() {

    override fun setWindow(): Boolean {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStyle(STYLE_NORMAL, R.style.BottomDialogEdit)



        //得到属性
        val window = dialog?.window
        val layoutParams = window?.attributes
        //宽度充满屏幕
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置属性
        window?.attributes = layoutParams
        //设置位置
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        // Returning true tells BaseKDialog.onCreateView to skip its default title removal and
        // animation, which this method has already replaced.
        return true
    }
    override fun setDialogWidth(): Int {
        // BaseKDialog.onResume applies this width again on every resume, so the full width is
        // kept.
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
