/*
 * Gives each screen one handle on the IM core. The logged-in user, its session token and the
 * server config are static caches shared by every instance; each load method fills its cache
 * lazily from UserDao, UserSp or the preferences. An instance binds to CoreService through
 * mConnection, and until onServiceConnected sets mService, login starts and binds the service
 * instead, sends are marked failed at once, and the group calls do nothing. destroy must run when
 * the screen closes so the binding is released.
 */
package com.edu.eduapp.xmpp.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.xmpp.bean.collection.Collectiion;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback;
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult;
import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.UserStatus;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.UserDao;
import com.edu.eduapp.xmpp.sp.UserSp;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.edu.eduapp.xmpp.xmpp.CoreStatusListener;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;

/**
 * A screen's handle on the IM core: who is logged in (self, selfStatus), the IM server's config,
 * and, once bound to the CoreService (onCoreReady), the XMPP login and the sending of messages.
 */
public class CoreManager {
    private static final String TAG = "CoreManager";
    private static final String KEY_CONFIG = "im_config_bean";

    /**
     * Null until loaded or saved; an empty store leaves a cache null, so each later load reads the
     * store again.
     */
    private static User sSelf;
    private static UserStatus sSelfStatus;
    private static ConfigBean sConfig;

    private final Context mContext;
    private final CoreStatusListener mListener;
    /**
     * Non-null only between onServiceConnected and destroy or a disconnect; every service call
     * checks it.
     */
    private CoreService mService;
    /**
     * Whether bindService succeeded, so a second bindIMService does not bind again and destroy
     * only unbinds a live binding.
     */
    private boolean mBound;

    public CoreManager(Context context, CoreStatusListener listener) {
        mContext = context;
        mListener = listener;
        // Initialised here, as in loadSelf and saveLoginUser, before any UserDao access.
        SQLiteHelper.init(context);
    }

    /** The logged-in user; throws when nobody is. */
    public static User requireSelf(Context context) {
        // Turns a missing user, both in the cache and in the store, into IllegalStateException for
        // callers that cannot go on without one; the two methods below do the same for the session
        // and the config.
        User self = loadSelf(context);
        if (self == null) {
            throw new IllegalStateException("no IM user logged in");
        }
        return self;
    }

    public static UserStatus requireSelfStatus(Context context) {
        UserStatus status = loadSelfStatus(context);
        if (status == null) {
            throw new IllegalStateException("no IM session");
        }
        return status;
    }

    public static ConfigBean requireConfig(Context context) {
        ConfigBean config = loadConfig(context);
        if (config == null) {
            throw new IllegalStateException("no IM config");
        }
        return config;
    }

    /** Tells the XMPP server whether the app is in the background (the user shows as away). */
    public static void appBackstage(Context context, boolean isBackstage) {
        // Only a service that is already running and authenticated is told; otherwise the call is
        // dropped and nothing is bound.
        CoreService service = CoreService.getRunning();
        if (service != null && service.isAuthenticated()) {
            service.setAway(isBackstage);
        }
    }

    /** Saves who logged in to the IM server: the user (with the password of its XMPP login) and the session. */
    public static void saveLoginUser(Context context, User user, String accessToken) {
        SQLiteHelper.init(context);
        // The user goes to the database and its id and token to UserSp, so a later process whose
        // caches start empty reloads the same user.
        UserDao.getInstance().saveUserLogin(user);
        UserSp sp = UserSp.getInstance(context);
        sp.setUserId(user.getUserId());
        sp.setAccessToken(accessToken);
        sSelf = user;
        // The session cache is replaced by a fresh UserStatus holding only the token.
        UserStatus status = new UserStatus();
        status.accessToken = accessToken;
        sSelfStatus = status;
    }

    public User getSelf() {
        return loadSelf(mContext);
    }

    public void setSelf(User user) {
        // Changes the shared cache only, not the database or UserSp.
        sSelf = user;
    }

    public UserStatus getSelfStatus() {
        return loadSelfStatus(mContext);
    }

    public ConfigBean getConfig() {
        return loadConfig(mContext);
    }

