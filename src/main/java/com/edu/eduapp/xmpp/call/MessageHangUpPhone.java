package com.edu.eduapp.xmpp.call;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * EventBus event: the call of this message ended on the other side; the call screen closes.
 */
public class MessageHangUpPhone {
    public final ChatMessage chatMessage;

    /**
     * The message whose call ended; the call screen closes on it.
     */
    public MessageHangUpPhone(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
