// Stand-in for the Meizu push SDK (not served): no Meizu push service here, so registration never yields a push id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
