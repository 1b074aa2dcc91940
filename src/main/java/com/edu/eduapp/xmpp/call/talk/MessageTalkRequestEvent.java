/*
 * Carries a single ChatMessage in a public field that the constructor assigns.
 */
package com.edu.eduapp.xmpp.call.talk;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

public class MessageTalkRequestEvent {
    public ChatMessage chatMessage;

    public MessageTalkRequestEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
