/*
 * Which user asks to open which service, from which device type; all three are Strings set before
 * checkService, and any left unset is dropped from the JSON.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of checkService.
 */
public class CheckBody {
    private String userId;
    private String serviceId;
    private String deviceType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
