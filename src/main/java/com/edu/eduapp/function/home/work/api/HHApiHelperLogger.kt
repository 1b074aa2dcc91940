/*
 * Sends each line from OkHttp's HttpLoggingInterceptor to LogUtil at error level, tagged with the
 * given helper's class.
 */
package com.edu.eduapp.function.home.work.api

import com.edu.eduapp.LogUtil
import okhttp3.logging.HttpLoggingInterceptor

internal class HHApiHelperLogger constructor(private val helper: HHApiHelper) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtil.e(helper.javaClass, "body = $message")
    }

}
