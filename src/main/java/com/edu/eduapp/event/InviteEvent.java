/*
 * The status has no constructor argument, so it reads 0 until setInviteStatus is called.
 */
package com.edu.eduapp.event;

/**
 * 邀请完成，关闭邀请流程中的页面
 */
public class InviteEvent {

    private int inviteStatus;

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }
}
