package com.edu.eduapp.xmpp.bean;

/**
 * A member of a group as kept in the local room member table. Role 1 owner, 2 manager, 3 member,
 * 4 invisible, 5 guardian.
 */
public class RoomMember {
    private String roomId;
    private String userId;
    private String userName;
    private String cardName;
    /**
     * Codes are listed in the class comment; an unset role is 0, which isAllBannedEffective treats
     * as muted.
     */
    private int role;
    private long createTime;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public boolean isInvisible() {
        return role == 4;
    }

    /** A mute-all applies to plain members and invisible ones, not to the owner and managers. */
    public boolean isAllBannedEffective() {
        // Only roles 1 and 2 are exempt; any other value, guardian (5) and unknown codes included,
        // counts as muted by a mute-all.
        return role != 1 && role != 2;
    }
}
