/*
 * Read from the reply about an account before sign-in; the four int flags are 0 and the Strings
 * null when their keys are missing.
 */
package com.edu.eduapp.http.bean;

/**
 * What the server knows of an account before sign-in.
 */
public class CheckLoginBean {
    private int type;
    private String account;
    /**
     * Gson fills fields by name, so smsLongin must keep the spelling of its JSON key.
     */
    private int smsLongin;
    private int faceSwiping;
    private int userFaceStatus;
    private String tel;
    private String identity;

    public int getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public int getSmsLongin() {
        return smsLongin;
    }

    public int getFaceSwiping() {
        return faceSwiping;
    }

    public int getUserFaceStatus() {
        return userFaceStatus;
    }

    public String getTel() {
        return tel;
    }

    public String getIdentity() {
        return identity;
    }
}
