package com.edu.cas.net.bean;

/**
 * Payload of the safe-center link (encoded into combStr): the page to open, who is signed in and
 * the time in milliseconds under "data".
 */
public class SafePageBean {

    private String service;
    private String loginName;
    private String userId;
    /**
     * This is a long because a millisecond count needs 13 digits and overflows int. It is 0 when
     * setData was never called.
     */
    private long data;

    public void setService(String service) {
        this.service = service;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setData(long data) {
        this.data = data;
    }
}
