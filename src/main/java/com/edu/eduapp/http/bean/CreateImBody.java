/*
 * Write-only body naming the user and the real name for createIm; fields never set are omitted.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of createIm.
 */
public class CreateImBody {
    private String userId;
    private String realName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
