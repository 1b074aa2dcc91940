package com.edu.eduapp.xmpp.xmpp.listener;

import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;

/**
 * A contacts screen: told of friend-relation messages and of the send state of its own.
 */
public interface NewFriendListener {
    /**
     * Reports the send state of a friend-relation message this screen sent to toUserId.
     */
    void onNewFriendSendStateChange(String toUserId, NewFriendMessage message, int messageState);

    boolean onNewFriend(NewFriendMessage message);
}
