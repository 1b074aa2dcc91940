package com.edu.eduapp.xmpp.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcast: the user's contacts changed (friend added, removed, black-listed); contact lists load
 * again.
 */
public class CardCastUiUpdateUtil {
    public static final String ACTION_UPDATE_UI = "com.edu.yschuanyin.action.cardcast.update_ui";

    public static void broadcastUpdateUi(Context context) {
        // Goes through MsgBroadcast.send, so only this app receives it, and nothing is sent
        // without a context.
        MsgBroadcast.send(context, new Intent(ACTION_UPDATE_UI));
    }
}
