package com.edu.cas.net.bean;

/**
 * Double-factor check body: who signed in and by which way (e.g. "moble_account").
 */
public class DFCheckBody {

    /**
     * Fields never set are null and omitted from the JSON.
     */
    private String loginName;
    private String loginType;
    private String sdkAccessToken;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
