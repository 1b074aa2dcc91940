/*
 * Plays the same part as AllAuthBody with seven values instead of five: it adds userId, identity,
 * verifyBatchId and verifyFacility, calls the id number idNumber, and has no id or equipment
 * field. Each value is set before the call and read back unchanged through its getter, since
 * nothing here validates or formats it, so a null stays null.
 */
package com.edu.eduapp.http.bean;

/**
 * Form fields of the newer face collection check.
 */
public class AllAuthNewBody {
    private String userId;
    private String name;
    private String identity;
    /**
     * A String, so leading zeros and any letters in the number are kept as entered.
     */
    private String idNumber;
    private String verifyBatchId;
    private String verifyFacility;
    private String serviceCaller;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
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

    public String getVerifyFacility() {
        return verifyFacility;
    }

    public void setVerifyFacility(String verifyFacility) {
        this.verifyFacility = verifyFacility;
    }

    public String getServiceCaller() {
        return serviceCaller;
    }

    public void setServiceCaller(String serviceCaller) {
        this.serviceCaller = serviceCaller;
    }
}