    public void saveConfigBean(ConfigBean config) {
        // Stored as fastjson text under KEY_CONFIG; loadConfig parses it back whenever the cache
        // is empty.
        PreferenceUtils.putString(mContext, KEY_CONFIG, JSON.toJSONString(config));
        sConfig = config;
    }

    /** Loads the config and the logged-in user without binding to the service. */
    public void initConfigIM() {
        // Fills the three static caches; the results are not used here.
        loadConfig(mContext);
        loadSelf(mContext);
        loadSelfStatus(mContext);
    }

    /** Binds to the running CoreService; onCoreReady follows. */
    public void initService() {
        bindIMService(false, false);
    }

    /**
     * Binds to the CoreService. With start, the service is started first with the logged-in user,
     * so that it stays after the screens unbind (foreground: as a foreground service).
     */
    public void bindIMService(boolean start, boolean foreground) {
        User self = getSelf();
        // Without a logged-in user nothing is started, but binding still goes ahead.
        if (start && self != null) {
            Intent intent = CoreService.getIntent(mContext, self.getUserId(), self.getPassword(), self.getNickName());
            if (foreground) {
                // Android requires a service started this way to call startForeground soon after.
                ContextCompat.startForegroundService(mContext, intent);
            } else {
                mContext.startService(intent);
            }
        }
        if (!mBound) {
            // BIND_AUTO_CREATE creates the service if it is not running; a false return leaves
            // mBound false, so the next call tries to bind again.
            mBound = mContext.bindService(new Intent(mContext, CoreService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of any other type is ignored, leaving mService null and the listener
            // untold.
            if (binder instanceof CoreService.CoreServiceBinder) {
                mService = ((CoreService.CoreServiceBinder) binder).getService();
                if (mListener != null) {
                    mListener.onCoreReady();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mBound stays true here, so the binding remains and onServiceConnected can run again
            // if the service comes back.
            mService = null;
        }
    };

    /** Logs the user in to the XMPP server. */
    public void login() {
        User self = getSelf();
        if (self == null) {
            Log.e(TAG, "login without a logged-in user");
            return;
        }
        if (mService != null) {
            mService.login(self.getUserId(), self.getPassword(), self.getNickName());
        } else {
            // With no service yet, starts it with the user's id, password and nick name and binds;
            // onCoreReady follows once connected.
            bindIMService(true, false);
        }
    }

    public void logout() {
        if (mService != null) {
            mService.logout();
        }
    }

    public void disconnect() {
        logout();
    }

    public void relogin() {
        if (mService != null) {
            mService.relogin();
        } else {
            // Unbound: falls back to login, which starts and binds the service.
            login();
        }
    }

    public boolean isLogin() {
        return mService != null && mService.isAuthenticated();
    }

    /** Logs in again when the screen finds the user offline. */
    public void autoReconnect(Activity activity) {
        // An unbound manager counts as offline, so this also starts and binds the service.
        if (!isLogin()) {
            login();
        }
    }

    public void sendChatMessage(String toUserId, ChatMessage message) {
        if (mService != null) {
            mService.sendChatMessage(toUserId, message);
        } else {
            // With no service the message fails at once: state 2 is stored and broadcast.
            sendFailed(toUserId, message);
        }
    }

    public void sendMucChatMessage(String roomJid, ChatMessage message) {
        if (mService != null) {
            mService.sendMucChatMessage(roomJid, message);
        } else {
            sendFailed(roomJid, message);
        }
    }

    public void sendNewFriendMessage(String toUserId, NewFriendMessage message) {
        if (mService != null) {
            mService.sendNewFriendMessage(toUserId, message);
        } else {
            // With no service the friend message is reported with send state 2, as sendFailed does
            // for chat messages.
            ListenerManager.getInstance().notifyNewFriendSendStateChange(toUserId, message, 2);
        }
    }

    /** Makes a group on the XMPP server; its room jid, or null when that failed. */
    public String createMucRoom(String name) {
        // Null both while unbound and when the service returns null.
        return mService == null ? null : mService.createMucRoom(name);
    }

    /** Enters the group's chat, with the messages sent since lastSeconds. */
    public void joinMucChat(String roomJid, long lastSeconds) {
        if (mService != null) {
            mService.joinMucChat(roomJid, lastSeconds);
        }
    }

    /** Enters the group's chat again (after a failed join). */
    public void joinMucGroup(String roomJid) {
        joinMucChat(roomJid, 0);
    }

    public void exitMucChat(String roomJid) {
        if (mService != null) {
            mService.exitMucChat(roomJid);
        }
    }

    /** The screen is closing: unbinds from the service. */
    public void destroy(String tag) {
        if (mBound) {
            try {
                // unbindService throws IllegalArgumentException for a connection the system does
                // not know; it is logged and mBound is cleared anyway.
                mContext.unbindService(mConnection);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "unbind " + tag, e);
            }
            mBound = false;
        }
        // Cleared even when not bound, so later calls on this instance take their unbound
        // branches.
        mService = null;
    }

    public void onDestroy() {
        destroy(TAG);
    }

    private void sendFailed(String toId, ChatMessage message) {
        User self = getSelf();
        // State 2 is set on the object first, so the caller's copy shows the failure even when the
        // row cannot be updated.
        message.setMessageState(2);
        // The row is updated only when both the user and the packet id are known; listeners are
        // told in every case, possibly with a null packet id.
        if (self != null && message.getPacketId() != null) {
            ChatMessageDao.getInstance().updateMessageSendState(self.getUserId(), toId, message.getPacketId(), 2);
        }
        ListenerManager.getInstance().notifyMessageSendStateChange(message.getPacketId(), 2);
    }

    private static User loadSelf(Context context) {
        if (sSelf == null) {
            SQLiteHelper.init(context);
            // No stored id, or no user row for it, leaves the cache null.
            String userId = UserSp.getInstance(context).getUserId(null);
            if (!TextUtils.isEmpty(userId)) {
                sSelf = UserDao.getInstance().getUserByUserId(userId);
            }
        }
        return sSelf;
    }

    private static UserStatus loadSelfStatus(Context context) {
        if (sSelfStatus == null) {
            // Rebuilds the session from the token alone; the other UserStatus fields keep their
            // defaults.
            String token = UserSp.getInstance(context).getAccessToken(null);
            if (!TextUtils.isEmpty(token)) {
                UserStatus status = new UserStatus();
                status.accessToken = token;
                sSelfStatus = status;
            }
        }
        return sSelfStatus;
    }

    private static ConfigBean loadConfig(Context context) {
        if (sConfig == null) {
            String json = PreferenceUtils.getString(context, KEY_CONFIG, null);
            if (!TextUtils.isEmpty(json)) {
                sConfig = JSON.parseObject(json, ConfigBean.class);
            }
        }
        return sConfig;
    }

    /**
     * Reloads the logged-in user's collected emojis (Collection_LIST) into CommonPersist.emojis; does
     * nothing while nobody is logged in or the config has no such address.
     */
    public static void initLocalCollectionEmoji() {
        Context context = MyApplication.getContext();
        User self = loadSelf(context);
        UserStatus status = loadSelfStatus(context);
        ConfigBean config = loadConfig(context);
        // All three caches and the list address must be present, or no request is made.
        if (self == null || status == null || config == null || TextUtils.isEmpty(config.Collection_LIST)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", status.accessToken);
        params.put("userId", self.getUserId());
        // The GET is asynchronous; the result arrives later in one of the callbacks below.
        HttpUtils.get().url(config.Collection_LIST)
                .params(params)
                .build()
                .execute(new ListCallback<Collectiion>(Collectiion.class) {
                    @Override
                    public void onResponse(ArrayResult<Collectiion> result) {
                        // Only result code 1 with data replaces the list, by clearing then
                        // refilling it; a success with an empty list empties it, and a failure or
                        // error keeps the old list.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            CommonPersist.emojis.clear();
                            CommonPersist.emojis.addAll(result.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e(TAG, "collected emojis not loaded", e);
                    }
                });
    }

    /** Forgets the logged-in user (after a logout of the app). */
    public static void clearSelf() {
        // Only these two caches are dropped: sConfig stays, and loadSelf or loadSelfStatus refill
        // them from UserSp while it still holds an id and token.
        sSelf = null;
        sSelfStatus = null;
    }
}
