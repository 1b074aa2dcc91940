/*
 * Holds one message, read-only: title, mpId, mpNme, content, img and timeSend. timeSend is a long
 * and reads 0 when absent, while any string not provided reads as null.
 */
package com.edu.eduapp.http.bean;

/**
 * Reply of getMpHistoryMsg: one public-account message.
 */
public class MpDetails {
    private String title;
    private String mpId;
    private String mpNme;
    private long timeSend;
    private String content;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getMpId() {
        return mpId;
    }

    public String getMpNme() {
        return mpNme;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
