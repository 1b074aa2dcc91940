/*
 * Another user's alumni profile read from a reply; only roomId and roomJid have setters, so a chat
 * room's ids can be stored on a loaded profile.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * An alumni user's profile as another user sees it.
 */
public class AlumniUserBean implements Serializable {
    /**
     * A long, so ids beyond the int range still parse.
     */
    private long userId;
    private String imId;
    private String nickName;
    private String sign;
    private String photo;
    private int isMessage;
    private int isAddFrends;
    private int mpType;
    /**
     * Set through the setters below and, because the bean is Serializable, carried along when the
     * profile is serialized.
     */
    private String roomId;
    private String roomJid;

    public long getUserId() {
        return userId;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getPhoto() {
        return photo;
    }

    public int getIsMessage() {
        return isMessage;
    }

    public int getIsAddFrends() {
        return isAddFrends;
    }

    public int getMpType() {
        return mpType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomJid(String roomJid) {
        this.roomJid = roomJid;
    }
}
