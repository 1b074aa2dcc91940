/*
 * Returns true and calls NetworkUtils.intent when NetworkUtils.isNet reports no connection;
 * otherwise returns false.
 */
package com.edu.eduapp.koltin.extend

import android.content.Context

import com.edu.eduapp.utils.NetworkUtils

/**
 *  网络判断
 * @return
 */
fun Context?.isNoNet(): Boolean {
    return if (NetworkUtils.isNet(this)) {
        false
    } else {
        NetworkUtils.intent(this)
        true
    }
}
