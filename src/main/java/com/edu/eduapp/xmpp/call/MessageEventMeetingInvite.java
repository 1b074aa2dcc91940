package com.edu.eduapp.xmpp.call;

import java.util.List;

/**
 * EventBus event: the user invites meetingList to a meeting of a group (type 3 voice, 4 video,
 * other talk); the main screen sends each one an invitation.
 */
public class MessageEventMeetingInvite {
    public final String roomId;
    public final String roomName;
    public final String meetingId;
    public final String fromUserId;
    public final String fromUserName;
    public final String roomJid;
    public final List<String> meetingList;
    public final int type;

    /**
     * meetingList is kept as given, not copied, so changing the list after posting changes the
     * event too.
     */
    public MessageEventMeetingInvite(String roomId, String roomName, String meetingId, String fromUserId,
                                     String fromUserName, String roomJid, List<String> meetingList, int type) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.meetingId = meetingId;
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.roomJid = roomJid;
        this.meetingList = meetingList;
        this.type = type;
    }
}
