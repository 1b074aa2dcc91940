/*
 * Plain data holder for one IM user with no logic: each getter returns the stored field unchanged,
 * so every rule about these values lives in the code that fills and reads the object.
 */
package com.edu.eduapp.xmpp.bean;

/**
 * An IM user: the logged-in one (with the password its XMPP login uses) or a public account found by
 * a search, with its follow state in friends.
 */
public class User {
    /**
     * A String here, while PublicNumber keeps a user id as a long, so matching the two needs a
     * conversion.
     */
    private String userId;
    private String nickName;
    /**
     * Stored as a plain field, so anything that serializes or logs this whole object carries the
     * password along.
     */
    private String password;
    private String telephone;
    private String description;
    private String accountSubject;
    private int mpType;
    private int offlineNoPushMsg;
    /**
     * Null until setFriends is called, so code reading the follow state has to check it first.
     */
    private AttentionUser friends;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAccountSubject() { return accountSubject; }
    public void setAccountSubject(String accountSubject) { this.accountSubject = accountSubject; }
    public int getMpType() { return mpType; }
    public void setMpType(int mpType) { this.mpType = mpType; }
    public int getOfflineNoPushMsg() { return offlineNoPushMsg; }
    public void setOfflineNoPushMsg(int offlineNoPushMsg) { this.offlineNoPushMsg = offlineNoPushMsg; }
    public AttentionUser getFriends() { return friends; }
    public void setFriends(AttentionUser friends) { this.friends = friends; }
}
