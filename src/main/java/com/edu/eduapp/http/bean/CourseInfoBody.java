/*
 * Wraps a single teaKeyId string with a plain getter and setter.
 */
package com.edu.eduapp.http.bean;

public class CourseInfoBody {
    private String teaKeyId;

    public String getTeaKeyId() {
        return teaKeyId;
    }

    public void setTeaKeyId(String teaKeyId) {
        this.teaKeyId = teaKeyId;
    }
}
