/*
 * Abstract broadcast receiver that hands every intent it receives, whatever its action, straight
 * to the subclass's onclickNoticeBar method.
 */
package com.edu.pushlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 点击通知栏回调接口
 */
public abstract class EduReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onclickNoticeBar(context, intent);
    }

    protected abstract void onclickNoticeBar(Context context, Intent intent);

}
