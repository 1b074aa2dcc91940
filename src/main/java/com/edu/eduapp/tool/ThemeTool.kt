/*
 * Applies the night or normal app theme to a context, based on a boolean kept in the config store.
 */
package com.edu.eduapp.tool

import android.content.Context

import com.edu.eduapp.R
import com.edu.eduapp.third.mmkv.ConfigMMKV

object ThemeTool {

    fun setTheme(context: Context) {
        //设置主题样式
        if (isDarkTime(context)) {
            context.setTheme(R.style.AppTheme_night)
        } else {
            context.setTheme(R.style.AppTheme)
        }
    }

    /**
     * 是否要切换夜间模式
     */
    fun isDarkTime(context: Context): Boolean {
        // A false or missing flag means the normal theme is used.
        return ConfigMMKV.getBoolean("phoneThemeMode")
    }
}
