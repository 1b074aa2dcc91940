/*
 * Single-field event: a final status int set in the constructor.
 */
package com.edu.eduapp.event;

/**
 * 通话状态：2 回到通话页面
 */
public class UpdateAppStatus {

    private final int status;

    public UpdateAppStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
