package com.edu.eduapp.xmpp.call;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * EventBus event: the user was invited to a meeting (type 3 voice, 4 video, 5 talk).
 */
public class MessageEventMeetingInvited {
    public final int type;
    public final ChatMessage message;

    /**
     * type is the meeting kind; message is the invitation as received.
     */
    public MessageEventMeetingInvited(int type, ChatMessage message) {
        this.type = type;
        this.message = message;
    }
}
