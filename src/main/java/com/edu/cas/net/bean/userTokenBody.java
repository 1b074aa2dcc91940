/*
 * Mutable holder for a user access token, an SDK access token and a service name, all plain
 * strings with getter and setter pairs.
 */
package com.edu.cas.net.bean;

public class userTokenBody {
    /**
     * userAccessToken : usertoken
     * sdkAccessToken : mobiletoken
     * service : CURRENTSERVICE
     */

    private String userAccessToken;
    private String sdkAccessToken;
    /**
     * Free text; the sample value is CURRENTSERVICE, and nothing here restricts the allowed
     * values.
     */
    private String service;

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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
