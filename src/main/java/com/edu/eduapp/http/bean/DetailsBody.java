/*
 * Carries myUserId and actionId for dynamicDetail. Both can only be written here and stay null
 * until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of dynamicDetail.
 */
public class DetailsBody {
    private String myUserId;
    private String actionId;

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
