package com.edu.eduapp.xmpp.xmpp.listener;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * A chat screen: told of new messages and of the send state (1 sent, 2 failed) of its own.
 */
public interface ChatMessageListener {
    /**
     * packetId identifies which of this screen's own sent messages changed state.
     */
    void onMessageSendStateChange(int messageState, String packetId);

    /** @return true when the screen showed the message (it is then read). */
    boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg);
}
