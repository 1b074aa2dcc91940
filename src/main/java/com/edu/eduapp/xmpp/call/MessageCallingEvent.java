package com.edu.eduapp.xmpp.call;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * EventBus event: an answer to the user's call arrived (type 124: the other side is busy).
 */
public class MessageCallingEvent {
    public final ChatMessage chatMessage;

    /**
     * The message as received; its type tells the answer.
     */
    public MessageCallingEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
