/*
 * Request body carrying only a userId String, set once in the constructor.
 */
package com.edu.eduapp.http.bean;

public class MyCarBdoy {

    /**
     * userId : 122
     */

    private String userId;

    public MyCarBdoy(String userId) {
        this.userId = userId;
    }

}
