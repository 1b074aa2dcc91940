/*
 * Reads the current theme's theme_color attribute and returns it as a color integer, following
 * references because resolveRefs is true.
 */
package com.edu.eduapp.koltin

import android.util.TypedValue
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication

object ThemeUtil {
    @JvmStatic
    fun getThemeColor(): Int {
        val theme = TypedValue()
        MyApplication.getContext().theme.resolveAttribute(
            R.attr.theme_color,
            theme,
            true
        )
        return theme.data
    }

}
