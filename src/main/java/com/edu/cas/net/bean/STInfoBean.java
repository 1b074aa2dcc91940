package com.edu.cas.net.bean;

/**
 * Service ticket for a service: st is the ticket and href the CAS address it is joined to.
 */
public class STInfoBean {

    /**
     * st : ST-1-xxxx
     * href : http://cas.example/cas/login?service=
     */

    private String st;
    /**
     * Either field is null when missing from the reply.
     */
    private String href;

    public String getSt() {
        return st;
    }

    public String getHref() {
        return href;
    }
}
