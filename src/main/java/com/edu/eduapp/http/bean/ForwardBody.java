/*
 * Gathers what forwardDynamic needs: the forwarding userId, the actionId of the dynamic being
 * forwarded, new content, a label id, and a place given as latitude, longitude, address and
 * addressDetail. Every field is a plain string with a getter and setter and no checks, so a field
 * never set stays null.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of forwardDynamic.
 */
public class ForwardBody {
    private String userId;
    private String actionId;
    private String content;
    private String lableId;
    /**
     * Latitude and longitude are strings rather than numbers, so whatever text the caller sets is
     * passed on without parsing or range checks.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String addressDetail;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
