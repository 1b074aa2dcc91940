package com.edu.eduapp.xmpp.call;

/**
 * EventBus event: the user cancels or hangs up a call or meeting (type 103, 104, 113, 114, 125,
 * 126, 129, 141 ...); the main screen sends it to toUserId.
 */
public class MessageEventCancelOrHangUp {
    public final int type;
    public final String toUserId;
    public final String content;
    public final int callTimeLen;

    /**
     * All fields are final; each cancel or hang-up posts a new event.
     */
    public MessageEventCancelOrHangUp(int type, String toUserId, String content, int callTimeLen) {
        this.type = type;
        this.toUserId = toUserId;
        this.content = content;
        this.callTimeLen = callTimeLen;
    }
}
