/*
 * Mutable holder for an SDK token, a face image string, a user token and a login name, with a
 * getter and setter per field and no checks.
 */
package com.edu.cas.net.bean;

public class FaceWithUserBody {
    /**
     * sdkAccessToken : <sdkAccessToken>
     * faceImageUrl : base64
     * userAccessToken : usertoken
     */

    private String sdkAccessToken;
    /**
     * A single string, shown in the sample as base64, unlike the list of images held by
     * bindFaceInfoBody.
     */
    private String faceImageUrl;
    private String userAccessToken;
    /**
     * Not listed in the sample block; like the other fields it stays null unless its setter is
     * called.
     */
    private String loginName;

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
