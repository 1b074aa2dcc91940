/*
 * A saved comment read from a reply; the ids and the time are longs, so values past the int range
 * fit, and missing keys leave them 0.
 */
package com.edu.eduapp.http.bean;

/**
 * A comment as the server saved it.
 */
public class CommentBean {
    private long id;
    private String photo;
    private int mpType;
    private String mpUserName;
    private long userId;
    private String content;
    /**
     * Gson fills fields by name, so createTimeStemp must keep the spelling of its JSON key.
     */
    private long createTimeStemp;

    public long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public int getMpType() {
        return mpType;
    }

    public String getMpUserName() {
        return mpUserName;
    }

    public long getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimeStemp() {
        return createTimeStemp;
    }
}
