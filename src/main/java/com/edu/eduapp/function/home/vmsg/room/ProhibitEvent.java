/*
 * Carries a mute change as an event object. status is fixed when the object is built, while userId
 * and speakTime are set afterwards and stay null and 0 until a setter is called.
 */
package com.edu.eduapp.function.home.vmsg.room;

/**
 * 禁言事件：status 0 禁言（带结束时间），1 解除禁言，2 刷新（关闭禁言页）
 */
public class ProhibitEvent {

    private final int status;
    private String userId;
    private long speakTime;

    public ProhibitEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSpeakTime() {
        return speakTime;
    }

    public void setSpeakTime(long speakTime) {
        this.speakTime = speakTime;
    }
}
