/*
 * Carries one follow-list entry as a plain bean, with a getter and setter for each field and no
 * other logic. Several fields match fields of the same names and types in Friend.
 */
package com.edu.eduapp.xmpp.bean;

/**
 * One entry of the IM follow list (FRIENDS_ATTENTION_LIST): userId follows toUserId; toUserType 2 is a
 * public account; status 2 means both follow each other (friends).
 */
public class AttentionUser {
    /**
     * userId is the follower; every to-prefixed field describes the followed user.
     */
    private String userId;
    private String toUserId;
    private String toNickName;
    private int toUserType;
    private int status;
    private int mpType;
    private String remarkName;
    /**
     * Both times are longs, so a timestamp in seconds or in milliseconds fits without overflow.
     */
    private long createTime;
    private long openTopChatTime;
    /**
     * offlineNoPushMsg, chatRecordTimeOut and mpType have the same names and types as fields of
     * Friend.
     */
    private int offlineNoPushMsg;
    /**
     * A double, unlike the int flags around it, so a fractional value from the reply keeps its
     * fraction when parsed.
     */
    private double chatRecordTimeOut;
    private int isOpenSnapchat;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getToNickName() { return toNickName; }
    public void setToNickName(String toNickName) { this.toNickName = toNickName; }
    public int getToUserType() { return toUserType; }
    public void setToUserType(int toUserType) { this.toUserType = toUserType; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getMpType() { return mpType; }
    public void setMpType(int mpType) { this.mpType = mpType; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getOpenTopChatTime() { return openTopChatTime; }
    public void setOpenTopChatTime(long openTopChatTime) { this.openTopChatTime = openTopChatTime; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
    public double getChatRecordTimeOut() { return chatRecordTimeOut; }
    public void setChatRecordTimeOut(double chatRecordTimeOut) { this.chatRecordTimeOut = chatRecordTimeOut; }
    public int getIsOpenSnapchat() { return isOpenSnapchat; }
    public void setIsOpenSnapchat(int isOpenSnapchat) { this.isOpenSnapchat = isOpenSnapchat; }
}
