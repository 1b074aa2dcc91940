// Stand-in for the TalkingData analytics SDK (not served): inert, nothing is reported.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

/**
 * Every method is empty, unlike TalkingData, which reports these events.
 */
public class TalkingDataSDK {
    public static void setVerboseLogDisable() {
    }

    public static void init(Context context, String appId, String channelId, String custom) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
    }

    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
