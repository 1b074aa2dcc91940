/*
 * Bundles userId, idNumber and verifyBatchId, the three strings of the isVerifyValid request. Each
 * has a plain getter and setter with no checks, so a field never set stays null and an empty
 * string is kept as given.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of isVerifyValid.
 */
public class FaceIsValidBody {
    private String userId;
    private String idNumber;
    private String verifyBatchId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getVerifyBatchId() {
        return verifyBatchId;
    }

    public void setVerifyBatchId(String verifyBatchId) {
        this.verifyBatchId = verifyBatchId;
    }
}
