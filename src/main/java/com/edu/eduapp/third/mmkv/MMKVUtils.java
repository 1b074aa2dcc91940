/*
 * Keeps single values and JSON-encoded lists in the default MMKV instance. put picks the typed
 * setter that matches the value's runtime class. setArray writes a list as a count under
 * key+"size" plus one Gson JSON string per index under key+i, and getArray reads those entries
 * back in index order.
 */
package com.edu.eduapp.third.mmkv;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MMKVUtils {

    /**
     * Any type not listed, such as a Double 1.5, is stored as the string "1.5". A null obj matches
     * no instanceof test and reaches obj.toString(), which throws NullPointerException.
     */
    public static void put(Object obj, String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (obj instanceof String) {
            mmkv.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            mmkv.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            mmkv.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            mmkv.putLong(key, (Long) obj);
        } else {
            mmkv.putString(key, obj.toString());
        }
        mmkv.commit();
    }


    /**
     * When the list holds more than 20 elements, the first one is removed from the caller's own
     * list before writing, so the caller sees that change. Returns the result of mmkv.commit().
     */
    public static <T> Boolean setArray(Context context, List<T> toArray, String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (toArray == null || toArray.size() == 0) {
            // read the old size before resetting it, so the stale entries get removed
            int size = mmkv.getInt(key + "size", 0);
            mmkv.putInt(key + "size", 0);
            for (int i = 0; i < size; i++) {
                String bitmap = mmkv.getString(key + i, null);
                if (bitmap != null) {
                    mmkv.remove(key + i);
                }
            }
        } else {
            mmkv.putInt(key + "size", toArray.size());
            if (toArray.size() > 20) {
                toArray.remove(0);//移除第一条
            }
            for (int i = 0; i < toArray.size(); i++) {
                mmkv.remove(key + i);
                mmkv.remove(new Gson().toJson(toArray.get(i)));
                mmkv.putString(key + i, new Gson().toJson(toArray.get(i)));
            }
        }
        return mmkv.commit();
    }

    /**
     * The parameter t is used only for t.getClass(), so it must be non-null and of the element
     * type. Indices with no stored string are skipped, and so are entries that Gson cannot parse,
     * which are only printed. If no size was ever stored, the result is an empty list.
     */
    public static <T> ArrayList<T> getArray(Context context, String key, T t) {
        MMKV mmkv = MMKV.defaultMMKV();
        ArrayList<T> jsonBeen = new ArrayList<T>();
        int size = mmkv.getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            String bitmap = mmkv.getString(key + i, null);
            if (bitmap != null) {
                try {
                    T t1 = (T) new Gson().fromJson(mmkv.getString(key + i, null), t.getClass());
                    jsonBeen.add(t1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonBeen;
    }
}
