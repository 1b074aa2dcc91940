/*
 * Turns a file-chooser result into the Uri array that a web page's file input expects, and hands
 * it to the callback.
 */
package com.edu.eduapp.function.home.work.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback

/**
 * 网页选择文件的结果回传
 */
object ResultUtil {

    /**
     * 选择取消或没有结果时回传 null，网页才能再次选择
     */
    @JvmStatic
    fun onActivityResultAboveL(resultCode: Int, data: Intent?, callback: ValueCallback<Array<Uri?>>) {
        var results: Array<Uri?>? = null
        // Several picked files come in clipData, which takes precedence over the single data uri.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val clipData = data.clipData
            if (clipData != null) {
                // For example, three picked images give an array of three uris in the order of the
                // clip.
                results = arrayOfNulls(clipData.itemCount)
                for (i in 0 until clipData.itemCount) {
                    results[i] = clipData.getItemAt(i).uri
                }
            } else if (data.data != null) {
                results = arrayOf(data.data)
            }
        }
        // The callback is called once per call to this method.
        callback.onReceiveValue(results)
    }
}
