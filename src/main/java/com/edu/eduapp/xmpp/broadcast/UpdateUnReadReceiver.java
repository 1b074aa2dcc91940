/*
 * Dispatches the broadcasts the main screen listens to, chosen by action string, to a main-screen
 * method each. The three message-count actions and the login-data action all trigger one count
 * reload and ignore their extras. The alumni-circle action passes its count on. Collection refresh
 * and the system connectivity change each have their own handler, and any other action is ignored.
 */
package com.edu.eduapp.xmpp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.edu.eduapp.function.home.MainActivity;

/**
 * The main screen's receiver of the message counts (MsgBroadcast), the alumni-circle count, the
 * collected emoji and the network state.
 */
public class UpdateUnReadReceiver extends BroadcastReceiver {
    /**
     * Declared here, not in MsgBroadcast, so senders of the emoji-collection refresh must
     * reference this constant.
     */
    public static final String ACTION_COLLECTION_REFRESH = "com.edu.yschuanyinCollectionRefresh";
    private final MainActivity main;

    public UpdateUnReadReceiver(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so an intent without an action is
        // dropped first.
        if (action == null) {
            return;
        }
        switch (action) {
            case MsgBroadcast.ACTION_MSG_NUM_UPDATE:
            case MsgBroadcast.ACTION_MSG_NUM_UPDATE_NEW_FRIEND:
            case MsgBroadcast.ACTION_MSG_NUM_RESET:
            case MsgBroadcast.ACTION_LOGIN_UP_DATA:
                main.updateIMNumData();
                break;
            case MsgBroadcast.ACTION_FX_UPDATE:
                // A broadcast without the extra reaches the main screen as a count of 0.
                main.updateFXNumData(intent.getIntExtra(MsgBroadcast.EXTRA_NUM_COUNT, 0));
                break;
            case ACTION_COLLECTION_REFRESH:
                main.notifyCollectionList();
                break;
            // This is a system broadcast, not one sent through MsgBroadcast.send.
            case ConnectivityManager.CONNECTIVITY_ACTION:
                main.networkStatus();
                break;
            default:
                break;
        }
    }
}
