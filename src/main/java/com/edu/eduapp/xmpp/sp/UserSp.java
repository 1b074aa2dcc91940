/*
 * Keeps the IM login's user id and access token in one private preferences file behind a single
 * process-wide instance. Reads return the caller's default when a key is absent, and writes use
 * apply, which updates memory at once and writes the file in the background.
 */
package com.edu.eduapp.xmpp.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Who is logged in to the IM server on this device: the IM user id and the session's access token.
 */
public class UserSp {
    private static final String FILE = "im_login_user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static UserSp instance;
    private final SharedPreferences sp;

    private UserSp(Context context) {
        // The application context is kept instead of the caller's, so the singleton holds no
        // reference to a screen.
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized UserSp getInstance(Context context) {
        if (instance == null) {
            instance = new UserSp(context);
        }
        return instance;
    }

    public String getUserId(String defValue) {
        return sp.getString(KEY_USER_ID, defValue);
    }

    public void setUserId(String userId) {
        sp.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getAccessToken(String defValue) {
        return sp.getString(KEY_ACCESS_TOKEN, defValue);
    }

    public void setAccessToken(String accessToken) {
        sp.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * Empties the whole file, removing both the user id and the token in one edit.
     */
    public void clearUserInfo() {
        sp.edit().clear().apply();
    }
}
