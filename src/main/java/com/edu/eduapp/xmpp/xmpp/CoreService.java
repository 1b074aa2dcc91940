/*
 * Runs the IM connection as a foreground service and converts between ChatMessage or
 * NewFriendMessage objects and XMPP stanzas. A start intent from getIntent carries the credentials
 * and triggers login on XmppConnectionManager, which calls back onStateChanged and onMessage.
 * Incoming JSON bodies are routed by their type to one-to-one, group or friend-relation handling,
 * stored through the DAOs, then announced via ListenerManager, MsgBroadcast and EventBus. Outgoing
 * messages are completed by prepare, serialised by body and sent with the packet id as stanza id,
 * and the send state is written back to the database. Group joins and leaves run in order on one
 * worker thread, and sRunning exposes the live instance to static callers.
 */
package com.edu.eduapp.xmpp.xmpp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.R;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.bean.EventXMPPJoinGroupFailed;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.broadcast.CardCastUiUpdateUtil;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.call.MessageCallingEvent;
import com.edu.eduapp.xmpp.call.MessageEventMeetingInvited;
import com.edu.eduapp.xmpp.call.MessageEventSipEVent;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.MsgRoamTaskDao;
import com.edu.eduapp.xmpp.db.dao.NewFriendDao;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.helper.FriendHelper;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM core's service: keeps the logged-in user connected to the XMPP server, sends one-to-one,
 * group and friend-relation messages, and saves what arrives (through the DAOs) before handing it
 * to ListenerManager and the broadcasts. MainActivity starts it with getIntent(...); screens bind to
 * it through their CoreManager.
 */
public class CoreService extends Service implements XmppConnectionManager.Listener {
    private static final String TAG = "CoreService";
    private static final String EXTRA_USER_ID = "login_user_id";
    private static final String EXTRA_PASSWORD = "login_password";
    private static final String EXTRA_NICK_NAME = "login_nick_name";
    private static final String CHANNEL_ID = "im_core";
    private static final int NOTIFICATION_ID = 10086;

    /**
     * Set in onCreate and cleared in onDestroy only by the same instance, so an older service
     * never unsets a newer one.
     */
    private static CoreService sRunning;

    private XmppConnectionManager mConnectionManager;
    /**
     * A single thread, so group joins and leaves run one at a time in submission order and never
     * block the caller.
     */
    private final ExecutorService mMucWorker = Executors.newSingleThreadExecutor();
    private String mLoginUserId;
    private String mLoginNickName;
    /**
     * Kept from the last login so relogin can repeat it.
     */
    private String mPassword;

    public static Intent getIntent(Context context, String userId, String password, String nickName) {
        Intent intent = new Intent(context, CoreService.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PASSWORD, password);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        return intent;
    }

    /** Logs out and stops the running service. */
    public static void stopXmppService() {
        CoreService service = sRunning;
        if (service != null) {
            service.logout();
            service.stopSelf();
        }
    }

    /** The running service, or null. */
    public static CoreService getRunning() {
        return sRunning;
    }

