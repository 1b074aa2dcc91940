package com.edu.eduapp.third.qmui

import android.app.Activity
import android.content.res.Configuration
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object QMUIUtil {

    /**
     * True gives dark status bar icons for light backgrounds; false gives light icons.
     * With autoChange the theme decides instead: dark icons by day, light icons in night mode.
     */
    fun setStatusBar(activity: Activity, isBlack: Boolean = true, autoChange: Boolean = false) {
        val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (if (autoChange) !night else isBlack)
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        else
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    /**
     * Makes the status bar translucent before switching it to dark icons.
     */
    fun setBlack(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
