/*
 * Serializable holder of one account's avatar, IM id, name and type, read and written through
 * plain accessors.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

public class MpBean implements Serializable {

    private String avatar;
    private String mpImId;
    private String mpName;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    private int mpType;

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMpImId() {
        return mpImId;
    }

    public void setMpImId(String mpImId) {
        this.mpImId = mpImId;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }


}
