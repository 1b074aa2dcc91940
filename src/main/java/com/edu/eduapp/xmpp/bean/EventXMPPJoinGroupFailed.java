package com.edu.eduapp.xmpp.bean;

/**
 * EventBus event: joining the chat of group roomJId on the XMPP server failed.
 */
public class EventXMPPJoinGroupFailed {
    /**
     * The room jid of the group whose join failed.
     */
    public String roomJId;

    public EventXMPPJoinGroupFailed(String roomJId) {
        this.roomJId = roomJId;
    }
}
