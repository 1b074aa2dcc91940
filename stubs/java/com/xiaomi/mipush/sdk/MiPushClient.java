// Stand-in for Xiaomi MiPush's client (vendor push SDK, not served): no Xiaomi push service here, so registration never yields a reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
