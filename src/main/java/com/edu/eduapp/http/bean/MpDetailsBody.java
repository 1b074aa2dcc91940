/*
 * Carries the single messageId string for getMpHistoryMsg through a plain getter and setter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getMpHistoryMsg.
 */
public class MpDetailsBody {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
