/*
 * Carries the new nickname string as passed, fixed at construction.
 */
package com.edu.eduapp.event;

/**
 * 昵称已修改
 */
public class UpdateNameEvent {

    private final String nickName;

    public UpdateNameEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
