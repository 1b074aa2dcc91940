/*
 * Pairs a final status code with a final int user id. The notice text is the only mutable field:
 * it is attached after construction with setNotice and stays null until then.
 */
package com.edu.eduapp.event;

/**
 * 群组状态变化：10001 管理员变化，10002 禁言变化，20000 群公告更新（带公告内容）
 */
public class EventGroupStatus {

    private final int whichStatus;
    private final int userId;
    private String notice;

    public EventGroupStatus(int whichStatus, int userId) {
        this.whichStatus = whichStatus;
        this.userId = userId;
    }

    public int getWhichStatus() {
        return whichStatus;
    }

    public int getUserId() {
        return userId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
