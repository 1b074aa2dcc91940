/*
 * Carries one final int status, set at construction and read through getStatus.
 */
package com.edu.eduapp.event;

/**
 * 登录成功，关闭登录流程中的页面
 */
public class LoginEvent {

    private final int status;

    public LoginEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
