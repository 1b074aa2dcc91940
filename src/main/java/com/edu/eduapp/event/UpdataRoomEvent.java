/*
 * Both the status code and the room's jid are fixed at construction; the jid is stored for every
 * status, not only 0.
 */
package com.edu.eduapp.event;

/**
 * 群权限有变化：status 0 时刷新jid对应的群
 */
public class UpdataRoomEvent {

    private final int status;
    private final String jid;

    public UpdataRoomEvent(int status, String jid) {
        this.status = status;
        this.jid = jid;
    }

    public int getStatus() {
        return status;
    }

    public String getJid() {
        return jid;
    }
}
