/*
 * Writes one string into the private preferences file "work_config". A null context does nothing,
 * and apply commits the write asynchronously.
 */
package com.edu.eduapp.function.home.work.api

import android.content.Context

/**
 * 工作台的本地存储（错误提示、栏目名）
 */
object HHSPUtil {

    private const val FILE_NAME = "work_config"

    fun putString(context: Context?, key: String, value: String) {
        context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
