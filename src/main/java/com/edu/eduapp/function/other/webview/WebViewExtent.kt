/*
 * Tears down a nullable X5 WebView; failures during cleanup are printed, not thrown.
 */
package com.edu.eduapp.function.other.webview

import com.tencent.smtt.sdk.WebView

fun WebView?.onDestroy() {
    try {
        this?.stopLoading()
        this?.removeAllViewsInLayout()
        this?.removeAllViews()
        this?.webViewClient = null
    }catch (t:Throwable){
        t.printStackTrace()
    }
}
