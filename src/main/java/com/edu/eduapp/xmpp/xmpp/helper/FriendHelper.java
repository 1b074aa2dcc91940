package com.edu.eduapp.xmpp.xmpp.helper;

import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.db.dao.NewFriendDao;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;

/**
 * What follows a change of a contact's relation in the local data.
 */
public class FriendHelper {

    /** userId became a friend of ownerId. */
    public static void addFriendExtraOperation(String ownerId, String userId) {
        // Status 2 marks userId as ownerId's friend here. The broadcast then refreshes the message
        // list.
        FriendDao.getInstance().updateFriendStatus(ownerId, userId, 2);
        MsgBroadcast.broadcastMsgUiUpdate(SQLiteHelper.getAppContext());
    }

    /** ownerId black-listed userId: the conversation leaves the message list. */
    public static void addBlacklistExtraOperation(String ownerId, String userId) {
        FriendDao.getInstance().resetFriendMessage(ownerId, userId);
        MsgBroadcast.broadcastMsgUiUpdate(SQLiteHelper.getAppContext());
    }

    /** userId is no longer followed by or a friend of ownerId: contact, chat and request go. */
    public static void removeAttentionOrFriend(String ownerId, String userId) {
        // All three deletes finish before the broadcast, so the refreshed list no longer holds the
        // contact.
        FriendDao.getInstance().deleteFriend(ownerId, userId);
        ChatMessageDao.getInstance().deleteMessageTable(ownerId, userId);
        NewFriendDao.getInstance().deleteNewFriend(userId);
        MsgBroadcast.broadcastMsgUiUpdate(SQLiteHelper.getAppContext());
    }
}
