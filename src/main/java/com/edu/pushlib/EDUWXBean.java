/*
 * Mutable holder for three string values, each reached only through its own getter and setter;
 * nothing validates them, so each stays null until its setter is called.
 */
package com.edu.pushlib;

public class EDUWXBean {


    private String WX_IP;
    private String WX_SECRET;
    private String WX_OPEN_ID;

    public String getWX_IP() {
        return WX_IP;
    }

    public void setWX_IP(String WX_IP) {
        this.WX_IP = WX_IP;
    }

    public String getWX_SECRET() {
        return WX_SECRET;
    }

    public void setWX_SECRET(String WX_SECRET) {
        this.WX_SECRET = WX_SECRET;
    }

    public String getWX_OPEN_ID() {
        return WX_OPEN_ID;
    }

    public void setWX_OPEN_ID(String WX_OPEN_ID) {
        this.WX_OPEN_ID = WX_OPEN_ID;
    }
}
