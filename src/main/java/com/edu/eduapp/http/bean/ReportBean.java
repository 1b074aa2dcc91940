package com.edu.eduapp.http.bean;

/**
 * A reason to report a dynamic.
 */
public class ReportBean {
    private String id;

    public String getId() {
        return id;
    }
}
