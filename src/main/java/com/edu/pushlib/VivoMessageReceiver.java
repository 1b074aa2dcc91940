/*
 * Receives vivo push callbacks: a clicked notification's skip content is passed through
 * JSONUtil.jsonToData and rebroadcast with action "com.edu.app.push.onclick".
 */
package com.edu.pushlib;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo 回调函数
 *
 */
public class VivoMessageReceiver extends OpenClientPushMessageReceiver {


    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Log.e("PushMessageReceiver", "onNotificationMessageClicked: " + msg.toString());
        EduContants.sendBroadcast(context, JSONUtil.jsonToData(msg.getSkipContent()), "com.edu.app.push.onclick");
    }

    /**
     * Left empty; PushInterface.registerPush reads the regId through getRegId after turnOnPush
     * reports state 0.
     */
    @Override
    public void onReceiveRegId(Context context, String s) {

    }
}
