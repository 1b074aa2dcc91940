package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.AttentionUser;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.MucRoom;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The conversations and contacts of each owner: friends, public accounts and groups (roomFlag 1,
 * userId is the room jid), with the last message and unread count of each. "10001" is the owner's
 * new-friends conversation.
 */
public class FriendDao {
    public static final String ID_NEW_FRIEND = "10001";
    private static final String TABLE = "friend";
    private static FriendDao instance;

    public static synchronized FriendDao getInstance() {
        if (instance == null) {
            instance = new FriendDao();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return SQLiteHelper.db();
    }

    public Friend getFriend(String ownerId, String userId) {
        List<Friend> list = query("owner_id = ? AND user_id = ?", new String[]{ownerId, userId}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public void createOrUpdateFriend(Friend friend) {
        db().insertWithOnConflict(TABLE, null, toValues(friend), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFriend(String ownerId, String userId) {
        db().delete(TABLE, "owner_id = ? AND user_id = ?", new String[]{ownerId, userId});
    }

    /** The contact stops being a friend (status 0); the conversation stays. */
    public void removeFriend(String ownerId, String userId) {
        updateFriendStatus(ownerId, userId, 0);
    }

    public void updateFriendStatus(String ownerId, String userId, int status) {
        update("status", status, "owner_id = ? AND user_id = ?", ownerId, userId);
    }

    public List<Friend> getAllFriends(String ownerId) {
        return query("owner_id = ? AND room_flag = 0 AND status = 2 AND user_id != ?", new String[]{ownerId, ID_NEW_FRIEND}, null);
    }

    public List<Friend> getAllRooms(String ownerId) {
        return query("owner_id = ? AND room_flag = 1 AND group_status = 0", new String[]{ownerId}, null);
    }

    public List<Friend> getRooms(String ownerId) {
        return query("owner_id = ? AND room_flag = 1", new String[]{ownerId}, "time_send DESC");
    }

    /** The contacts on the owner's black list. */
    public List<Friend> getBlacklistsToMe(String ownerId) {
        return query("owner_id = ? AND status = -1", new String[]{ownerId}, null);
    }

    /** The conversations that have a message, pinned ones first, then the newest. */
    public List<Friend> getNearlyFriendMsg(String ownerId) {
        return query("owner_id = ? AND content IS NOT NULL", new String[]{ownerId}, "top_time DESC, time_send DESC");
    }

    /** Recent conversations with contacts and groups, without the system ones. */
    public List<Friend> getNearlyFriendMsgNew(String ownerId) {
        return query("owner_id = ? AND content IS NOT NULL AND user_id NOT IN (?, '10000', '1100')",
                new String[]{ownerId, ID_NEW_FRIEND}, "time_send DESC");
    }

    public int getMsgUnReadNumTotal(String ownerId) {
        try (Cursor c = db().rawQuery("SELECT SUM(un_read_num) FROM friend WHERE owner_id = ? AND offline_no_push_msg = 0",
                new String[]{ownerId})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Makes sure the owner has the new-friends conversation. */
    public void checkNewFriend(String ownerId) {
        if (getFriend(ownerId, ID_NEW_FRIEND) == null) {
            Friend friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(ID_NEW_FRIEND);
            friend.setNickName("新的朋友");
            friend.setStatus(2);
            createOrUpdateFriend(friend);
        }
    }

    /** Marks the system conversation userId read for every owner and updates the counts. */
    public void clearNewInfo(Context context, String userId) {
        update("un_read_num", 0, "user_id = ?", userId);
        MsgBroadcast.broadcastMsgNumReset(context);
    }

    /** Shows message as the conversation's last one, not counted as unread (a draft, a message shown again after one). */
    public void updateLastChatMessage(String ownerId, String userId, ChatMessage message) {
        updateLastChatMessage(ownerId, userId, message, false);
    }

    /** Shows message as the conversation's last one; a new incoming one counts as unread. */
    public void updateLastChatMessage(String ownerId, String userId, ChatMessage message, boolean isNew) {
        Friend friend = getFriend(ownerId, userId);
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(userId);
            friend.setNickName(message.getFromUserName());
            friend.setRoomFlag(message.isGroup() ? 1 : 0);
        }
        friend.setType(message.getType());
        friend.setContent(message.getContent());
        friend.setTimeSend(message.getTimeSend());
        if (isNew && !message.isMySend() && message.getType() != 10 && message.getFromUserId() != null
                && !message.getFromUserId().equals(ownerId)) {
            friend.setUnReadNum(friend.getUnReadNum() + 1);
        }
        createOrUpdateFriend(friend);
    }

    /** The conversation's messages were cleared: no last message, nothing unread. */
    public void resetFriendMessage(String ownerId, String userId) {
        ContentValues values = new ContentValues();
        values.putNull("content");
        values.put("type", 0);
        values.put("un_read_num", 0);
        db().update(TABLE, values, "owner_id = ? AND user_id = ?", new String[]{ownerId, userId});
    }

    public void clearFriend(String ownerId, String userId) {
        resetFriendMessage(ownerId, userId);
    }

    public void markUserMessageRead(String ownerId, String userId) {
        update("un_read_num", 0, "owner_id = ? AND user_id = ?", ownerId, userId);
        MsgBroadcast.broadcastMsgNumReset(SQLiteHelper.getAppContext());
    }

    public void updateTopFriend(String userId, long time) {
        update("top_time", time == 0 ? TimeUtils.sk_time_current_time() : time, "user_id = ?", userId);
    }

    public void resetTopFriend(String userId) {
        update("top_time", 0, "user_id = ?", userId);
    }

    public void updateAtMeStatus(String userId, int status) {
        update("is_at_me", status, "user_id = ?", userId);
    }

    public void updateOfflineNoPushMsgStatus(String userId, int status) {
        update("offline_no_push_msg", status, "user_id = ?", userId);
    }

    public void updateChatRecordTimeOut(String userId, double timeOut) {
        ContentValues values = new ContentValues();
        values.put("chat_record_time_out", timeOut);
        db().update(TABLE, values, "user_id = ?", new String[]{userId});
    }

    public void updateDownloadTime(String ownerId, String userId, long time) {
        update("download_time", time, "owner_id = ? AND user_id = ?", ownerId, userId);
    }

    public void updateFriendGroupStatus(String ownerId, String roomJid, int status) {
        update("group_status", status, "owner_id = ? AND user_id = ?", ownerId, roomJid);
    }

    public void updateRoomTalkTime(String ownerId, String roomJid, long talkTime) {
        update("room_talk_time", talkTime, "owner_id = ? AND user_id = ?", ownerId, roomJid);
    }

    public int getRoomTalkTime(String ownerId, String roomJid) {
        Friend friend = getFriend(ownerId, roomJid);
        return friend == null ? 0 : (int) friend.getRoomTalkTime();
    }

    public void updateRoomCreateUserId(String ownerId, String roomJid, String userId) {
        ContentValues values = new ContentValues();
        values.put("room_create_user_id", userId);
        db().update(TABLE, values, "owner_id = ? AND user_id = ?", new String[]{ownerId, roomJid});
    }

    public void updateNickName(String ownerId, String userId, String nickName) {
        ContentValues values = new ContentValues();
        values.put("nick_name", nickName);
        db().update(TABLE, values, "owner_id = ? AND user_id = ?", new String[]{ownerId, userId});
    }

    /** Saves the owner's groups (from ROOM_LIST_HIS) off the main thread, then reports on handler. */
    public void addRooms(Handler handler, String ownerId, List<MucRoom> rooms, OnCompleteListener2 listener) {
        new Thread(() -> {
            int sum = rooms == null ? 0 : rooms.size();
            for (int i = 0; i < sum; i++) {
                MucRoom room = rooms.get(i);
                Friend friend = getFriend(ownerId, room.getJid());
                if (friend == null) {
                    friend = new Friend();
                    friend.setOwnerId(ownerId);
                    friend.setUserId(room.getJid());
                    friend.setTimeSend(TimeUtils.sk_time_current_time());
                }
                friend.setNickName(room.getName());
                friend.setDescription(room.getDesc());
                friend.setRoomId(room.getId());
                friend.setRoomCreateUserId(room.getUserId());
                friend.setRoomNum(room.getUserSize());
                friend.setChatRecordTimeOut(room.getChatRecordTimeOut());
                friend.setRoomFlag(1);
                friend.setStatus(2);
                friend.setGroupStatus(0);
                if (room.getMember() != null) {
                    friend.setRoomTalkTime(room.getMember().getTalkTime());
                    friend.setOfflineNoPushMsg(room.getMember().getOfflineNoPushMsg());
                }
                createOrUpdateFriend(friend);
                int progress = i + 1;
                handler.post(() -> listener.onLoading(progress, sum));
            }
            handler.post(listener::onCompleted);
        }).start();
    }

    /** Saves the owner's friends from the server's friend list. */
    public void addAttentionUsers(String ownerId, List<FriendListBean.DataBean> users, OnCompleteListener2 listener) {
        int sum = users == null ? 0 : users.size();
        for (int i = 0; i < sum; i++) {
            FriendListBean.DataBean user = users.get(i);
            Friend friend = getFriend(ownerId, user.toUserId);
            if (friend == null) {
                friend = new Friend();
                friend.setOwnerId(ownerId);
                friend.setUserId(user.toUserId);
                friend.setTimeCreate(user.createTime);
            }
            friend.setNickName(user.toNickname);
            friend.setStatus(user.blacklist == 1 ? -1 : user.status);
            friend.setTopTime(user.openTopChatTime);
            friend.setOfflineNoPushMsg(user.offlineNoPushMsg);
            friend.setChatRecordTimeOut(user.chatRecordTimeOut);
            createOrUpdateFriend(friend);
            listener.onLoading(i + 1, sum);
        }
        listener.onCompleted();
    }

    /** Saves a followed public account of the follow list. */
    public void createOrUpdatePublicFriend(AttentionUser user) {
        Friend friend = getFriend(user.getUserId(), user.getToUserId());
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(user.getUserId());
            friend.setUserId(user.getToUserId());
            friend.setTimeCreate(user.getCreateTime());
        }
        friend.setNickName(user.getToNickName());
        friend.setRemarkName(user.getRemarkName());
        friend.setMpType(user.getMpType());
        friend.setTopTime(user.getOpenTopChatTime());
        friend.setOfflineNoPushMsg(user.getOfflineNoPushMsg());
        friend.setStatus(8);
        createOrUpdateFriend(friend);
    }

    /** The owner followed the public account user. */
    public void createPublicFriend(User user, String ownerId) {
        Friend friend = getFriend(ownerId, user.getUserId());
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(user.getUserId());
            friend.setTimeCreate(TimeUtils.sk_time_current_time());
        }
        friend.setNickName(user.getNickName());
        friend.setDescription(user.getDescription());
        friend.setAccountSubject(user.getAccountSubject());
        friend.setMpType(user.getMpType());
        friend.setStatus(8);
        createOrUpdateFriend(friend);
    }

    /**
     * The user became a friend: the contact is saved as one and the chat with it starts with a tip
     * saying so.
     */
    public void passFriendMsg(CoreManager coreManager, String userId, String nickName) {
        if (coreManager == null || coreManager.getSelf() == null || TextUtils.isEmpty(userId)) {
            return;
        }
        String ownerId = coreManager.getSelf().getUserId();
        Friend friend = getFriend(ownerId, userId);
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(userId);
            friend.setTimeCreate(TimeUtils.sk_time_current_time());
        }
        friend.setNickName(nickName);
        friend.setStatus(2);
        createOrUpdateFriend(friend);

        ChatMessage tip = new ChatMessage();
        tip.setType(10);
        tip.setContent("你们已经是好友了，开始聊天吧");
        tip.setFromUserId(ownerId);
        tip.setToUserId(userId);
        tip.setMySend(true);
        tip.setMessageState(1);
        tip.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
        tip.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(ownerId, userId, tip)) {
            ListenerManager.getInstance().notifyNewMesssage(ownerId, userId, tip, false);
        }
    }

    private void update(String column, long value, String where, String... args) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db().update(TABLE, values, where, args);
    }

    private List<Friend> query(String where, String[] args, String orderBy) {
        List<Friend> list = new ArrayList<>();
        try (Cursor c = db().query(TABLE, null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    private static ContentValues toValues(Friend f) {
        ContentValues v = new ContentValues();
        v.put("owner_id", f.getOwnerId());
        v.put("user_id", f.getUserId());
        v.put("nick_name", f.getNickName());
        v.put("remark_name", f.getRemarkName());
        v.put("description", f.getDescription());
        v.put("status", f.getStatus());
        v.put("room_flag", f.getRoomFlag());
        v.put("room_id", f.getRoomId());
        v.put("room_create_user_id", f.getRoomCreateUserId());
        v.put("room_my_nick_name", f.getRoomMyNickName());
        v.put("room_talk_time", f.getRoomTalkTime());
        v.put("room_num", f.getRoomNum());
        v.put("group_status", f.getGroupStatus());
        v.put("type", f.getType());
        v.put("content", f.getContent());
        v.put("time_send", f.getTimeSend());
        v.put("time_create", f.getTimeCreate());
        v.put("un_read_num", f.getUnReadNum());
        v.put("top_time", f.getTopTime());
        v.put("offline_no_push_msg", f.getOfflineNoPushMsg());
        v.put("is_at_me", f.getIsAtMe());
        v.put("chat_record_time_out", f.getChatRecordTimeOut());
        v.put("download_time", f.getDownloadTime());
        v.put("is_device", f.getIsDevice());
        v.put("mp_type", f.getMpType());
        v.put("account_subject", f.getAccountSubject());
        v.put("depe_name", f.getDepeName());
        v.put("role_list", f.getRoleList());
        return v;
    }

    private static Friend fromCursor(Cursor c) {
        Friend f = new Friend();
        f.setOwnerId(c.getString(c.getColumnIndexOrThrow("owner_id")));
        f.setUserId(c.getString(c.getColumnIndexOrThrow("user_id")));
        f.setNickName(c.getString(c.getColumnIndexOrThrow("nick_name")));
        f.setRemarkName(c.getString(c.getColumnIndexOrThrow("remark_name")));
        f.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
        f.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        f.setRoomFlag(c.getInt(c.getColumnIndexOrThrow("room_flag")));
        f.setRoomId(c.getString(c.getColumnIndexOrThrow("room_id")));
        f.setRoomCreateUserId(c.getString(c.getColumnIndexOrThrow("room_create_user_id")));
        f.setRoomMyNickName(c.getString(c.getColumnIndexOrThrow("room_my_nick_name")));
        f.setRoomTalkTime(c.getLong(c.getColumnIndexOrThrow("room_talk_time")));
        f.setRoomNum(c.getInt(c.getColumnIndexOrThrow("room_num")));
        f.setGroupStatus(c.getInt(c.getColumnIndexOrThrow("group_status")));
        f.setType(c.getInt(c.getColumnIndexOrThrow("type")));
        f.setContent(c.getString(c.getColumnIndexOrThrow("content")));
        f.setTimeSend(c.getLong(c.getColumnIndexOrThrow("time_send")));
        f.setTimeCreate(c.getLong(c.getColumnIndexOrThrow("time_create")));
        f.setUnReadNum(c.getInt(c.getColumnIndexOrThrow("un_read_num")));
        f.setTopTime(c.getLong(c.getColumnIndexOrThrow("top_time")));
        f.setOfflineNoPushMsg(c.getInt(c.getColumnIndexOrThrow("offline_no_push_msg")));
        f.setIsAtMe(c.getInt(c.getColumnIndexOrThrow("is_at_me")));
        f.setChatRecordTimeOut(c.getDouble(c.getColumnIndexOrThrow("chat_record_time_out")));
        f.setDownloadTime(c.getLong(c.getColumnIndexOrThrow("download_time")));
        f.setIsDevice(c.getInt(c.getColumnIndexOrThrow("is_device")));
        f.setMpType(c.getInt(c.getColumnIndexOrThrow("mp_type")));
        f.setAccountSubject(c.getString(c.getColumnIndexOrThrow("account_subject")));
        f.setDepeName(c.getString(c.getColumnIndexOrThrow("depe_name")));
        f.setRoleList(c.getString(c.getColumnIndexOrThrow("role_list")));
        return f;
    }
}
