package com.edu.cas.net.bean;

/**
 * Liveness-check reply; faceToken is what binding the face sends back.
 */
public class BiopsyUserBean {

    /**
     * faceToken : <faceToken>
     */

    private String faceToken;

    /**
     * Null when the reply has no faceToken.
     */
    public String getFaceToken() {
        return faceToken;
    }
}
