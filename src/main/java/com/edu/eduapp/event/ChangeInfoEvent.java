/*
 * Carries a single final status code chosen by the sender and read through getStatus.
 */
package com.edu.eduapp.event;

/**
 * 校友资料已修改：0 刷新校友主页，1 刷新校友资料页
 */
public class ChangeInfoEvent {

    private final int status;

    public ChangeInfoEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
