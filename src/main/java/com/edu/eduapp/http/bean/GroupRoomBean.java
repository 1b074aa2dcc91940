/*
 * Pairs one user's id and name with the other user's touserid and tousername, each a settable
 * string. The class does no checks, so swapped sides or a null side are kept as given.
 */
package com.edu.eduapp.http.bean;

/**
 * The two users of an alumni chat room, kept as JSON in the room's name.
 */
public class GroupRoomBean {
    private String userid;
    private String username;
    private String touserid;
    private String tousername;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }
}
