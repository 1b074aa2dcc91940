/*
 * A single SQLiteOpenHelper serves the IM data, built over the application context saved by init.
 * getInstance fails until init has run, and the DAOs reach the database through db().
 * copyDatabaseFile may place a prepared file from the assets before the first open. onCreate
 * builds every table with IF NOT EXISTS, so it also works over a prepared file, and onUpgrade just
 * runs it again. getDefaultArea reads the area table directly.
 */
package com.edu.eduapp.xmpp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.edu.eduapp.xmpp.bean.Area;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The local IM database: friends and groups, chat messages, new-friend requests, group members, the
 * logged-in user, videos, history gaps to fetch, devices of the account, and areas.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String TAG = "SQLiteHelper";
    public static final String DB_NAME = "edu_im.db";
    /**
     * Raising this calls onUpgrade, which only creates missing tables; columns added to an
     * existing table's statement do not reach databases already on the device.
     */
    private static final int DB_VERSION = 1;

    /**
     * Static and set once: the first non-null context passed to init is kept for the life of the
     * process.
     */
    private static Context appContext;
    private static SQLiteHelper instance;

    private SQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /** Remembers the application context the DAOs open the database with. */
    public static void init(Context context) {
        // Later calls are ignored, so init can be called from several entry points without
        // replacing the stored context.
        if (appContext == null && context != null) {
            // The application context is kept where one exists, so the static field does not hold
            // an Activity alive; the given context is the fallback.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The application context the IM core was started with. */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Synchronized so two threads calling it at once cannot build two helpers over the same file.
     */
    public static synchronized SQLiteHelper getInstance() {
        if (instance == null) {
            if (appContext == null) {
                throw new IllegalStateException("SQLiteHelper.init was not called");
            }
            instance = new SQLiteHelper(appContext);
        }
        return instance;
    }

    /**
     * The first call may open the file and run onCreate or onUpgrade, so it can do disk work.
     * Later calls return the helper's already open database.
     */
    public static SQLiteDatabase db() {
        return getInstance().getWritableDatabase();
    }

    /**
     * Puts the app's prepared IM database (assets/DB_NAME, when the app ships one) in place the
     * first time; without one the tables are made when the database is first opened.
     */
    public static void copyDatabaseFile(Context context) {
        // Calls init itself, so this can be the first IM call made with a context.
        init(context);
        File target = appContext.getDatabasePath(DB_NAME);
        // An existing file is never overwritten, so a copy only happens before the database has
        // ever been created.
        if (target.exists()) {
            return;
        }
        // When no such asset exists, open throws, and the catch below just logs; the database is
        // then built by onCreate on first open.
        try (InputStream in = appContext.getAssets().open(DB_NAME)) {
            File dir = target.getParentFile();
            // If the databases directory cannot be made, nothing is copied and onCreate builds the
            // tables later.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "no prepared database: " + e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keyed by (owner_id, user_id), so each logged-in account keeps its own friend and group
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS friend (owner_id TEXT NOT NULL, user_id TEXT NOT NULL, nick_name TEXT,"
                + " remark_name TEXT, description TEXT, status INTEGER DEFAULT 0, room_flag INTEGER DEFAULT 0, room_id TEXT,"
                + " room_create_user_id TEXT, room_my_nick_name TEXT, room_talk_time INTEGER DEFAULT 0, room_num INTEGER DEFAULT 0,"
                + " group_status INTEGER DEFAULT 0, type INTEGER DEFAULT 0, content TEXT, time_send INTEGER DEFAULT 0,"
                + " time_create INTEGER DEFAULT 0, un_read_num INTEGER DEFAULT 0, top_time INTEGER DEFAULT 0,"
                + " offline_no_push_msg INTEGER DEFAULT 0, is_at_me INTEGER DEFAULT 0, chat_record_time_out REAL DEFAULT 0,"
                + " download_time INTEGER DEFAULT 0, is_device INTEGER DEFAULT 0, mp_type INTEGER DEFAULT 0, account_subject TEXT, depe_name TEXT,"
                + " role_list TEXT, PRIMARY KEY (owner_id, user_id))");
        // UNIQUE (owner_id, friend_id, packet_id) rejects a second copy of a message, and insert
        // then returns -1. SQLite treats NULL packet_ids as distinct, so rows with no packet id
        // are never rejected. time_send is REAL so that paging can compare fractional send times.
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT NOT NULL,"
                + " friend_id TEXT NOT NULL, packet_id TEXT, type INTEGER, content TEXT, from_user_id TEXT, from_user_name TEXT,"
                + " to_user_id TEXT, object_id TEXT, time_send REAL, is_encrypt INTEGER DEFAULT 0, is_my_send INTEGER DEFAULT 0,"
                + " message_state INTEGER DEFAULT 0, is_upload INTEGER DEFAULT 0, upload_schedule INTEGER DEFAULT 0,"
                + " is_download INTEGER DEFAULT 0, file_path TEXT, file_size INTEGER DEFAULT 0, time_len INTEGER DEFAULT 0,"
                + " location_x TEXT, location_y TEXT, is_read_del INTEGER DEFAULT 0, delete_time INTEGER DEFAULT 0,"
                + " send_read INTEGER DEFAULT 0, read_persons INTEGER DEFAULT 0, from_id TEXT, to_id TEXT,"
                + " is_group INTEGER DEFAULT 0, meeting_room_id TEXT, meeting_room_jid TEXT, meeting_room_name TEXT,"
                + " geographic_str TEXT, file_type_name TEXT, UNIQUE (owner_id, friend_id, packet_id))");
        // One row per (owner_id, user_id): each pair of users has a single new-friend row.
        db.execSQL("CREATE TABLE IF NOT EXISTS new_friend (owner_id TEXT NOT NULL, user_id TEXT NOT NULL, nick_name TEXT,"
                + " packet_id TEXT, type INTEGER, content TEXT, time_send INTEGER, state INTEGER DEFAULT 0,"
                + " un_read INTEGER DEFAULT 0, mp_type INTEGER DEFAULT 0, PRIMARY KEY (owner_id, user_id))");
        // A member row without a role gets 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_member (room_id TEXT NOT NULL, user_id TEXT NOT NULL, user_name TEXT,"
                + " card_name TEXT, role INTEGER DEFAULT 3, create_time INTEGER DEFAULT 0, PRIMARY KEY (room_id, user_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS user (user_id TEXT PRIMARY KEY, nick_name TEXT, password TEXT,"
                + " telephone TEXT, description TEXT, offline_no_push_msg INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS video_file (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT,"
                + " file_path TEXT, file_size INTEGER, file_length INTEGER, create_time TEXT)");
        // start_time and end_time are REAL, like chat_message.time_send, so a gap can be compared
        // with message send times.
        db.execSQL("CREATE TABLE IF NOT EXISTS msg_roam_task (task_id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT,"
                + " user_id TEXT, start_time REAL, end_time REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS machine (machine_name TEXT PRIMARY KEY, is_online INTEGER DEFAULT 0,"
                + " send_times INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS area (id INTEGER PRIMARY KEY, parent_id INTEGER, type INTEGER, name TEXT,"
                + " is_default INTEGER DEFAULT 0)");
    }

    /**
     * Runs onCreate again; since every statement uses IF NOT EXISTS, existing tables and their
     * data are left as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** The default area of a type (2 province, 3 city, 4 district) under parentId; null when none. */
    public static Area getDefaultArea(int type, int parentId) {
        // is_default DESC puts a flagged row first; otherwise the lowest id wins. Example: rows id
        // 9 (default 1) and id 5 (default 0) give 9, while if neither is flagged, 5 is returned.
        // The cursor is closed by try-with-resources.
        try (Cursor c = db().rawQuery("SELECT id, parent_id, type, name FROM area WHERE type = ? AND parent_id = ?"
                + " ORDER BY is_default DESC, id LIMIT 1", new String[]{String.valueOf(type), String.valueOf(parentId)})) {
            // moveToFirst is false when no row matches the type and parent, and the method then
            // returns null.
            if (c.moveToFirst()) {
                return new Area(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3));
            }
        }
        return null;
    }
}
