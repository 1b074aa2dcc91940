package com.edu.eduapp.xmpp.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcast: the user's groups changed (created, joined, left); group lists load again.
 */
public class MucGroupUpdateUtil {
    public static final String ACTION_UPDATE = "com.edu.yschuanyin.action.muc_group.update_ui";

    public static void broadcastUpdateUi(Context context) {
        // Goes through MsgBroadcast.send, so only this app receives it, and nothing is sent
        // without a context.
        MsgBroadcast.send(context, new Intent(ACTION_UPDATE));
    }
}
