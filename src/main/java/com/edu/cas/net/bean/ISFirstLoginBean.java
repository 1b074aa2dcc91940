/*
 * Holds a first-login flag and a tips string; the flag defaults to false and the tips to null
 * until their setters run.
 */
package com.edu.cas.net.bean;

public class ISFirstLoginBean {


    /**
     * isFirstLogin : true
     * regularRemarksTips : 提示文本
     */

    private boolean isFirstLogin;
    private String regularRemarksTips;

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    /**
     * The setter name drops the is prefix that the field and getter carry.
     */
    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public String getRegularRemarksTips() {
        return regularRemarksTips;
    }

    public void setRegularRemarksTips(String regularRemarksTips) {
        this.regularRemarksTips = regularRemarksTips;
    }
}
