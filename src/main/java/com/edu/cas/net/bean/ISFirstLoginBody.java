/*
 * Mutable holder for an SDK token, a login name, a user name and a login type, with Gson's
 * SerializedName annotation fixing one JSON key.
 */
package com.edu.cas.net.bean;

import com.google.gson.annotations.SerializedName;

public class ISFirstLoginBody {
    private String sdkAccessToken;
    /**
     * Pins the JSON key to LOGIN_NAME even if a Gson field naming policy would otherwise rename
     * the field; the other fields follow whatever policy is set.
     */
    @SerializedName("LOGIN_NAME")
    private String LOGIN_NAME;
    private String userName;
    //  "loginType":"PWD"
    private String loginType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
