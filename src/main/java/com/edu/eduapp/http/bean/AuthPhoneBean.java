/*
 * Bundles a token, a photo URL and name, an int verify status and a double similarity score, each
 * with a plain accessor pair. The class extends BaseBean and implements Serializable.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

import java.io.Serializable;

public class AuthPhoneBean extends BaseBean implements Serializable {

    private String faceToken;
    private String photoUrl;
    private int verifyStatus;
    /**
     * similarity starts at 0.0 and has no bounds applied. verifyStatus likewise starts at 0 until
     * it is set.
     */
    private double similarity;
    private String photoName;

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(double similarity) {
        this.similarity = similarity;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }
}
