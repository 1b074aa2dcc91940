package com.edu.eduapp.http.bean;

/**
 * One like of a dynamic.
 */
public class DetailsPraise {
    private int contentType;
    private long userId;
    private String photo;
    private String nickname;
    private long createTimeStamp;

    public int getContentType() {
        return contentType;
    }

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
