/*
 * Write-only: the identity String is set through its setter and has no getter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getPicUploadConfig.
 */
public class UploadConfigBody {
    private String identity;

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
