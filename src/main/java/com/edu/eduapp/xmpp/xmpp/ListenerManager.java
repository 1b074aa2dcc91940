/*
 * Holds the screens' listeners for chat messages, group events and friend events in one
 * process-wide instance. Each notify call posts its work to the main looper, so notify may be
 * called from any thread, while listeners always run on the UI thread in the order they
 * registered. Each posted task loops over a copy of the list, so a listener can remove itself
 * inside its callback without breaking the loop. For new messages, the listeners' answers decide
 * whether the conversation gets marked read.
 */
package com.edu.eduapp.xmpp.xmpp;

import android.os.Handler;
import android.os.Looper;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.xmpp.listener.ChatMessageListener;
import com.edu.eduapp.xmpp.xmpp.listener.MucListener;
import com.edu.eduapp.xmpp.xmpp.listener.NewFriendListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands what the IM core receives to the screens that registered, on the main thread.
 */
public class ListenerManager {
    private static ListenerManager instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ChatMessageListener> mChatMessageListeners = new ArrayList<>();
    private final List<MucListener> mMucListeners = new ArrayList<>();
    private final List<NewFriendListener> mNewFriendListeners = new ArrayList<>();

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    /**
     * Adding a listener that is already registered is ignored, so a screen that registers twice is
     * called only once.
     */
    public void addChatMessageListener(ChatMessageListener listener) {
        if (!mChatMessageListeners.contains(listener)) mChatMessageListeners.add(listener);
    }

    public void removeChatMessageListener(ChatMessageListener listener) {
        mChatMessageListeners.remove(listener);
    }

    public void addMucListener(MucListener listener) {
        if (!mMucListeners.contains(listener)) mMucListeners.add(listener);
    }

    public void removeMucListener(MucListener listener) {
        mMucListeners.remove(listener);
    }

    public void addNewFriendListener(NewFriendListener listener) {
        if (!mNewFriendListeners.contains(listener)) mNewFriendListeners.add(listener);
    }

    public void removeNewFriendListener(NewFriendListener listener) {
        mNewFriendListeners.remove(listener);
    }

    /**
     * Drops every listener of all three kinds; a screen must register again before it receives
     * anything.
     */
    public void reset() {
        mChatMessageListeners.clear();
        mMucListeners.clear();
        mNewFriendListeners.clear();
    }

    /**
     * A message of the conversation fromId (a user, or a room jid for a group) was saved; when an
     * open screen shows it, the conversation is read.
     */
    public void notifyNewMesssage(String loginUserId, String fromId, ChatMessage message, boolean isGroupMsg) {
        // The list is read when the posted task runs, not when notify is called, so a listener
        // removed in between is not called.
        mHandler.post(() -> {
            boolean shown = false;
            for (ChatMessageListener listener : new ArrayList<>(mChatMessageListeners)) {
                // The answers are combined with OR instead of stopping at the first true answer,
                // so every listener still receives the message. For example, answers false, true,
                // false give shown = true.
                shown |= listener.onNewMessage(fromId, message, isGroupMsg);
            }
            if (shown) {
                // Runs on the main thread after all listeners have answered, and only when at
                // least one of them reported showing this conversation.
                FriendDao.getInstance().markUserMessageRead(loginUserId, fromId);
            }
        });
    }

    public void notifyMessageSendStateChange(String packetId, int messageState) {
        mHandler.post(() -> {
            for (ChatMessageListener listener : new ArrayList<>(mChatMessageListeners)) {
                // The argument order differs from notify: the state comes first, then the packet
                // id.
                listener.onMessageSendStateChange(messageState, packetId);
            }
        });
    }

    public void notifyNewFriend(String loginUserId, NewFriendMessage message, boolean isPreRead) {
        mHandler.post(() -> {
            for (NewFriendListener listener : new ArrayList<>(mNewFriendListeners)) {
                listener.onNewFriend(message);
            }
        });
    }

    public void notifyNewFriendSendStateChange(String toUserId, NewFriendMessage message, int messageState) {
        mHandler.post(() -> {
            for (NewFriendListener listener : new ArrayList<>(mNewFriendListeners)) {
                listener.onNewFriendSendStateChange(toUserId, message, messageState);
            }
        });
    }

    public void notifyDeleteMucRoom(String roomJid) {
        mHandler.post(() -> {
            for (MucListener listener : new ArrayList<>(mMucListeners)) listener.onDeleteMucRoom(roomJid);
        });
    }

    public void notifyMyBeDelete(String roomJid) {
        mHandler.post(() -> {
            for (MucListener listener : new ArrayList<>(mMucListeners)) listener.onMyBeDelete(roomJid);
        });
    }

    public void notifyNickNameChanged(String roomJid, String userId, String nickName) {
        mHandler.post(() -> {
            for (MucListener listener : new ArrayList<>(mMucListeners)) listener.onNickNameChange(roomJid, userId, nickName);
        });
    }

    public void notifyMyVoiceBanned(String roomJid, int endTime) {
        mHandler.post(() -> {
            for (MucListener listener : new ArrayList<>(mMucListeners)) listener.onMyVoiceBanned(roomJid, endTime);
        });
    }
}
