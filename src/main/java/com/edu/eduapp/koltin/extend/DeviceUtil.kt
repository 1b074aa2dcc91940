/*
 * Activity helpers that set the status bar colour and switch between a light status bar and a
 * fullscreen layout.
 */
package com.edu.eduapp.koltin.extend

import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity

/**
 * 设置状态栏颜色
 */
fun AppCompatActivity.setStatusBarColor(@ColorRes colorId: Int) {
    // window.statusBarColor exists only from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = resources.getColor(colorId)
    }
}

fun AppCompatActivity.setAndroidNativeLightStatusBar(dark: Boolean) {
    val decor = window.decorView
    // Both branches assign the flags rather than OR them in, so any other system UI flags on the
    // decor view are cleared.
    if (dark) {
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
