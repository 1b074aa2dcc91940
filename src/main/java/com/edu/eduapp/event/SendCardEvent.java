/*
 * Holds three final strings, the user's id, name and roles, all set together in the one
 * constructor. None can change afterwards, so a receiver sees exactly what the sender passed.
 */
package com.edu.eduapp.event;

/**
 * 选中名片，发送到聊天页面
 */
public class SendCardEvent {

    private final String userId;
    private final String userName;
    private final String roles;

    public SendCardEvent(String userId, String userName, String roles) {
        this.userId = userId;
        this.userName = userName;
        this.roles = roles;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoles() {
        return roles;
    }
}
