package com.edu.eduapp.xmpp.bean;

/**
 * EventBus event: progress (0-100) of the upload of the file of message packetId.
 */
public class EventUploadFileRate {
    private final String packetId;
    /**
     * Expected to run from 0 to 100; this class does not check the range.
     */
    private final int rate;

    public EventUploadFileRate(String packetId, int rate) {
        this.packetId = packetId;
        this.rate = rate;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getRate() {
        return rate;
    }
}
