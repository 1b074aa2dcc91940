/*
 * Caches each group's member list in room_member, one row per room id and user id.
 * saveSingleRoomMember writes or replaces one member and getSingleRoomMember reads it back. The
 * update and delete calls work on the same room and user pair, and deleteRoomMemberTable clears a
 * whole room. Each call works through SQLiteHelper.db(), and no state is kept in the instance.
 */
package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.edu.eduapp.xmpp.bean.RoomMember;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * The members of each group (by the server's room id) as last loaded.
 */
public class RoomMemberDao {
    private static final String TABLE = "room_member";
    private static RoomMemberDao instance;

    public static synchronized RoomMemberDao getInstance() {
        if (instance == null) {
            instance = new RoomMemberDao();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return SQLiteHelper.db();
    }

    public void saveSingleRoomMember(String roomId, RoomMember member) {
        ContentValues v = new ContentValues();
        v.put("room_id", roomId);
        v.put("user_id", member.getUserId());
        v.put("user_name", member.getUserName());
        v.put("card_name", member.getCardName());
        v.put("role", member.getRole());
        v.put("create_time", member.getCreateTime());
        // When the row clashes with a unique key of the table it is deleted and rebuilt from
        // member alone; otherwise this is a plain insert.
        db().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public RoomMember getSingleRoomMember(String roomId, String userId) {
        try (Cursor c = db().query(TABLE, null, "room_id = ? AND user_id = ?", new String[]{roomId, userId},
                null, null, null)) {
            // An unknown room and user pair gives null rather than an empty member.
            if (!c.moveToFirst()) {
                return null;
            }
            RoomMember m = new RoomMember();
            // The room and user ids are set from the arguments, not read from the row.
            m.setRoomId(roomId);
            m.setUserId(userId);
            m.setUserName(c.getString(c.getColumnIndexOrThrow("user_name")));
            m.setCardName(c.getString(c.getColumnIndexOrThrow("card_name")));
            m.setRole(c.getInt(c.getColumnIndexOrThrow("role")));
            m.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
            return m;
        }
    }

    public void updateRoomMemberRole(String roomId, String userId, int role) {
        ContentValues v = new ContentValues();
        v.put("role", role);
        db().update(TABLE, v, "room_id = ? AND user_id = ?", new String[]{roomId, userId});
    }

    public void deleteRoomMember(String roomId, String userId) {
        db().delete(TABLE, "room_id = ? AND user_id = ?", new String[]{roomId, userId});
    }

    public void deleteRoomMemberTable(String roomId) {
        // Removes only the rows of this room; the table and the other rooms stay.
        db().delete(TABLE, "room_id = ?", new String[]{roomId});
    }
}
