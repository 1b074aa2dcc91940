/*
 * Names the asking user and the user whose profile is wanted; both are set through setters and
 * sent under the field names.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getAluminUserInfo.
 */
public class AlumniUserBody {
    private String myUserId;
    private String otherUserId;

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
