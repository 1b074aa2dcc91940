/*
 * A serializable data holder for QR-code content. Every field is read and written through plain
 * getters and setters with no validation or defaults beyond Java's. The one public field, iMId,
 * can also be set directly.
 */
package com.edu.eduapp.function.home.service;

import java.io.Serializable;

/**
 * 二维码内容规则（Gson）：urlType 为 USER（个人名片）或 GROUP（群邀请）；iMId / userId / userName 为生成者，
 * groupId / groupName 为群，iMN 为邀请人昵称，date 为生成时间
 */
public class QRRule implements Serializable {

    private String urlType;
    /**
     * Public as well as wrapped by getiMId/setiMId, so a direct write and the setter change the
     * same value.
     */
    public String iMId;
    private String userId;
    private String userName;
    private String equipmentCode;
    /**
     * Remains 0 until it is set.
     */
    private long date;
    private String groupId;
    private String groupName;
    private String iMN;

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getiMId() {
        return iMId;
    }

    public void setiMId(String iMId) {
        this.iMId = iMId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIMN() {
        return iMN;
    }

    public void setIMN(String iMN) {
        this.iMN = iMN;
    }
}
