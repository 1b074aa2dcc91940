/*
 * Wraps a single login-time string with a getter and setter; the value is kept as text and never
 * parsed.
 */
package com.edu.cas.net.bean;

public class CurrentTimeBean {

    /**
     * currentLoginTime : 2019-11-12 16:34:29
     */

    private String currentLoginTime;

    public String getCurrentLoginTime() {
        return currentLoginTime;
    }

    public void setCurrentLoginTime(String currentLoginTime) {
        this.currentLoginTime = currentLoginTime;
    }
}
