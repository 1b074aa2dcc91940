package com.edu.eduapp.koltin.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import com.edu.eduapp.utils.ToastUtil

/*
 * Plain-function forms of the extensions of this package, as Kotlin callers call them: the
 * receiver passed as the first argument. Each does what its extension does.
 */

/** 提示（Toast） */
fun showToast(text: String?) {
    ToastUtil.show(text)
}

/** 提示（Toast） */
fun showToast(@StringRes id: Int) {
    ToastUtil.show(id)
}

/** 获取属性色，见 Context.getThemeAttrColor */
fun getThemeAttrColor(context: Context, resId: Int): Int = context.getThemeAttrColor(resId)

/** 获取属性 drawable，见 Context.getThemeAttrDrawable */
fun getThemeAttrDrawable(context: Context, resId: Int): Drawable? = context.getThemeAttrDrawable(resId)

/** 获取选择器，见 Context.getSelector */
fun getSelector(context: Context, drawableSelected: Drawable, drawableUnSelected: Drawable): Drawable =
    context.getSelector(drawableSelected, drawableUnSelected)

/** 按背景裁剪控件，见 View.setClipToOut */
fun setClipToOut(view: View) = view.setClipToOut()

/** 控件动画，见 View.showAnimator */
fun showAnimator(view: View) = view.showAnimator()
