/*
 * A plain holder with getters and setters. Being Serializable, it can be put into an Intent or
 * Bundle as an extra.
 */
package com.edu.eduapp.xmpp.xmpp.mucfile.bean;

import java.io.Serializable;

/**
 * A file shared in a chat, as the file screens show and download it.
 */
public class MucFileBean implements Serializable {
    private String name;
    private String nickname;
    private String url;
    /**
     * A long, so sizes past the int range still fit.
     */
    private long size;
    private int state;
    private int type;
    private String userId;
    private String messageId;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
}
