package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A utility class for managing room-related preferences using SharedPreferences.
 * <p>
 * This class provides methods to store and retrieve strings and booleans
 * associated with room information.
 * </p>
 */
public class RoomSPUtil {
    /**
     * All three methods share this one private preferences file, so a key written by putBoolean is
     * read back by getBoolean only when the same key string is used.
     */
    private static final String FILE_NAME = "room_info";

    /**
     * Stores a string value in the room preferences.
     *
     * @param context the context used to access the preferences
     * @param key     the key for the string value
     * @param value   the string value to store
     */
    public static void putString(final Context context, String key, String value) {
        // A null context makes the write a silent no-op rather than a crash; callers get no signal
        // that nothing was stored.
        if (context == null) return;
        SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        mShare.putString(key, value);
        // apply() commits to memory at once and writes to disk asynchronously, so a read right
        // after returns the new value even before the file is flushed.
        mShare.apply();
    }

    /**
     * Stores a boolean value in the room preferences.
     *
     * @param context the context used to access the preferences
     * @param key     the key for the boolean value
     * @param value   the boolean value to store
     */
    public static void putBoolean(final Context context, String key, boolean value) {
        if (context == null) return;
        SharedPreferences.Editor mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        mShare.putBoolean(key, value);
        mShare.apply();
    }

    /**
     * Retrieves a boolean value from the room preferences.
     * Returns false if the context is null or the key is not found.
     *
     * @param context the context used to access the preferences
     * @param key     the key for the boolean value
     * @return the boolean value associated with the key, or false if not found
     */
    public static boolean getBoolean(final Context context, String key) {
        if (context == null) return false;
        SharedPreferences mShare = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Missing keys and a null context both yield false, so false cannot tell "stored false"
        // apart from "never stored".
        return mShare.getBoolean(key, false);
    }
}
