/*
 * Write-only pair of a user id and a new address, set through setters and without getters.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of updateAddress.
 */
public class updateAddressBody {
    private String userId;
    private String address;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
