/*
 * Forwards each HTTP log line to LogUtil.e, tagged with the given ISYExpression's class.
 */
package com.edu.eduapp.function.home.vmy

import com.edu.eduapp.LogUtil

import okhttp3.logging.HttpLoggingInterceptor

internal class ISYExpressionLogger(private val expression: ISYExpression) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtil.e(expression.javaClass, "body = $message")
    }

}
