package com.edu.eduapp.http.bean;

/**
 * Reply of the face collection check: status 1 when the face matched, else msg says why.
 */
public class AuthResult {
    /**
     * Stays 0 when the reply lacks status, so a missing status never reads as a match.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
