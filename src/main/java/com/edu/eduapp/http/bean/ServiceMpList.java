/*
 * Pairs an imId with an mpName, forming one element of a ServiceConfig's mpList, through plain
 * accessors.
 */
package com.edu.eduapp.http.bean;

public class ServiceMpList {
    private String imId;
    private String mpName;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }
}
