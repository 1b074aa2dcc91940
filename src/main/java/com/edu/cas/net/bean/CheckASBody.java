/*
 * Request body for the account-safety check, filled through setters and written to JSON by Gson.
 * Gson leaves out fields that were never set.
 */
package com.edu.cas.net.bean;

/**
 * Account-safety check body; loginWay is always "APP".
 */
public class CheckASBody {

    /**
     * Gson uses these field names as the JSON keys, so renaming one changes what the server reads.
     */
    private String loginName;
    private String loginType;
    private String loginWay;
    private String sdkAccessToken;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginWay(String loginWay) {
        this.loginWay = loginWay;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
