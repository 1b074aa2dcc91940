package com.edu.eduapp.xmpp.bean;

import com.edu.eduapp.xmpp.bean.message.MucRoom;

/**
 * EventBus event: the user became a member of a group (created or joined it); the main screen saves
 * it as a friend row and joins its chat.
 */
public class EventCreateGroupFriend {
    /**
     * Subscribers receive this same MucRoom object.
     */
    private final MucRoom mucRoom;

    public EventCreateGroupFriend(MucRoom mucRoom) {
        this.mucRoom = mucRoom;
    }

    public MucRoom getMucRoom() {
        return mucRoom;
    }
}
