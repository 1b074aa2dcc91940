package com.edu.eduapp.third.qmui

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object QMUIUtil {

    /**
     * True gives dark status bar icons for light backgrounds; false gives light icons.
     */
    fun setStatusBar(activity: Activity, isBlack: Boolean) {
        if (isBlack)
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
