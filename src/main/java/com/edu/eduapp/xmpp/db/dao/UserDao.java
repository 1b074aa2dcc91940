/*
 * Stores the profile and XMPP login password of each user who logged in on this device, one row
 * per user_id in the user table. saveUserLogin writes the whole row at login. updateByUser later
 * refreshes only the profile fields that values builds, so the password and telephone saved at
 * login survive server updates. getUserByUserId reads a row back, and updateByUser also uses it to
 * find the existing row.
 */
package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * The IM users that have logged in on this device, with the password of their XMPP login.
 */
public class UserDao {
    private static final String TABLE = "user";
    private static UserDao instance;

    public static synchronized UserDao getInstance() {
        if (instance == null) {
            instance = new UserDao();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return SQLiteHelper.db();
    }

    /** Saves the user that just logged in, password included. */
    public boolean saveUserLogin(User user) {
        ContentValues v = values(user);
        v.put("password", user.getPassword());
        v.put("telephone", user.getTelephone());
        // insert returns the new row id, or -1 on error, so the check is true on success.
        return db().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE) >= 0;
    }

    /** Updates the stored user's profile from the server's copy; keeps its password. */
    public boolean updateByUser(User user) {
        // Also returns false when no stored row exists or when the update touches no row.
        if (user == null || user.getUserId() == null) {
            return false;
        }
        User old = getUserByUserId(user.getUserId());
        if (old == null) {
            return false;
        }
        // values() leaves out password and telephone, so the update never writes those columns;
        // copying them into user makes the caller's object match the stored row.
        user.setPassword(old.getPassword());
        user.setTelephone(old.getTelephone());
        return db().update(TABLE, values(user), "user_id = ?", new String[]{user.getUserId()}) > 0;
    }

    public User getUserByUserId(String userId) {
        try (Cursor c = db().query(TABLE, null, "user_id = ?", new String[]{userId}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            User u = new User();
            // Fields not read here keep the User defaults.
            u.setUserId(userId);
            u.setNickName(c.getString(c.getColumnIndexOrThrow("nick_name")));
            u.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
            u.setTelephone(c.getString(c.getColumnIndexOrThrow("telephone")));
            u.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
            u.setOfflineNoPushMsg(c.getInt(c.getColumnIndexOrThrow("offline_no_push_msg")));
            return u;
        }
    }

    /**
     * Shared by insert and update; holds only the profile columns.
     */
    private static ContentValues values(User user) {
        ContentValues v = new ContentValues();
        v.put("user_id", user.getUserId());
        v.put("nick_name", user.getNickName());
        v.put("description", user.getDescription());
        v.put("offline_no_push_msg", user.getOfflineNoPushMsg());
        return v;
    }
}
