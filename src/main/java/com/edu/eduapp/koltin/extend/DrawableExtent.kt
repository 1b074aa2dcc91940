/*
 * Builds a StateListDrawable that shows one drawable when checked and another otherwise; the
 * getSelectorOf function gives Java callers a static form that forwards to the Context extension.
 */
package com.edu.eduapp.koltin.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * 获取选择器
 * @param drawableSelected        选中时背景图
 * @param drawableUnSelected    非选中时背景图
 * @return
 */
@JvmName("getSelectorOf") fun getSelector(context: Context, drawableSelected: Drawable, drawableUnSelected: Drawable): Drawable = context.getSelector(drawableSelected, drawableUnSelected)
fun Context.getSelector(drawableSelected: Drawable, drawableUnSelected: Drawable): Drawable {

  val drawable = StateListDrawable()
  drawable.addState(IntArray(1) { android.R.attr.state_checked }, drawableSelected)
  // The negated attribute id matches any state that is not checked.
  drawable.addState(IntArray(1) { -android.R.attr.state_checked }, drawableUnSelected)
  return drawable
}
