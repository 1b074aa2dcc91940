package com.edu.eduapp.http.bean;

/**
 * One like of a dynamic.
 */
public class DetailsPraise {
    /** 0 marks the adapter's empty row; a praise read from the server has no contentType and keeps 1. */
    private int contentType = 1;
    private long userId;
    private String photo;
    private String nickname;
    /**
     * The timestamp is a long and reads 0 when the reply omits it.
     */
    private long createTimeStamp;

    public int getContentType() {
        return contentType;
    }

    /**
     * Setting 0 makes this an empty row; the other fields then stay null or 0.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getUserId() {
        return userId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }
}
