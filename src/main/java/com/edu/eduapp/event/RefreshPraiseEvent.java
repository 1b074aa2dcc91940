/*
 * Event with one final int status, fixed at construction and read through getStatus.
 */
package com.edu.eduapp.event;

/**
 * 点赞有变化，刷新点赞列表
 */
public class RefreshPraiseEvent {

    private final int status;

    public RefreshPraiseEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
