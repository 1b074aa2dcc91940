/*
 * Passes each OkHttp logging line to LogUtil.e, prefixed with "body = ", under ApiHelper's class.
 */
package com.edu.eduapp.koltin.api

import com.edu.eduapp.LogUtil
import okhttp3.logging.HttpLoggingInterceptor

internal class ApiHelperLogger(private val helper: ApiHelper) : HttpLoggingInterceptor.Logger{
    override fun log(message: String) {
        LogUtil.e(helper.javaClass, "body = $message")

    }

}
