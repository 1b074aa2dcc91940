/*
 * Wraps a single verifyBatchId string with a getter and setter and no other logic.
 */
package com.edu.eduapp.http.bean;

public class BatchBody {
    private String verifyBatchId;

    public String getVerifyBatchId() {
        return verifyBatchId;
    }

    public void setVerifyBatchId(String verifyBatchId) {
        this.verifyBatchId = verifyBatchId;
    }
}
