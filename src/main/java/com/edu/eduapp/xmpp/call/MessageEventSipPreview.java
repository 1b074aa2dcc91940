package com.edu.eduapp.xmpp.call;

import com.edu.eduapp.xmpp.bean.Friend;

/**
 * EventBus event: the user starts a call from a chat (200 voice, 201/202 video, 300/400 group
 * meeting) with the friend or group.
 */
public class MessageEventSipPreview {
    public final int number;
    public final String userid;
    public final boolean isAudio;
    public final Friend friend;

    /**
     * number is the start code of the class comment; friend is the friend or group row the call
     * starts from.
     */
    public MessageEventSipPreview(int number, String userid, boolean isAudio, Friend friend) {
        this.number = number;
        this.userid = userid;
        this.isAudio = isAudio;
        this.friend = friend;
    }
}