    public class CoreServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the database helper before any DAO is used by incoming messages.
        SQLiteHelper.init(this);
        mConnectionManager = new XmppConnectionManager(this);
        sRunning = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so the service is in the foreground before it logs in.
        startInForeground();
        // A sticky restart delivers a null intent, and then no login happens here.
        if (intent != null && intent.hasExtra(EXTRA_USER_ID)) {
            login(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_PASSWORD),
                    intent.getStringExtra(EXTRA_NICK_NAME));
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new CoreServiceBinder();
    }

    @Override
    public void onDestroy() {
        if (sRunning == this) {
            sRunning = null;
        }
        mConnectionManager.logout();
        super.onDestroy();
    }

    /** Connects to the XMPP server of the IM config and logs in as userId. */
    public void login(String userId, String password, String nickName) {
        // This also ends a relogin that comes before any login, while the stored values are still
        // null.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            Log.e(TAG, "login without user or password");
            return;
        }
        mLoginUserId = userId;
        mPassword = password;
        mLoginNickName = nickName;
        // The XMPP host, port and domain all come from the IM config held by CoreManager.
        ConfigBean config = new CoreManager(this, null).getConfig();
        if (config == null || TextUtils.isEmpty(config.XMPPHost)) {
            Log.e(TAG, "no XMPP server in the IM config");
            XmppConnectionManager.mXMPPCurrentState = 3;
            return;
        }
        mConnectionManager.login(config.XMPPHost, config.XMPPPort, config.XMPPDomain, userId, password);
    }

    public void relogin() {
        login(mLoginUserId, mPassword, mLoginNickName);
    }

    public void logout() {
        mConnectionManager.logout();
    }

    public boolean isAuthenticated() {
        return mConnectionManager.isAuthenticated();
    }

    public void setAway(boolean away) {
        mConnectionManager.setAway(away);
    }

    /** Sends message to the user toUserId; its send state is saved and told to the chat screens. */
    public void sendChatMessage(String toUserId, ChatMessage message) {
        prepare(toUserId, message);
        String json = body(message);
        // State 1 means the connection accepted the stanza; state 2 means it did not, or the body
        // could not be built. An encryption failure therefore marks the message failed without
        // sending anything.
        boolean sent = json != null && mConnectionManager.send(buildMessage(userJid(toUserId), Message.Type.chat, json, message.getPacketId()));
        onSendState(toUserId, message, sent ? 1 : 2);
    }

    /** Sends message to the group roomJid; it counts as sent when the group echoes it back. */
    public void sendMucChatMessage(String roomJid, ChatMessage message) {
        prepare(roomJid, message);
        message.setGroup(true);
        String json = body(message);
        // Only failure is recorded here; success waits for the group's echo in onGroupMessage.
        boolean sent = json != null && mConnectionManager.send(buildMessage(roomJid(roomJid), Message.Type.groupchat, json, message.getPacketId()));
        if (!sent) {
            onSendState(roomJid, message, 2);
        }
    }

    public void sendNewFriendMessage(String toUserId, NewFriendMessage message) {
        boolean sent = mConnectionManager.send(buildMessage(userJid(toUserId), Message.Type.chat,
                message.toJsonString(CoreManager.requireSelf(this)), message.getPacketId()));
        // Unlike chat messages, the friend-relation message's state is only passed to listeners,
        // not written through a DAO.
        ListenerManager.getInstance().notifyNewFriendSendStateChange(toUserId, message, sent ? 1 : 2);
    }

    /** Makes a new group named name on the XMPP server, the user its owner; its jid, or null. */
    public String createMucRoom(String name) {
        // The room id is a random UUID with its dashes removed: 32 hex characters.
        String roomJid = UUID.randomUUID().toString().replaceAll("-", "");
        try {
            MultiUserChat muc = muc(roomJid);
            // The user's id becomes the nickname in the room, makeInstant accepts the server's
            // default room configuration, and the group's name is stored as the room subject.
            muc.create(Resourcepart.from(mLoginUserId)).makeInstant();
            muc.changeSubject(name);
            return roomJid;
        } catch (Exception e) {
            Log.e(TAG, "create room failed: " + name, e);
            return null;
        }
    }

    /** Enters the group's chat (off the caller's thread); messages sent since lastSeconds (0: none) are delivered too. */
    public void joinMucChat(String roomJid, long lastSeconds) {
        mMucWorker.execute(() -> join(roomJid, lastSeconds));
    }

    private void join(String roomJid, long lastSeconds) {
        try {
            MultiUserChat muc = muc(roomJid);
            // A room already joined on this connection is left as it is.
            if (muc.isJoined()) {
                return;
            }
            MucEnterConfiguration.Builder builder = muc.getEnterConfigurationBuilder(Resourcepart.from(mLoginUserId));
            if (lastSeconds > 0) {
                // lastSeconds is in seconds and is converted to milliseconds; for example, 1500
                // becomes a Date 1,500,000 ms after the epoch.
                builder.requestHistorySince(new Date(lastSeconds * 1000));
                // The roam task records the requested history window for this room, from
                // lastSeconds to now.
                MsgRoamTaskDao.getInstance().createMsgRoamTask(mLoginUserId, roomJid, lastSeconds,
                        TimeUtils.sk_time_current_time_double());
            } else {
                builder.requestNoHistory();
            }
            muc.join(builder.build());
        } catch (Exception e) {
            Log.e(TAG, "join room failed: " + roomJid, e);
            // Screens learn of the failure through EventBus, because the join ran on the worker
            // thread.
            EventBus.getDefault().post(new EventXMPPJoinGroupFailed(roomJid));
        }
    }

    public void exitMucChat(String roomJid) {
        mMucWorker.execute(() -> {
            try {
                MultiUserChat muc = muc(roomJid);
                if (muc.isJoined()) {
                    muc.leave();
                }
            } catch (Exception e) {
                Log.e(TAG, "leave room failed: " + roomJid, e);
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        MsgBroadcast.broadcastMsgUiUpdate(this);
    }

    @Override
    public void onMessage(Message stanza) {
        try {
            // Bodies are JSON with an integer "type"; a body that cannot be parsed fails here, and
            // the stanza is only logged.
            JSONObject body = JSONObject.parseObject(stanza.getBody());
            int type = body.getIntValue("type");
            // Types 500 to 599 are friend-relation messages, but only outside groups; group
            // stanzas in that range go through group handling.
            if (type >= 500 && type < 600 && stanza.getType() != Message.Type.groupchat) {
                onNewFriendMessage(NewFriendMessage.fromReceived(mLoginUserId, stanza.getBody()));
                return;
            }
            ChatMessage message = new ChatMessage(stanza.getBody());
            if (TextUtils.isEmpty(message.getPacketId())) {
                // Falls back to the stanza id, which this service's buildMessage sets to the
                // packet id when sending.
                message.setPacketId(stanza.getStanzaId());
            }
            if (stanza.getType() == Message.Type.groupchat) {
                onGroupMessage(stanza, message);
            } else {
                // The sender's user id is the local part of the from jid, for example "u1" of
                // "u1@d/res".
                onChatMessage(stanza.getFrom().getLocalpartOrNull().toString(), message);
            }
        } catch (Exception e) {
            Log.e(TAG, "bad message from " + stanza.getFrom() + ": " + stanza.getBody(), e);
        }
    }

    private void onChatMessage(String fromUserId, ChatMessage message) {
        ChatMessageDao dao = ChatMessageDao.getInstance();
        // Decrypted first, so the switch and the DAO see the plain content.
        dao.decryptDES(message);
        switch (message.getType()) {
            case 201: // typing
                ListenerManager.getInstance().notifyNewMesssage(mLoginUserId, fromUserId, message, false);
                return;
            case 26: // read receipt: content is the read message's id
                // Only the read state of the earlier message is updated; the receipt itself is
                // neither saved nor broadcast.
                dao.updateMessageRead(mLoginUserId, fromUserId, message.getContent(), false);
                return;
            case 202: // recall: content is the recalled message's id
                dao.updateMessageBack(mLoginUserId, fromUserId, message.getContent(), message.getFromUserName());
                ListenerManager.getInstance().notifyNewMesssage(mLoginUserId, fromUserId, message, false);
                MsgBroadcast.broadcastMsgUiUpdate(this);
                return;
            case 916: // a member asks the owner to let people in: the request shows in the group it names
                JSONObject invite = JSONObject.parseObject(message.getObjectId());
                String userIds = invite.getString("userIds"), deptIds = invite.getString("codeStr");
                // For example, codeStr "d1,d2" and userIds "u1" give OrgMsgUtil.getMsg(2, 1,
                // sender) followed by the to_confirm string.
                message.setContent(OrgMsgUtil.getMsg(TextUtils.isEmpty(deptIds) ? 0 : deptIds.split(",").length,
                        TextUtils.isEmpty(userIds) ? 0 : userIds.split(",").length, message.getFromUserName())
                        + " " + getString(R.string.to_confirm));
                message.setGroup(true);
                // The request is stored and announced under that group instead of the sender's
                // chat.
                fromUserId = invite.getString("roomJid");
                break;
            default:
                break;
        }
        message.setMySend(false);
        message.setMessageState(1);
        // Listeners, the unread count (+1) and call events follow only when the DAO reports the
        // save as done.
        if (dao.saveNewSingleChatMessage(mLoginUserId, fromUserId, message)) {
            ListenerManager.getInstance().notifyNewMesssage(mLoginUserId, fromUserId, message, message.isGroup());
            MsgBroadcast.broadcastMsgUiUpdate(this);
            MsgBroadcast.broadcastMsgNumUpdate(this, true, 1);
            postCallEvent(fromUserId, message);
        }
    }

    private void onGroupMessage(Message stanza, ChatMessage message) {
        // The room id is the local part of the room jid; the sender's id is taken from the body's
        // fromUserId instead.
        String roomJid = stanza.getFrom().getLocalpartOrNull().toString();
        ChatMessageDao dao = ChatMessageDao.getInstance();
        dao.decryptDES(message);
        message.setGroup(true);
        // The group sends the user's own messages back; a packet id already stored only confirms
        // delivery and is not saved again.
        if (mLoginUserId.equals(message.getFromUserId())) {
            // the group's copy of the user's own message: it was delivered
            ChatMessage mine = dao.findMsgById(mLoginUserId, roomJid, message.getPacketId());
            if (mine != null) {
                if (mine.getMessageState() != 1) {
                    onSendState(roomJid, mine, 1);
                }
                return;
            }
            // An echo of the user's own message with no local copy is saved as sent by the user.
            message.setMySend(true);
        }
        switch (message.getType()) {
            case 201:
            case 26:
                // Typing notices and read receipts in groups are dropped.
                return;
            case 903: // the group was dissolved
                FriendDao.getInstance().updateFriendGroupStatus(mLoginUserId, roomJid, 2);
                ListenerManager.getInstance().notifyDeleteMucRoom(roomJid);
                break;
            case 904: // objectId was removed from the group
                if (mLoginUserId.equals(message.getObjectId())) {
                    FriendDao.getInstance().updateFriendGroupStatus(mLoginUserId, roomJid, 1);
                    ListenerManager.getInstance().notifyMyBeDelete(roomJid);
                }
                break;
            case 901: // objectId's name in the group is now content
                ListenerManager.getInstance().notifyNickNameChanged(roomJid, message.getObjectId(), message.getContent());
                break;
            case 906: // objectId is muted until content (seconds)
                if (mLoginUserId.equals(message.getObjectId())) {
                    // The content is parsed as seconds; a non-numeric value throws, and onMessage
                    // logs and drops the stanza. The value is narrowed to int for the listener.
                    long endTime = Long.parseLong(message.getContent());
                    FriendDao.getInstance().updateRoomTalkTime(mLoginUserId, roomJid, endTime);
                    ListenerManager.getInstance().notifyMyVoiceBanned(roomJid, (int) endTime);
                }
                break;
            default:
                break;
        }
        // Unlike one-to-one messages, no unread-count broadcast is sent here.
        message.setMessageState(1);
        if (dao.saveNewSingleChatMessage(mLoginUserId, roomJid, message)) {
            ListenerManager.getInstance().notifyNewMesssage(mLoginUserId, roomJid, message, true);
            MsgBroadcast.broadcastMsgUiUpdate(this);
        }
    }

    /** A friend-relation message: updates the new-friends list and the contact, then the screens. */
    private void onNewFriendMessage(NewFriendMessage message) {
        NewFriendDao newFriendDao = NewFriendDao.getInstance();
        switch (message.getType()) {
            case 500: // asks to be friends
            case 502:
                message.setState(11);
                break;
            case 501: // accepted
            case 506:
            case 508:
                message.setState(13);
                // Acceptances also promote the request in the new-friends list, add the contact
                // through FriendDao and refresh the contacts screen.
                newFriendDao.ascensionNewFriend(message, 2);
                FriendDao.getInstance().passFriendMsg(new CoreManager(this, null), message.getUserId(), message.getNickName());
                CardCastUiUpdateUtil.broadcastUpdateUi(this);
                break;
            case 503: // follows the user
                message.setState(21);
                break;
            case 504: // removed the user
                message.setState(16);
                FriendHelper.removeAttentionOrFriend(mLoginUserId, message.getUserId());
                break;
            case 505: // black-listed the user
                message.setState(19);
                break;
            case 509: // took the user off the black list
                message.setState(13);
                break;
            default:
                break;
        }
        // Every friend-relation message marks the entry unread and is stored whatever its type;
        // unknown types keep the state they arrived with.
        message.setUnRead(1);
        newFriendDao.createOrUpdateNewFriend(message);
        ChatMessage last = new ChatMessage();
        last.setType(10);
        // For example, nickname "A" with content "hi" gives "A: hi", and with null content just
        // "A"; this line shows as the last message of the new-friends entry.
        last.setContent(message.getNickName() + (message.getContent() == null ? "" : ": " + message.getContent()));
        last.setFromUserId(message.getUserId());
        last.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        FriendDao.getInstance().updateLastChatMessage(mLoginUserId, FriendDao.ID_NEW_FRIEND, last);
        ListenerManager.getInstance().notifyNewFriend(mLoginUserId, message, false);
        MsgBroadcast.broadcastMsgNumUpdateNewFriend(this);
        MsgBroadcast.broadcastMsgUiUpdate(this);
    }

    /** Call and meeting messages also go to the call screens. */
    private void postCallEvent(String fromUserId, ChatMessage message) {
        int type = message.getType();
        if (type == 124) {
            EventBus.getDefault().post(new MessageCallingEvent(message));
        } else if (type == 115 || type == 120 || type == 130) {
            // 120 maps to 3, 115 to 4 and 130 to 5 for MessageEventMeetingInvited.
            EventBus.getDefault().post(new MessageEventMeetingInvited(type == 120 ? 3 : type == 115 ? 4 : 5, message));
        } else if (type >= 100 && type <= 114) {
            // Types 100 to 114 go to the SIP call screens together with the sender's id.
            EventBus.getDefault().post(new MessageEventSipEVent(type, fromUserId, message));
        }
    }

    private void prepare(String toId, ChatMessage message) {
        // Only empty fields are filled, so a message that already has ids or a send time keeps
        // them.
        if (TextUtils.isEmpty(message.getFromUserId())) {
            message.setFromUserId(mLoginUserId);
        }
        if (TextUtils.isEmpty(message.getFromUserName())) {
            message.setFromUserName(mLoginNickName);
        }
        if (TextUtils.isEmpty(message.getToUserId())) {
            message.setToUserId(toId);
        }
        if (TextUtils.isEmpty(message.getPacketId())) {
            // A new packet id is a UUID without dashes; buildMessage also uses it as the stanza
            // id.
            message.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        }
        if (message.getDoubleTimeSend() == 0) {
            message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        }
        message.setMySend(true);
    }

    /** The JSON body of message; an encrypted message carries its content encrypted, or null if that fails. */
    private String body(ChatMessage message) {
        if (message.getIsEncrypt() != 1) {
            return message.toJsonString();
        }
        try {
            // The content is encrypted on a copy, so the caller's message keeps its plain content
            // for display and storage.
            ChatMessage copy = message.clone(false);
            copy.setContent(ChatMessageDao.getInstance().encryptDES(message));
            return copy.toJsonString();
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed, not sent: " + message.getPacketId(), e);
            return null;
        }
    }

    private void onSendState(String friendId, ChatMessage message, int state) {
        message.setMessageState(state);
        // The object, the stored row and the listeners are updated together, so the chat screen
        // and the database agree.
        ChatMessageDao.getInstance().updateMessageSendState(mLoginUserId, friendId, message.getPacketId(), state);
        ListenerManager.getInstance().notifyMessageSendStateChange(message.getPacketId(), state);
    }

    private Message buildMessage(Jid to, Message.Type type, String body, String packetId) {
        // The packet id doubles as the stanza id, so a receiver whose body lacks a packet id can
        // still match the message.
        return StanzaBuilder.buildMessage(packetId).to(to).ofType(type).setBody(body).build();
    }

    private Jid userJid(String userId) {
        // For example, "u1" with domain "d" gives "u1@d"; a malformed result throws an unchecked
        // exception.
        return JidCreate.entityBareFromOrThrowUnchecked(userId + "@" + CoreManager.requireConfig(this).XMPPDomain);
    }

    private EntityBareJid roomJid(String roomJid) {
        return JidCreate.entityBareFromOrThrowUnchecked(roomJid + "@conference." + CoreManager.requireConfig(this).XMPPDomain);
    }

    private MultiUserChat muc(String roomJid) {
        // Looks the room up on whichever connection XmppConnectionManager holds at call time.
        return MultiUserChatManager.getInstanceFor(mConnectionManager.getConnection()).getMultiUserChat(roomJid(roomJid));
    }

    private void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API O a channel must exist before the notification is posted; IMPORTANCE_MIN
            // keeps it as unobtrusive as possible.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IM", NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .build();
        // Makes this a foreground service, shown by this notification under a fixed id.
        startForeground(NOTIFICATION_ID, notification);
    }
}
