/*
 * Mutable holder for a login phone number and an SDK access token, both plain strings with getters
 * and setters and no format checks, so any text or null passes through.
 */
package com.edu.cas.net.bean;

public class messageAnthBody {
    private String loginPhoneNumber;
    private String sdkAccessToken;

    public String getLoginPhoneNumber() {
        return loginPhoneNumber;
    }

    public void setLoginPhoneNumber(String loginPhoneNumber) {
        this.loginPhoneNumber = loginPhoneNumber;
    }

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
