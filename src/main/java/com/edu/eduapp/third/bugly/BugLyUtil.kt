/*
 * Reports an exception the app has already caught to Bugly as a handled error.
 */
package com.edu.eduapp.third.bugly

import com.tencent.bugly.crashreport.CrashReport

/**
 * bugly操作类
 */
object BugLyUtil {

    @JvmStatic
    fun catchException(exception: Exception) {
        CrashReport.postCatchedException(exception);
    }

}
