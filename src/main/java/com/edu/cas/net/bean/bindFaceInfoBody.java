/*
 * Mutable holder for an SDK token, a user token, a face token and a list of face image strings,
 * each reached through a getter and setter.
 */
package com.edu.cas.net.bean;

import java.util.List;

public class bindFaceInfoBody {
    /**
     * sdkAccessToken :
     * userAccessToken :
     * faceImageUrl : []
     * faceToken :
     */

    private String sdkAccessToken;
    private String userAccessToken;
    private String faceToken;
    /**
     * A list here, unlike the single image string in FaceWithUserBody. The setter stores the
     * caller's list and the getter returns that same reference, so neither copies it.
     */
    private List<String> faceImageUrl;

    public List<String> getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(List<String> faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }



}
