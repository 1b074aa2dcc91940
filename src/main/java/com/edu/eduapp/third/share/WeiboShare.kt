package com.edu.eduapp.third.share

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * Weibo sharing. The Weibo SDK is not part of this build, so there is nothing to register at
 * start-up; sharing goes to the Weibo client through the system share intent, and reports that
 * Weibo is not installed when it isn't.
 */
object WeiboShare {
    private const val TAG = "WeiboShare"
    const val WEIBO_PACKAGE = "com.sina.weibo"

    @JvmStatic
    fun initSdk(context: Context) {
        // Only logs; nothing has to be registered before share.
        Log.d(TAG, "initSdk: no Weibo SDK, sharing uses the Weibo client")
    }

    fun share(activity: Activity, text: String) {
        // Reuses ShareUtil's install check, so a missing client shows the same not-installed
        // toast.
        ShareUtil.sendToApp(activity, WEIBO_PACKAGE, "微博", text)
    }
}
