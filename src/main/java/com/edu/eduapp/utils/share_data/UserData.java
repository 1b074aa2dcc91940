package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.edu.eduapp.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A utility class for managing user-related data using SharedPreferences.
 * <p>
 * This class provides methods to store, retrieve, and clear user data,
 * including lists of objects and individual objects.
 * It uses Gson for JSON serialization and deserialization.
 * </p>
 */
public class UserData {
        /**
         * Key for configuration information.
         */
        public static final String CONFIG_INFO = "config_info";

        /**
         * Key for user information.
         */
        public static final String USER_INFO = "user_info";


        /**
         * Key for about-app information.
         */
        public static final String USER_ABOUT_APP = "user_about_app";


        /**
         * Key for service information.
         */
        public static final String SERVICE_INFO = "service_info";

        /**
         * Key for service recommendations.
         */
        public static final String SERVICE_RECOMMEND = "service_recommend";

        /**
         * Key for user's service list.
         */
        public static final String SERVICE_MY = "service_my";

        /**
         * Key for notice list.
         */
        public static final String SERVICE_NOTICE = "service_notice";

        /**
         * Key for special services.
         */
        public static final String SERVICE_SPECIAL = "service_special";

        /**
         * Key for needed work services.
         */
        public static final String SERVICE_NEED_WORK = "service_need_work";

        /**
         * Key for user contacts.
         */
        public static final String USER_CONTACTS = "user_contacts";

        /**
         * Key for contact organization.
         */
        public static final String CONTACT_ORGANIZE = "contact_organize";

        /**
         * Key for user blacklist contacts.
         */
        public static final String CONTACT_BLACKLIST = "contact_blacklist";

        /**
         * Key for user invoice information.
         */
        public static final String USER_INVOICE = "user_invoice";

        /**
         * Lazily created singleton; the double check inside the lock keeps two threads from each
         * building an instance, though the field is not volatile.
         */
        private static UserData cacheData;
        private Gson gson;

        /**
         * Returns a singleton instance of UserData.
         *
         * @return an instance of UserData
         */
        public static UserData getInstance() {
                if (cacheData == null) {
                        synchronized (UserData.class) {
                                if (cacheData == null) {
                                        cacheData = new UserData();
                                    }
                            }
                    }
                return cacheData;
            }

        {
                // One Gson instance is shared by putData, getData and toJson; getListData builds
                // its own instead.
                gson = new Gson();
            }

        /**
         * Stores a list of objects in the specified SharedPreferences.
         *
         * @param fileName the name of the SharedPreferences file
         * @param data     the key for the data
         * @param value    the list of objects to store
         * @param <T>      the type of the objects in the list
         */
        public <T> void putListData(String fileName, String data, List<T> value) {
                // getContext() relies on the application context being set, so these methods must
                // not run before MyApplication provides it.
                SharedPreferences.Editor mShare = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
                mShare.putString(data, toJson(value));
                mShare.apply();
            }

        /**
         * Retrieves a list of objects from the specified SharedPreferences.
         *
         * @param fileName the name of the SharedPreferences file
         * @param data     the key for the data
         * @param tClass   the class type of the objects in the list
         * @param <T>      the type of the objects in the list
         * @return the list of objects, or null if not found
         */
        public <T> List<T> getListData(String fileName, String data, Class<T> tClass) {
                SharedPreferences mSh = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                String mData = mSh.getString(data, "");
                // An absent key and a stored empty string both return null rather than an empty
                // list; callers must null-check.
                if (TextUtils.isEmpty(mData)) return null;

                final Gson gson = new Gson();
                List<T> mEntities = new ArrayList<>();
                // The stored text must be a JSON array, as written by putListData; a single object
                // stored via putData under the same key makes getAsJsonArray throw.
                JsonArray array = new JsonParser().parse(mData).getAsJsonArray();
                for (final JsonElement jsonElement : array) {
                        // Each element is parsed separately with tClass because a Class<T> alone
                        // cannot carry the List<T> type; a JSON null element becomes a null item
                        // in the list.
                        T item = gson.fromJson(jsonElement, tClass);
                        mEntities.add(item);
                    }
                return mEntities;
            }

        /**
         * Removes a key from the specified SharedPreferences.
         *
         * @param fileName the name of the SharedPreferences file
         * @param data     the key to remove
         */
        public void remove(String fileName, String data) {
                SharedPreferences.Editor mShare = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
                mShare.remove(data);
                mShare.apply();
            }

        /**
         * Stores an object in the specified SharedPreferences.
         *
         * @param fileName the name of the SharedPreferences file
         * @param data     the key for the data
         * @param value    the object to store
         * @param <T>      the type of the object
         */
        public <T> void putData(String fileName, String data, T value) {
                SharedPreferences.Editor mShare = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
                mShare.putString(data, toJson(value));
                mShare.apply();
            }

        /**
         * Retrieves an object from the specified SharedPreferences.
         *
         * @param fileName the name of the SharedPreferences file
         * @param data     the key for the data
         * @param tClass   the class type of the object
         * @param <T>      the type of the object
         * @return the retrieved object, or null if not found
         */
        public <T> T getData(String fileName, String data, Class<T> tClass) {
                SharedPreferences mSh = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                String mData = mSh.getString(data, "");
                if (TextUtils.isEmpty(mData)) return null;
                // Returns null for an absent or empty value; malformed JSON throws instead of
                // returning null.
                return gson.fromJson(mData, tClass);
            }

        /**
         * Returns the application context.
         *
         * @return the application context
         */
        private Context getContext() {
                return MyApplication.getContext();
            }

        /**
         * Converts an object to a JSON string.
         *
         * @param t the object to convert
         * @return the JSON string representation of the object
         */
        private String toJson(Object t) {
                return gson.toJson(t);
            }

        /**
         * Clears all data from the specified SharedPreferences.
         *
         * @param context  the context
         * @param fileName the name of the SharedPreferences file
         */
        public void clear(Context context, String fileName) {
                // Unlike the other methods this uses the caller's context, and it wipes every key
                // in fileName, not only those named by this class's constants.
                SharedPreferences.Editor mShare = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
                mShare.clear();
                mShare.apply();
            }
    }
