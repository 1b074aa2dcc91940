/*
 * Wraps one id string, which the constructor stores into actionId.
 */
package com.edu.eduapp.http.bean;

public class DynamicId {

    private String actionId;

    public DynamicId(String dynamicId) {
        this.actionId = dynamicId;
    }

}
