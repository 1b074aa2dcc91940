/*
 * Wraps the TalkingData analytics SDK: init configures it, and the other methods report custom
 * events and page start and end times using the application context from MyApplication rather than
 * a passed one.
 */
package com.edu.eduapp.koltin

import android.content.Context
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.tendcloud.tenddata.TalkingDataSDK

object TalkingTools {
    /**
     * 初始化方法
     */
    fun init(context: Context) {
        TalkingDataSDK.setVerboseLogDisable()
        TalkingDataSDK.init(
            context,
            "YOUR_TALKINGDATA_APP_ID",
            context.getString(R.string.app_name),
            context.getString(R.string.app_name)
        )
        // Lets the SDK also report crashes from uncaught exceptions.
        TalkingDataSDK.setReportUncaughtExceptions(true)
    }

    /**
     * 统计指定事件ID上报
     */
    fun onEventCount(eventId: String) {
        // Each event carries one attribute, App Name, holding the app's name string.
        val eventMap = HashMap<String, Any>()
        val appName =
            MyApplication.getContext().getString(R.string.app_name)
        eventMap["App Name"] = appName
        TalkingDataSDK.onEvent(MyApplication.getContext(), eventId, eventMap)
    }

    /**
     * 页面开始统计
     */
    fun onEventTimeStart(pageName: String) {
        // Pair with onEventTimeEnd using the same pageName so the SDK can time the page.
        TalkingDataSDK.onPageBegin(MyApplication.getContext(), pageName)
    }

    /**
     * 页面结束统计
     */
    fun onEventTimeEnd(pageName: String) {
        TalkingDataSDK.onPageEnd(MyApplication.getContext(), pageName)
    }
}
