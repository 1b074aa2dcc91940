/*
 * Builds the intents for message counts, the conversation list, login data, the alumni-circle
 * count and group name and size changes, and hands each to send. send scopes every broadcast to
 * this app's own package and drops it when the context is null. CardCastUiUpdateUtil and
 * MucGroupUpdateUtil use send too. UpdateUnReadReceiver answers the three count actions and the
 * login-data action with the same reload.
 */
package com.edu.eduapp.xmpp.broadcast;

import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * Broadcasts of the message counts and lists (to the main screen and the messages tab) and of
 * group name and size changes (to the open group chat).
 */
public class MsgBroadcast {
    public static final String ACTION_MSG_UI_UPDATE = "com.edu.yschuanyin.action.msg_ui_update";
    public static final String ACTION_MSG_NUM_UPDATE = "com.edu.yschuanyin.intent.action.msg_num_update";
    public static final String ACTION_MSG_NUM_UPDATE_NEW_FRIEND = "com.edu.yschuanyin.intent.action.msg_num_update_new_friend";
    public static final String ACTION_MSG_NUM_RESET = "com.edu.yschuanyin.action.msg_num_reset";
    public static final String ACTION_LOGIN_UP_DATA = "com.edu.yschuanyin.action.LOGIN_UP_DATA";
    public static final String ACTION_FX_UPDATE = "com.edu.yschuanyin.action.alumni.new.msg";
    public static final String ACTION_ROOM_NAME = "com.edu.yschuanyin.action.change.group.name";
    public static final String ACTION_ROOM_SIZE = "com.edu.yschuanyin.action.change.group.size";
    /**
     * Read only by receivers of ACTION_MSG_NUM_UPDATE; the other actions do not put it.
     */
    public static final String EXTRA_NUM_OPERATION = "msg_num_operation";   // true: add, false: subtract
    /**
     * Shared by two actions: ACTION_MSG_NUM_UPDATE carries the amount to add or subtract, and
     * ACTION_FX_UPDATE carries the alumni-circle count.
     */
    public static final String EXTRA_NUM_COUNT = "msg_num_count";

    /** The conversation list changed. */
    public static void broadcastMsgUiUpdate(Context context) {
        send(context, new Intent(ACTION_MSG_UI_UPDATE));
    }

    /**
     * UpdateUnReadReceiver reads neither extra for this action; it calls the main screen's reload
     * just as it does for the reset and new-friend actions.
     */
    public static void broadcastMsgNumUpdate(Context context, boolean isAdd, int count) {
        Intent intent = new Intent(ACTION_MSG_NUM_UPDATE);
        intent.putExtra(EXTRA_NUM_OPERATION, isAdd);
        intent.putExtra(EXTRA_NUM_COUNT, count);
        send(context, intent);
    }

    public static void broadcastMsgNumUpdateNewFriend(Context context) {
        send(context, new Intent(ACTION_MSG_NUM_UPDATE_NEW_FRIEND));
    }

    public static void broadcastMsgNumReset(Context context) {
        send(context, new Intent(ACTION_MSG_NUM_RESET));
    }

    /** The user's data changed on the server; the main screen loads it again. */
    public static void loginUpData() {
        // Uses the context stored by SQLiteHelper.init, so before init this is null and send
        // silently drops the broadcast.
        send(SQLiteHelper.getAppContext(), new Intent(ACTION_LOGIN_UP_DATA));
    }

    /** New alumni-circle messages: count. */
    public static void broadcastFXUpdate(Context context, int count) {
        Intent intent = new Intent(ACTION_FX_UPDATE);
        intent.putExtra(EXTRA_NUM_COUNT, count);
        send(context, intent);
    }

    /**
     * The group key here is "group_id", while roomUpdateNumber uses "group_jid". A receiver
     * handling both must read each action's own key.
     */
    public static void roomUpdateName(Context context, String roomJid, String name) {
        Intent intent = new Intent(ACTION_ROOM_NAME);
        intent.putExtra("group_id", roomJid);
        intent.putExtra("group_name", name);
        send(context, intent);
    }

    /**
     * The size comes before the jid, the reverse of roomUpdateName's order.
     */
    public static void roomUpdateNumber(Context context, int size, String roomJid) {
        Intent intent = new Intent(ACTION_ROOM_SIZE);
        intent.putExtra("group_size", size);
        intent.putExtra("group_jid", roomJid);
        send(context, intent);
    }

    /**
     * Package-private so the other helpers in this package can reuse it. setPackage limits
     * delivery to receivers inside this app, and a null context sends nothing, with no error.
     */
    static void send(Context context, Intent intent) {
        if (context != null) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
