/*
 * Holds the identity and mode strings that getDCCode takes. Each stays null until its setter runs,
 * and the getters return them unchanged.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getDCCode.
 */
public class DDCBody {
    private String identity;
    private String mode;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
