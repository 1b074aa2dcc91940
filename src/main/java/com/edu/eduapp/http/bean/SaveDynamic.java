/*
 * Collects a new dynamic: author userId and userType, text content, image, a label id, a place as
 * latitude, longitude, address and addressDetail, the mpImid, and a quoted MpMessageBean. Every
 * string has a getter and setter and none is checked, so a field not set stays null.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of saveDynamic: a new dynamic.
 */
public class SaveDynamic {
    private String userId;
    private String content;
    /**
     * image is a single string; any joining of several images is left to the caller.
     */
    private String image;
    private String lableId;
    private String latitude;
    private String longitude;
    private String address;
    private String addressDetail;
    private String userType;
    private String mpImid;
    /**
     * mpQuoteMsginfo has a setter but no getter, so this class writes the quoted article but never
     * reads it back.
     */
    private MpMessageBean mpQuoteMsginfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMpImid() {
        return mpImid;
    }

    public void setMpImid(String mpImid) {
        this.mpImid = mpImid;
    }

    public void setMpQuoteMsginfo(MpMessageBean mpQuoteMsginfo) {
        this.mpQuoteMsginfo = mpQuoteMsginfo;
    }
}
