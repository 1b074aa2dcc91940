/*
 * Holds a single final status int, supplied by whoever posts the refresh.
 */
package com.edu.eduapp.event;

/**
 * 刷新首页数据
 */
public class RefreshEvent {

    private final int status;

    public RefreshEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
