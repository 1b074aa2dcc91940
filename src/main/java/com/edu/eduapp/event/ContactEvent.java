/*
 * Event with one final int status, set in the constructor and never changed.
 */
package com.edu.eduapp.event;

/**
 * 紧急联系人已保存，刷新列表
 */
public class ContactEvent {

    private final int status;

    public ContactEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
