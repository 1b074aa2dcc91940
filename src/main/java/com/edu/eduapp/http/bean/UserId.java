/*
 * Wraps a single userId string, fixed by the constructor, with no getter or setter.
 */
package com.edu.eduapp.http.bean;

public class UserId {
    public UserId(String userId) {
        this.userId = userId;
    }

    private String userId;
}
