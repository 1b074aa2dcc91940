/*
 * Event holding one final int status, set at construction and read through getStatus.
 */
package com.edu.eduapp.event;

/**
 * 黑名单有变化，刷新黑名单列表
 */
public class BlackListEvent {

    private final int status;

    public BlackListEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
