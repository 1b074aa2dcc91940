package com.edu.eduapp.http.bean;

/**
 * Whether the IM account creation has finished, and the IM id.
 */
public class ResultImBean {
    private String imId;
    private boolean isFinished;

    public String getImId() {
        return imId;
    }

    /**
     * isIsFinished reads the isFinished flag, which stays false unless the reply sets it.
     */
    public boolean isIsFinished() {
        return isFinished;
    }
}
