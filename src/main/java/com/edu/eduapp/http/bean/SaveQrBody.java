/*
 * Collects the user id, an int type, the equipment code and qrCodeTimestemp for the QR save and
 * check calls, each through a plain getter and setter. Nothing is validated. An unset String stays
 * null, an unset type stays 0, and qrCodeTimestemp is held as a String, not a number.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of saveQrcodeInfo and checkQrcodeInfo.
 */
public class SaveQrBody {
    private String userId;
    private int type;
    private String equipmentCode;
    private String qrCodeTimestemp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getQrCodeTimestemp() {
        return qrCodeTimestemp;
    }

    public void setQrCodeTimestemp(String qrCodeTimestemp) {
        this.qrCodeTimestemp = qrCodeTimestemp;
    }
}
