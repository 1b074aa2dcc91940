/*
 * Request body for a password change, filled through setters. Gson writes only the fields that
 * were set, using the field names as keys.
 */
package com.edu.cas.net.bean;

/**
 * Password change body.
 */
public class PasswordBody {

    /**
     * The key is userName here, not loginName as in the other bodies.
     */
    private String userName;
    private String oldPassWord;
    private String newPassWord;
    private String sdkAccessToken;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
