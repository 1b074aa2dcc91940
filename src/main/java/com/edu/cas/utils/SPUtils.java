/*
 * Stores values in one private preferences file, picking the typed setter from the value's class
 * on put and the typed getter from the default's class on get. The login-way list is saved as Gson
 * JSON under its own key. Reads and writes go through the passed Context, except for the login-way
 * methods, which use CasSDK.context.
 */
package com.edu.cas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.edu.cas.CasSDK;
import com.edu.cas.net.bean.CasLoginCache;
import com.edu.cas.net.bean.CasLoginWayBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own preferences (tokens, login name, bind states, base URL, saved login ways). get
 * returns the stored value with the type of its default, so callers cast it back.
 */
public class SPUtils {

    private static final String FILE_NAME = "edu_cas_data";
    private static final String LOGIN_WAY = "casLoginWay";

    /**
     * Each call opens the same file by name; Android returns the same cached instance per name.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Long and Float keep their type; any other object is stored as its
        // toString().
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // A null value is stored with putString(key, null), which Android treats as removing
            // the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply saves to disk in the background, but a get right after it already sees the new
        // value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default must have the stored value's type: reading an int key with a String default
        // makes getString throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // With a null default, a missing key returns null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void clear(Context context) {
        // Clears every key in the file, the saved login ways included.
        sp(context).edit().clear().apply();
    }

    /**
     * Keeps the login ways of the last getLoginWay reply; the two beans share one JSON shape.
     */
    public static void putLoginWay(List<CasLoginWayBody> loginWays) {
        // Writes the CasLoginWayBody list as JSON; getLoginWay reads it back as CasLoginCache
        // items.
        put(CasSDK.context, LOGIN_WAY, new Gson().toJson(loginWays));
    }

    public static List<CasLoginCache> getLoginWay() {
        String json = (String) get(CasSDK.context, LOGIN_WAY, "");
        // A missing or empty value gives null, and so does the stored text "null" once Gson parses
        // it.
        List<CasLoginCache> list = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<List<CasLoginCache>>() {}.getType());
        // Callers always get a list, empty when nothing was saved.
        return list == null ? new ArrayList<>() : list;
    }
}
