package com.edu.eduapp.http.bean;

/**
 * Whether the alumni circle is open, and the message shown when closed.
 */
public class AlumniStatusBean {
    /**
     * A String, not a boolean; compare it as text. It is null when the reply lacks it.
     */
    private String isOpen;
    private String closeMsg;

    public String getIsOpen() {
        return isOpen;
    }

    public String getCloseMsg() {
        return closeMsg;
    }
}
