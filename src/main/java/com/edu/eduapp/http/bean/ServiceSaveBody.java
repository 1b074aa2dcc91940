/*
 * Write-only holder of a user id and the whole service layout as one String. There are no getters.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of saveServiceLayout.
 */
public class ServiceSaveBody {
    private String userId;
    private String serviceLayout;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServiceLayout(String serviceLayout) {
        this.serviceLayout = serviceLayout;
    }
}
