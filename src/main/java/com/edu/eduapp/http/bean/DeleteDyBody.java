/*
 * Carries actionId and myUserId for deleteDynamic. It has setters only, so nothing in this class
 * reads them back.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of deleteDynamic.
 */
public class DeleteDyBody {
    private String actionId;
    private String myUserId;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }
}
