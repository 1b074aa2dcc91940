/*
 * Holds a single final status int, set by the sender and read through getStatus.
 */
package com.edu.eduapp.event;

/**
 * 刷新消息列表
 */
public class RefreshMsgEvent {

    private final int status;

    public RefreshMsgEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
