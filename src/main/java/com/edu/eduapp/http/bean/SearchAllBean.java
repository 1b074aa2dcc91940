/*
 * Carries one search result row: sender, room and message fields, send time, status and a viewType
 * that starts at 10. Most fields are plain getter and setter pairs. ownerId is different: callers
 * never set it, because each new instance reads it from shared preferences under the "imAccount"
 * key through the application context. It has only a getter.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.io.Serializable;

public class SearchAllBean implements Serializable {
    private String sendUserName;
    private String roomId;
    private double chatRecordTimeOut;
    private int mpType;
    private long timeSend;
    private int roomFlag;
    private String content;
    private String userId;
    /**
     * Read once per instance while its fields are initialised, so changing the stored account
     * later leaves existing objects holding the old value. No setter exists to override it
     * afterwards.
     */
    private String ownerId = UserSPUtil.getString(MyApplication.getContext(), "imAccount");
    private String nickName;
    private String sendID;
    /**
     * Defaults to 10 until setViewType assigns a different value.
     */
    private int viewType = 10;
    private int status;

    public String getOwnerId() {
        return ownerId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getChatRecordTimeOut() {
        return chatRecordTimeOut;
    }

    public void setChatRecordTimeOut(double chatRecordTimeOut) {
        this.chatRecordTimeOut = chatRecordTimeOut;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getSendID() {
        return sendID;
    }

    public void setSendID(String sendID) {
        this.sendID = sendID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(int roomFlag) {
        this.roomFlag = roomFlag;
    }
}
