package com.edu.eduapp.xmpp.call;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * EventBus event: a call message arrived from touserid (number is its type: 100 voice call,
 * 110 video call, 102/112 answered, 103/113 cancelled, 104/114 hung up).
 */
public class MessageEventSipEVent {
    public final int number;
    public final String touserid;
    public final ChatMessage message;

    /**
     * number is the received message's type; touserid is the other side of the call.
     */
    public MessageEventSipEVent(int number, String touserid, ChatMessage message) {
        this.number = number;
        this.touserid = touserid;
        this.message = message;
    }
}
