/*
 * Write-only body, with setters and no getters; Gson reads the fields directly, so each value set
 * goes out under its field's name and any left unset is left out of the JSON.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of addAlumniRooms: the chat room opened between two alumni users.
 */
public class AddRoomBody {
    private String roomId;
    private String roomJid;
    private String roomName;
    private String userOne;
    private String userTwo;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserOne(String userOne) {
        this.userOne = userOne;
    }

    public void setUserTwo(String userTwo) {
        this.userTwo = userTwo;
    }
}
