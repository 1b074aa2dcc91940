package com.edu.eduapp.xmpp.bean;

import android.text.TextUtils;

import com.edu.eduapp.base.custom.BaseBean;

import java.io.Serializable;

/**
 * One row of the friend table: a contact, a public account (status 8) or a group (roomFlag 1, userId
 * holds the room jid), seen by one owner (the logged-in IM user). It also keeps the last message of
 * the conversation and its unread count for the message list.
 */
public class Friend extends BaseBean implements Serializable {
    /**
     * The row belongs to this owner. userId is the contact or public account, or for a group the
     * room jid; roomId is kept separately.
     */
    private String ownerId;
    private String userId;
    private String nickName;
    private String remarkName;
    private String description;
    private int status;            // -1 black list, 0 stranger, 1 attention, 2 friend, 8 public account, 101 file helper
    private int roomFlag;          // 1: a group
    private String roomId;
    private String roomCreateUserId;
    private String roomMyNickName;
    private long roomTalkTime;     // muted until this time (seconds)
    private int roomNum;
    private int groupStatus;       // 1: removed from the group, 2: the group was dissolved
    private int type;              // type of the last message
    private String content;        // content of the last message
    /**
     * In seconds, so compare it with System.currentTimeMillis() / 1000, not with the raw
     * milliseconds.
     */
    private long timeSend;         // time of the last message (seconds)
    private long timeCreate;
    /**
     * Shown as the unread badge in the message list alongside the last message.
     */
    private int unReadNum;
    /**
     * Pinned rows have a non-zero topTime.
     */
    private long topTime;          // pinned since (seconds), 0 when not pinned
    private int offlineNoPushMsg;  // 1: do not disturb
    private int isAtMe;
    private double chatRecordTimeOut;
    private long downloadTime;
    private int isDevice;
    private int mpType;
    private String accountSubject;
    private String depeName;
    private String roleList;
    private String describe;

    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getRoomFlag() { return roomFlag; }
    public void setRoomFlag(int roomFlag) { this.roomFlag = roomFlag; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getRoomCreateUserId() { return roomCreateUserId; }
    public void setRoomCreateUserId(String roomCreateUserId) { this.roomCreateUserId = roomCreateUserId; }
    public String getRoomMyNickName() { return roomMyNickName; }
    public void setRoomMyNickName(String roomMyNickName) { this.roomMyNickName = roomMyNickName; }
    public long getRoomTalkTime() { return roomTalkTime; }
    public void setRoomTalkTime(long roomTalkTime) { this.roomTalkTime = roomTalkTime; }
    public int getRoomNum() { return roomNum; }
    public void setRoomNum(int roomNum) { this.roomNum = roomNum; }
    public int getGroupStatus() { return groupStatus; }
    public void setGroupStatus(int groupStatus) { this.groupStatus = groupStatus; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTimeSend() { return timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
    public long getTimeCreate() { return timeCreate; }
    public void setTimeCreate(long timeCreate) { this.timeCreate = timeCreate; }
    public int getUnReadNum() { return unReadNum; }
    public void setUnReadNum(int unReadNum) { this.unReadNum = unReadNum; }
    public long getTopTime() { return topTime; }
    public void setTopTime(long topTime) { this.topTime = topTime; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
    public int getIsAtMe() { return isAtMe; }
    public void setIsAtMe(int isAtMe) { this.isAtMe = isAtMe; }
    public double getChatRecordTimeOut() { return chatRecordTimeOut; }
    public void setChatRecordTimeOut(double chatRecordTimeOut) { this.chatRecordTimeOut = chatRecordTimeOut; }
    public long getDownloadTime() { return downloadTime; }
    public void setDownloadTime(long downloadTime) { this.downloadTime = downloadTime; }
    public int getIsDevice() { return isDevice; }
    public void setIsDevice(int isDevice) { this.isDevice = isDevice; }
    public int getMpType() { return mpType; }
    public void setMpType(int mpType) { this.mpType = mpType; }
    public String getAccountSubject() { return accountSubject; }
    public void setAccountSubject(String accountSubject) { this.accountSubject = accountSubject; }
    public String getDepeName() { return depeName; }
    public void setDepeName(String depeName) { this.depeName = depeName; }
    public String getRoleList() { return roleList; }
    public void setRoleList(String roleList) { this.roleList = roleList; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }

    /** The remark name when there is one, else the nick name. */
    public String getShowName() {
        // An empty remark, null or "", falls back to nickName, which may itself be null.
        return TextUtils.isEmpty(remarkName) ? nickName : remarkName;
    }
}
