/*
 * Stores the gaps in a group's local chat history that still wait to be fetched from the server,
 * one row per gap in msg_roam_task, keyed by owner and group user id. A gap is created with its
 * start and end times. getFriendLastMsgRoamTask reads gaps back newest first,
 * updateMsgRoamTaskEndTime narrows a gap as older pages arrive, and deleteMsgRoamTask removes it
 * by task id once it is filled. Every call goes straight through SQLiteHelper.db(), so the
 * instance holds no state of its own.
 */
package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.edu.eduapp.xmpp.bean.MsgRoamTask;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

/**
 * The gaps in each group's local history that are still to be fetched from the server.
 */
public class MsgRoamTaskDao {
    private static final String TABLE = "msg_roam_task";
    private static MsgRoamTaskDao instance;

    /**
     * Lazily creates the one shared instance; synchronized so that two threads calling at once
     * cannot build two.
     */
    public static synchronized MsgRoamTaskDao getInstance() {
        if (instance == null) {
            instance = new MsgRoamTaskDao();
        }
        return instance;
    }

    /** Records a gap: the group's messages between startTime and endTime (seconds). */
    public void createMsgRoamTask(String ownerId, String userId, double startTime, double endTime) {
        ContentValues v = new ContentValues();
        v.put("owner_id", ownerId);
        v.put("user_id", userId);
        v.put("start_time", startTime);
        v.put("end_time", endTime);
        SQLiteHelper.db().insert(TABLE, null, v);
    }

    /** The newest gap of the group; null when there is none. */
    public MsgRoamTask getFriendLastMsgRoamTask(String ownerId, String userId) {
        // Sorting by end_time DESC with limit "1" picks the gap that reaches latest: with gaps
        // 100–200 and 300–400 it returns the 300–400 one.
        try (Cursor c = SQLiteHelper.db().query(TABLE, null, "owner_id = ? AND user_id = ?", new String[]{ownerId, userId},
                null, null, "end_time DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            MsgRoamTask task = new MsgRoamTask();
            // task_id is read from the row, since createMsgRoamTask never sets it.
            task.setTaskId(c.getLong(c.getColumnIndexOrThrow("task_id")));
            task.setOwnerId(ownerId);
            task.setUserId(userId);
            task.setStartTime(c.getDouble(c.getColumnIndexOrThrow("start_time")));
            task.setEndTime(c.getDouble(c.getColumnIndexOrThrow("end_time")));
            return task;
        }
    }

    /** The gap was fetched down to endTime. */
    public void updateMsgRoamTaskEndTime(String ownerId, String userId, long taskId, double endTime) {
        ContentValues v = new ContentValues();
        v.put("end_time", endTime);
        // The owner and user terms keep a task id from another group from matching; in that case
        // no row matches and nothing changes.
        SQLiteHelper.db().update(TABLE, v, "owner_id = ? AND user_id = ? AND task_id = ?",
                new String[]{ownerId, userId, String.valueOf(taskId)});
    }

    public void deleteMsgRoamTask(String ownerId, String userId, long taskId) {
        SQLiteHelper.db().delete(TABLE, "owner_id = ? AND user_id = ? AND task_id = ?",
                new String[]{ownerId, userId, String.valueOf(taskId)});
    }
}
