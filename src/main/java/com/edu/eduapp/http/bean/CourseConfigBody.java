/*
 * Sends only the identity, fixed by the constructor since there is no setter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getCourseConfig.
 */
public class CourseConfigBody {
    private String identity;

    public CourseConfigBody(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
