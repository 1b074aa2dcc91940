/*
 * Holds one ChatMessage in a public field, set by the constructor.
 */
package com.edu.eduapp.xmpp.call.talk;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

public class MessageTalkJoinEvent {
    public ChatMessage chatMessage;

    public MessageTalkJoinEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
