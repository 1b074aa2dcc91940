/*
 * Wraps one SDK access token string behind a getter and setter; it stays null until set.
 */
package com.edu.cas.net.bean;

public class registerSdkbean {
    /**
     * sdkAccessToken : <sdkAccessToken>
     */

    private String sdkAccessToken;

    public String getSdkAccessToken() {
        return sdkAccessToken;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }
}
