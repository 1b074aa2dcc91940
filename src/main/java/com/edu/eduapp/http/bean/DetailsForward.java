package com.edu.eduapp.http.bean;

/**
 * One forward of a dynamic.
 */
public class DetailsForward {
    /** 0 marks the adapter's empty row; a forward read from the server has no contentType and keeps 1. */
    private int contentType = 1;
    private long userId;
    private String photo;
    private String nickname;
    private long createTimeStamp;
    /**
     * isDeleted is an int flag and reads 0 when the reply omits it.
     */
    private int isDeleted;
    private String content;

    public int getContentType() {
        return contentType;
    }

    /**
     * Setting 0 turns this object into the adapter's empty row, as the field comment above says.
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

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getContent() {
        return content;
    }
}
