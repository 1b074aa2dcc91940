/*
 * Carries a single ChatMessage in a public field that the constructor assigns.
 */
package com.edu.eduapp.xmpp.call.talk;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

public class MessageTalkReleaseEvent {
    public ChatMessage chatMessage;

    public MessageTalkReleaseEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
