package com.edu.eduapp.xmpp.bean;

/**
 * A public account of the PUBLIC_NUMBER list; isFollowed is 1 when the user follows it.
 */
public class PublicNumber {
    /**
     * A long here, while User and LoginRegisterResult keep user ids as Strings; convert before
     * comparing them.
     */
    private long userId;
    private String nickname;
    private int mpType;
    private int isFollowed;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getMpType() { return mpType; }
    public void setMpType(int mpType) { this.mpType = mpType; }
    public int getIsFollowed() { return isFollowed; }
    public void setIsFollowed(int isFollowed) { this.isFollowed = isFollowed; }
}
