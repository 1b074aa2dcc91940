/*
 * Carries one group notice as plain fields with getters and setters; no method checks or converts
 * a value.
 */
package com.edu.eduapp.xmpp.bean;

/**
 * A group notice (ROOM_NOTICE): its text, who wrote it and when (seconds).
 */
public class RoomNoticeBean {
    private String id;
    /**
     * A long here but a String in MucRoom.Notice, so copying a notice between the two needs a
     * conversion.
     */
    private long userId;
    private String nickname;
    private String text;
    /**
     * Seconds, so multiply by 1000 before passing it to millisecond APIs such as java.util.Date.
     */
    private long time;
    private int viewType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
}
