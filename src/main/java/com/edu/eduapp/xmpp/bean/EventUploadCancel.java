package com.edu.eduapp.xmpp.bean;

/**
 * EventBus event: the upload of the file of message packetId was cancelled.
 */
public class EventUploadCancel {
    /**
     * Identifies the message whose upload was cancelled.
     */
    private final String packetId;

    public EventUploadCancel(String packetId) {
        this.packetId = packetId;
    }

    public String getPacketId() {
        return packetId;
    }
}
