/*
 * Mutable holder for a token, login name, login time and version number, all plain strings reached
 * through getter and setter pairs.
 */
package com.edu.cas.net.bean;

public class Checkbody {
    /**
     * sdkAccessToken : <sdkAccessToken>
     * loginName : demo_user
     * currentLoginTime : 2019-11-08 16:04:04
     * versionNum : 1111
     */

    private String sdkAccessToken;      //此次操作的token
    private String loginName;               //手机号登录的。
    /**
     * Stored as text and never parsed here; the sample uses year-month-day hour:minute:second with
     * a space between date and time.
     */
    private String currentLoginTime;    //登录时间
    /**
     * Kept as a String though the sample value is numeric, so leading zeros or non-digit text pass
     * through unchanged.
     */
    private String versionNum;

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getCurrentLoginTime() {
        return currentLoginTime;
    }

    public void setCurrentLoginTime(String currentLoginTime) {
        this.currentLoginTime = currentLoginTime;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
