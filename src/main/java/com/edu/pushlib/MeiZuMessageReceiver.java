/*
 * Handles Meizu push callbacks, acting on only two of them: a successful registration passes the
 * push ID to PushInterface, and a notification click is relayed in-app as an EDU_PUSH_ONCLICK
 * broadcast. All other callbacks are left empty.
 */
package com.edu.pushlib;

import android.content.Context;
import android.os.Bundle;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MeiZuMessageReceiver extends MzPushMessageReceiver {
    private  static  final String TAG="MeiZuMessageReceiver";



    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        //返回结果里 code=200表示注册成功
        if ("200".equals(registerStatus.code)) {

            // Only a "200" code passes the ID on; any other code stores nothing.
            PushInterface.getInstance().setUniqueValue(registerStatus.getPushId());
        }


    }

    /**
     * Arrival is ignored; the in-app broadcast is sent only when the user taps the notification.
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // The custom content goes through the same JSONUtil parsing as non-OPPO taps in
        // HmsOppoActivity, so receivers see only the "myJson" value, or an empty bundle if parsing
        // fails.
        Bundle b = JSONUtil.jsonToData(mzPushMessage.getSelfDefineContentString());
        EduContants.sendBroadcast(context, b,EduContants.EDU_PUSH_ONCLICK);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {

    }

}
