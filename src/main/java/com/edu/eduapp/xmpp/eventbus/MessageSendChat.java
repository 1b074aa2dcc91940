package com.edu.eduapp.xmpp.eventbus;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * EventBus event: send chat to toUserId (a user, or a group's room jid when isGroup).
 */
public class MessageSendChat {
    /**
     * When true, toUserId is the room jid rather than a user id.
     */
    public final boolean isGroup;
    public final String toUserId;
    public final ChatMessage chat;

    public MessageSendChat(boolean isGroup, String toUserId, ChatMessage chat) {
        this.isGroup = isGroup;
        this.toUserId = toUserId;
        this.chat = chat;
    }
}
