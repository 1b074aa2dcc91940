package com.edu.eduapp.xmpp.bean;

/**
 * The user's IM privacy settings: end-to-end encrypted messages, the "typing" notice, and
 * multi-device login.
 */
public class PrivacySetting {
    private int isEncrypt;
    /**
     * Defaults to 1 when the reply leaves isTyping out; the other two settings default to 0.
     */
    private int isTyping = 1;
    private int multipleDevices;

    public int getIsEncrypt() { return isEncrypt; }
    public void setIsEncrypt(int isEncrypt) { this.isEncrypt = isEncrypt; }
    public int getIsTyping() { return isTyping; }
    public void setIsTyping(int isTyping) { this.isTyping = isTyping; }
    public int getMultipleDevices() { return multipleDevices; }
    public void setMultipleDevices(int multipleDevices) { this.multipleDevices = multipleDevices; }
}
