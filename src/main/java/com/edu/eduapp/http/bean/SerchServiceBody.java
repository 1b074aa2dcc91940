/*
 * Pairs the searching user's id with the service name text. Both are plain get/set Strings with no
 * checks, and both stay null until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of serchService.
 */
public class SerchServiceBody {
    private String userId;
    private String serviceName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
