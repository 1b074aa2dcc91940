/*
 * Handles taps on push notifications: it parses the "myJson" extra into a PushExtra and opens the
 * screen its pushType names. If the app is not active, most types are handed to
 * MyApplication.startApp together with the raw JSON. Otherwise the matching activity is started at
 * once. Chat types first check the IM login state, and official-account types are passed to
 * PushUtil.subscribeIntent.
 */
package com.edu.eduapp.third.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.function.home.vmsg.contact.add.NewFriendActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.pushlib.EduReceiver;
import com.google.gson.Gson;

public class PushReceiver extends EduReceiver {
    public static final String TAG = "PushReceiver";

    /**
     * A single Gson instance, reused for every tap.
     */
    private Gson gson = new Gson();

    /**
     * Static and mutable. It is written only in the SUBSCRIBE_IMPT branch while the app is active,
     * and it keeps its last value until the next such push.
     */
    public static String SUBSCRIBE_MSG_ID = "";

    /**
     * Returns without doing anything when there are no extras, when myJson is empty or cannot be
     * parsed, or when no imAccount is stored.
     */
    @Override
    protected void onclickNoticeBar(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String myJson = bundle.getString("myJson");
        Log.e(TAG, "onclickNoticeBar: myJson:" + myJson);
        if (TextUtils.isEmpty(myJson)) {
            return;
        }
        PushExtra message;
        // A parse failure ends the handling with no log entry.
        try {
            message = gson.fromJson(myJson, PushExtra.class);
        } catch (Exception e) {
            return;
        }

        Intent viewIntent;
        String loginUserId = UserSPUtil.getString(context, "imAccount");
        if (TextUtils.isEmpty(loginUserId)) {
            return;
        }
        // If the sender is not found in the local friend table, a placeholder Friend is built that
        // carries only the sender id and the owner id. This keeps the friend extras below from
        // being null.
        Friend friend = FriendDao.getInstance().getFriend(loginUserId, message.getFromUser());
        if (friend == null) {
            friend = new Friend(); // 不能为空，会报错
            friend.setUserId(message.getFromUser());
            friend.setOwnerId(loginUserId);
        }

        viewIntent = new Intent();
        // Chooses between two paths. When the app is inactive, the push type and the raw JSON go
        // to startApp. When it is active, the screen is opened directly.
        boolean appIsActive = MyApplication.getInstance().getAppIsActive();
        // A switch on a null String throws NullPointerException, so the payload must carry a
        // pushType.
        switch (message.getPushType()) { // 消息类型(网页，单聊，群聊，新朋友，消息，公众号)
            case PushExtra.GROUP: // 群聊
                if (!appIsActive) {
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else {
                    // Any imStatus other than 1 brings MainActivity to the top of a new or cleared
                    // task and sends the error broadcast. The chat screen is then skipped.
                    if (UserSPUtil.getInt(context, "imStatus") != 1) { // 未登录im
                        try {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);
                            context.sendBroadcast(new Intent("com.edu.yschuanyinpush_msg_error"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    Log.e(TAG, "printBundle: 群聊");
                    viewIntent.setClass(context, MucChatActivity.class);
                    viewIntent.putExtra("userId", friend.getUserId());
                    viewIntent.putExtra("nickName", friend.getNickName());
                    viewIntent.putExtra("is_notification_bar_coming", true);
                    MyApplication.getInstance().startIntent(viewIntent);
                }
                break;
            case PushExtra.CHAT: // 单聊
                // Unlike the group case, a single chat is dropped entirely when the user is not
                // logged in, whether or not the app is active.
                if (UserSPUtil.notLogin(context)) {
                    return;
                }
                if (!appIsActive) {
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else {
                    if (UserSPUtil.getInt(context, "imStatus") != 1) { // 未登录im
                        try {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);
                            context.sendBroadcast(new Intent("com.edu.yschuanyinpush_msg_error"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    Log.e(TAG, "printBundle: 单聊");
                    viewIntent.setClass(context, ChatActivity.class);
                    // The whole Friend object is passed, unlike the group case, which passes only
                    // the id and nickname.
                    viewIntent.putExtra("friend", friend);
                    viewIntent.putExtra("is_notification_bar_coming", true);
                    MyApplication.getInstance().startIntent(viewIntent);
                }
                break;
            case PushExtra.NEW: // 新的朋友
                if (!appIsActive) {
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else {
                    // Uses the application instance as the context, where the other cases use the
                    // receiver's context.
                    viewIntent.setClass(MyApplication.getInstance(), NewFriendActivity.class);
                    MyApplication.getInstance().startIntent(viewIntent);
                }
                break;
            case PushExtra.ALUMNI: // 本校友圈，消息
                if (!appIsActive) {
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else {
                    viewIntent.setClass(context, MsgNtfActivity.class);
                    MyApplication.getInstance().startIntent(viewIntent);
                }
                break;
            // Opens the page without checking login or whether the app is active.
            case PushExtra.URL: // 跳转网页
                viewIntent.setClass(context, WebViewActivity.class);
                viewIntent.putExtra("url", message.getUrl());
                MyApplication.getInstance().startIntent(viewIntent);
                break;
            case PushExtra.SUBSCRIBE: // 公众号推送(非强制)
                Log.e(TAG, "printBundle: 公众号");
                if (UserSPUtil.notLogin(context)) {
                    return;
                }
                if (!appIsActive) {
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else {
                    PushUtil.subscribeIntent(context, message);
                }
                break;
            case PushExtra.SUBSCRIBE_IMPT: // 公众号推送(强制)
                if (UserSPUtil.notLogin(context)) {
                    return;
                }
                // When the app is active, the message id is saved before the detail page is
                // opened.
                if (!appIsActive) { // 强制 直接启动app
                    MyApplication.getInstance().startApp(message.getPushType(), myJson);
                } else { // 直接挂载
                    SUBSCRIBE_MSG_ID = message.getMessageId();
                    Log.e(TAG, "printBundle: 弹窗公众号消息");
                    PushUtil.subscribeIntent(context, message);
                }
                break;
            // Unknown codes, NEW_TASK cases aside, are ignored without any action.
            default:
                break;
        }
    }
}
