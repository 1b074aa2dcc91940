/*
 * Carries one member from the server's member list as plain fields, Serializable so it can travel
 * inside a serialized MucRoom. Unlike the local RoomMember it has no role helpers, so callers
 * compare role against the codes in the class comment themselves.
 */
package com.edu.eduapp.xmpp.bean.message;

import java.io.Serializable;

/**
 * A member of a group as the IM server lists it. Role 1 owner, 2 manager, 3 member, 4 invisible.
 * talkTime: muted until then (seconds).
 */
public class MucRoomMember implements Serializable {
    /**
     * Kept as a String, while MucRoom.memberIdList holds Integer ids.
     */
    private String userId;
    private String nickName;
    private String remarkName;
    private int role;
    private long createTime;
    /**
     * An int of seconds, unlike the long createTime, so it is limited to the int range of up to
     * 2147483647.
     */
    private int talkTime;
    private long speakTimeSteamp;
    private int offlineNoPushMsg;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getTalkTime() { return talkTime; }
    public void setTalkTime(int talkTime) { this.talkTime = talkTime; }
    public long getSpeakTimeSteamp() { return speakTimeSteamp; }
    public void setSpeakTimeSteamp(long speakTimeSteamp) { this.speakTimeSteamp = speakTimeSteamp; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
}
