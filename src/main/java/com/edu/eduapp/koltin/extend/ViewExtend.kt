/*
 * View helpers: clipping to the background outline, rounded backgrounds for items by list
 * position, resolving theme attributes to colours and drawables, and drawing a view into a bitmap.
 * setRadiusBackground and setRadiusBackgroundTop share the theme colour lookup for middle rows.
 * The Java-facing wrappers only forward to the extensions.
 */
package com.edu.eduapp.koltin.extend

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import com.edu.eduapp.R

/** 设置控件*/
@JvmName("setClipToOutOf") fun setClipToOut(view: View) = view.setClipToOut()
fun View.setClipToOut() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The outline follows the background's shape, so a rounded background also clips the
        // children.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        clipToOutline = true
    }
}

/** 扩展 TextView.getText().toString()*/
fun TextView.toStringTrim() = this.text.toString().trim()

/**
 * 圆角背景设置
 * @param size
 * @param position
 */
fun View.setRadiusBackground(size: Int, position: Int) {
    // Example with size 3: position 0 gets rounded top corners, 1 gets the flat theme colour, 2
    // gets rounded bottom corners; a single item is rounded on all corners.
    when (size) {
        1 -> {
            setBackgroundResource(R.drawable.rounded_corners_background_8)
        }

        else -> {
            when (position) {
                0 -> {
                    setBackgroundResource(R.drawable.rounded_corners_background_8_top_white)
                }

                size - 1 -> {
                    setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white)
                }

                else -> {
                    setBackgroundColor(context.getThemeAttrColor(R.attr.background_default_layout_color))
                }
            }
        }
    }
}


/**
 * 获取属性色
 * @param resId
 * @return
 */
@JvmName("getThemeAttrColorOf") fun getThemeAttrColor(context: Context, resId: Int): Int = context.getThemeAttrColor(resId)
fun Context. getThemeAttrColor( resId: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs true follows references, so data holds the final value instead of a resource id.
    theme.resolveAttribute(resId, typedValue, true)
    return typedValue.data
}

/**
 * 获取属性 drawable
 * @param resId
 * @return
 */
@JvmName("getThemeAttrDrawableOf") fun getThemeAttrDrawable(context: Context, resId: Int): Drawable? = context.getThemeAttrDrawable(resId)
fun Context. getThemeAttrDrawable( resId: Int, ): Drawable? {
    val attr = intArrayOf(resId)
    // Values are read from the given style resource with references resolved against this theme;
    // recycle must come after getDrawable because it returns the array to a shared pool.
    val ta = theme.obtainStyledAttributes( android.R.style.TextAppearance_Large , attr)
    val drawableFromTheme = ta.getDrawable(0)
    ta.recycle()
    return drawableFromTheme
}

/**
 * 圆角背景设置
 * @param size
 * @param position
 */
fun View.setRadiusBackgroundTop(size: Int, position: Int) {
    when (size) {
        1 -> {
            setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white)
        }

        else -> {
            // Only the last item gets rounded bottom corners; with size 3, position 2 is rounded
            // and 0 and 1 use the flat theme colour.
            when (size - 1) {
                position -> {
                    setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white)
                }

                else -> {
                    setBackgroundColor(context.getThemeAttrColor(R.attr.background_default_layout_color))
                }
            }
        }
    }
}

/**
 * 获取bitmap
 * @return
 */
fun View.loadBitmapFromView(): Bitmap {
    // Bitmap.createBitmap rejects zero width or height, so the view must already be laid out;
    // RGB_565 has no alpha, so transparent areas come out opaque.
    val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val c = Canvas(b)
    // Shifting by the scroll offset draws the part of the content that is currently visible, not
    // the content's top-left corner.
    c.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(c)
    return b
}
