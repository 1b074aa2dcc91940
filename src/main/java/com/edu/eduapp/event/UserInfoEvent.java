/*
 * Two final ints: status says what changed and number holds the value for it. Both are set
 * together in the constructor.
 */
package com.edu.eduapp.event;

/**
 * 个人信息有变化：status 2 为车辆数number
 */
public class UserInfoEvent {

    private final int status;
    private final int number;

    public UserInfoEvent(int status, int number) {
        this.status = status;
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }
}
