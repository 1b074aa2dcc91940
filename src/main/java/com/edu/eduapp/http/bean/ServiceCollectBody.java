/*
 * Holds the service id and the user id as plain get/set Strings. One body shape serves both the
 * add call and the remove call, so the fields alone do not say which is meant.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of addToUserCollect and removeFromUserCollect.
 */
public class ServiceCollectBody {
    private String serviceId;
    private String userId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
