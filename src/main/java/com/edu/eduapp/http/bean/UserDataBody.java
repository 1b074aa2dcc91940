/*
 * Takes keyId once in the constructor. There is no setter, only getKeyId.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getUserInfo.
 */
public class UserDataBody {
    private String keyId;

    public UserDataBody(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyId() {
        return keyId;
    }
}
