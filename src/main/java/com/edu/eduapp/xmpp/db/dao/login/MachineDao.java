package com.edu.eduapp.xmpp.db.dao.login;

import android.content.ContentValues;

import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * The user's other devices (multi-device login) and whether each was last seen online.
 */
public class MachineDao {
    private static MachineDao instance;

    public static synchronized MachineDao getInstance() {
        if (instance == null) {
            instance = new MachineDao();
        }
        return instance;
    }

    /** After a logout no other device is known to be online. */
    public void resetMachineStatus() {
        ContentValues v = new ContentValues();
        v.put("is_online", 0);
        v.put("send_times", 0);
        SQLiteHelper.db().update("machine", v, null, null);
    }
}
