package com.edu.eduapp.xmpp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.function.home.MainActivity;

/**
 * The main screen's receiver of changes of the phone's time: the IM clock is set from the server
 * again.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    private final MainActivity main;

    public TimeChangeReceiver(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked: every intent this receiver gets runs the check, so the filter
        // it is registered with decides which changes count.
        main.checkTime();
    }
}
