/*
 * Keeps one row per other user in new_friend, holding the latest friend-relation message and the
 * state it left, and reads the rows back newest first. createOrUpdateNewFriend merges an incoming
 * message with the stored row before replacing it. The state, unread and delete calls edit rows in
 * place, and ascensionNewFriend hands the user over to FriendDao as a contact. Every read goes
 * through query, which maps each column onto a NewFriendMessage and orders by time_send
 * descending; find relies on that order to take the newest row.
 */
package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "new friends" list: the latest friend-relation message with each other user and the state it
 * left (see NewFriendMessage).
 */
public class NewFriendDao {
    private static final String TABLE = "new_friend";
    private static NewFriendDao instance;

    public static synchronized NewFriendDao getInstance() {
        if (instance == null) {
            instance = new NewFriendDao();
        }
        return instance;
    }

    /**
     * Asked of SQLiteHelper on each call rather than kept in a field.
     */
    private SQLiteDatabase db() {
        return SQLiteHelper.db();
    }

    /** Saves the message as the row of its user; a message without a state keeps the row's. */
    public void createOrUpdateNewFriend(NewFriendMessage message) {
        if (message == null) {
            return;
        }
        NewFriendMessage old = find(message.getOwnerId(), message.getUserId());
        // State 0 is taken as "no state": if the stored row says 19 and the new message carries 0,
        // the message is set to 19 before saving, so the caller's object also ends with 19. A
        // message with no stored row keeps 0.
        if (message.getState() == 0 && old != null) {
            message.setState(old.getState());
        }
        ContentValues v = new ContentValues();
        v.put("owner_id", message.getOwnerId());
        v.put("user_id", message.getUserId());
        v.put("nick_name", message.getNickName());
        v.put("packet_id", message.getPacketId());
        v.put("type", message.getType());
        v.put("content", message.getContent());
        v.put("time_send", message.getTimeSend());
        v.put("state", message.getState());
        v.put("un_read", message.getUnRead());
        v.put("mp_type", message.getMpType());
        // CONFLICT_REPLACE deletes any row that clashes with a unique key of the table and inserts
        // this one. Every column is written from the message, so a replaced row keeps nothing the
        // message lacks.
        db().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Sets the state of the rows of the user. */
    public void changeNewFriendState(String userId, int state) {
        ContentValues v = new ContentValues();
        v.put("state", state);
        // Matches on user_id alone, so the rows of that user under every owner_id change.
        db().update(TABLE, v, "user_id = ?", new String[]{userId});
    }

    /** The user of message is now a contact of its owner with the friend status given (2 friend). */
    public void ascensionNewFriend(NewFriendMessage message, int friendStatus) {
        FriendDao dao = FriendDao.getInstance();
        // An existing contact keeps its other fields; only the nick name and status are
        // overwritten.
        Friend friend = dao.getFriend(message.getOwnerId(), message.getUserId());
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(message.getOwnerId());
            friend.setUserId(message.getUserId());
            // A new contact gets its creation time set now; an existing one keeps its own.
            friend.setTimeCreate(TimeUtils.sk_time_current_time());
        }
        friend.setNickName(message.getNickName());
        friend.setStatus(friendStatus);
        dao.createOrUpdateFriend(friend);
    }

    public void deleteNewFriend(String userId) {
        db().delete(TABLE, "user_id = ?", new String[]{userId});
    }

    public List<NewFriendMessage> getAllNewFriendMsg(String ownerId) {
        return query("owner_id = ?", new String[]{ownerId});
    }

    /** The users who put the logged-in user on their black list (state 19). */
    public List<NewFriendMessage> getBlackList() {
        // No owner filter: rows of every owner_id with state 19 come back, newest first.
        return query("state = 19", null);
    }

    public int getAllFriendUnRead(String ownerId) {
        // Counts only rows whose un_read is exactly 1. COUNT(*) still yields one row holding 0
        // when nothing matches, and the fallback 0 covers a cursor with no row.
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM new_friend WHERE owner_id = ? AND un_read = 1",
                new String[]{ownerId})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void resetAllNewFriendUnRead(String ownerId) {
        ContentValues v = new ContentValues();
        v.put("un_read", 0);
        // Clears the unread mark on all rows of the owner, whatever their state.
        db().update(TABLE, v, "owner_id = ?", new String[]{ownerId});
    }

    private NewFriendMessage find(String ownerId, String userId) {
        List<NewFriendMessage> list = query("owner_id = ? AND user_id = ?", new String[]{ownerId, userId});
        // With more than one matching row the first is taken, which is the latest by time_send.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<NewFriendMessage> query(String where, String[] args) {
        List<NewFriendMessage> list = new ArrayList<>();
        // A null where and null args select the whole table. Columns are read by name, so a column
        // the table lacks makes getColumnIndexOrThrow throw IllegalArgumentException.
        try (Cursor c = db().query(TABLE, null, where, args, null, null, "time_send DESC")) {
            while (c.moveToNext()) {
                NewFriendMessage m = new NewFriendMessage();
                m.setOwnerId(c.getString(c.getColumnIndexOrThrow("owner_id")));
                m.setUserId(c.getString(c.getColumnIndexOrThrow("user_id")));
                m.setNickName(c.getString(c.getColumnIndexOrThrow("nick_name")));
                m.setPacketId(c.getString(c.getColumnIndexOrThrow("packet_id")));
                m.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                m.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                m.setTimeSend(c.getLong(c.getColumnIndexOrThrow("time_send")));
                m.setState(c.getInt(c.getColumnIndexOrThrow("state")));
                m.setUnRead(c.getInt(c.getColumnIndexOrThrow("un_read")));
                m.setMpType(c.getInt(c.getColumnIndexOrThrow("mp_type")));
                list.add(m);
            }
        }
        return list;
    }
}
