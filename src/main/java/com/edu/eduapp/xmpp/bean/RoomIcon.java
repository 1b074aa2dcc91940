package com.edu.eduapp.xmpp.bean;

/**
 * Reply of CREATE_ROOM_IOCN: the URL of the group's uploaded picture.
 */
public class RoomIcon {
    /**
     * Only the oUrl key of the reply is read; other keys are ignored.
     */
    private String oUrl;

    public String getOUrl() { return oUrl; }
    public void setOUrl(String oUrl) { this.oUrl = oUrl; }
}
