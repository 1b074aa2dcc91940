/*
 * Holds the outcome of one face check as plain fields. These are a live-face string, a string map
 * of user info, a list of AuthPhoneBean photos, a result string and a record id, plus a
 * manual-check flag and a title to show. Because the class is Serializable, serialising it also
 * writes the map and the list.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Description:人脸通行认证返回信息
 */
public class FaceAuthBean implements Serializable {
    private String liveFace;
    /**
     * The setter keeps the caller's map object itself, so later changes to that map show through
     * getUserInfo.
     */
    private Map<String, String> userInfo;
    /**
     * Java serialisation writes each AuthPhoneBean in this list, so it fails if an element cannot
     * be serialised.
     */
    private List<AuthPhoneBean> verifyPhotoList;
    private String verifyResult;
    private String verifyRecordId;

    private boolean isArtificial;//是否是人工认证
    private String userShowInfoTitle;//人脸认证成功时，要显示给用户的信息内容

    public String getLiveFace() {
        return liveFace;
    }

    public void setLiveFace(String liveFace) {
        this.liveFace = liveFace;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String, String> userInfo) {
        this.userInfo = userInfo;
    }

    public List<AuthPhoneBean> getVerifyPhotoList() {
        return verifyPhotoList;
    }

    public void setVerifyPhotoList(List<AuthPhoneBean> verifyPhotoList) {
        this.verifyPhotoList = verifyPhotoList;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getVerifyRecordId() {
        return verifyRecordId;
    }

    public void setVerifyRecordId(String verifyRecordId) {
        this.verifyRecordId = verifyRecordId;
    }

    public boolean isArtificial() {
        return isArtificial;
    }

    /**
     * The field is named isArtificial while the accessors are isArtificial and setArtificial. The
     * parameter name differs from the field, so no this. prefix is needed.
     */
    public void setArtificial(boolean artificial) {
        isArtificial = artificial;
    }

    public String getUserShowInfoTitle() {
        return userShowInfoTitle;
    }

    public void setUserShowInfoTitle(String userShowInfoTitle) {
        this.userShowInfoTitle = userShowInfoTitle;
    }
}
