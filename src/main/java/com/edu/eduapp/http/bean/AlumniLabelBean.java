/*
 * One label read from a reply; id is 0 and both texts null when their keys are missing.
 */
package com.edu.eduapp.http.bean;

/**
 * One label of the alumni circle.
 */
public class AlumniLabelBean {
    private int id;
    private String content;
    private String labelDescribe;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getLabelDescribe() {
        return labelDescribe;
    }
}
