/*
 * Mutable holder for three strings: an SDK access token, an image URL and a user access token.
 * Each has a plain getter and setter, nothing is validated, and an unset field stays null.
 */
package com.edu.cas.net.bean;

public class BiopsyUserBody {
    private String sdkAccessToken;
    private String imageUrl;
    private String userAccessToken;

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }
}
