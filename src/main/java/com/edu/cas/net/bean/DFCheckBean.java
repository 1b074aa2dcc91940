/*
 * Mutable holder for a double-factor flag, a remarks string and an array of login type names, each
 * behind a plain getter and setter.
 */
package com.edu.cas.net.bean;

public class DFCheckBean {

    /**
     * needDoubleFactorAuth : true
     * loginTypes : ["graphCode","messageCode","oneClickLogin","guestLogin"]
     * authRemarks :
     */

    private boolean needDoubleFactorAuth;
    private String authRemarks;
    /**
     * The getter and setter pass this array reference without copying, so edits through either
     * side change the bean's contents; null until set.
     */
    private String[] loginTypes;

    public boolean isNeedDoubleFactorAuth() {
        return needDoubleFactorAuth;
    }

    public void setNeedDoubleFactorAuth(boolean needDoubleFactorAuth) {
        this.needDoubleFactorAuth = needDoubleFactorAuth;
    }

    public String[] getLoginTypes() {
        return loginTypes;
    }

    public void setLoginTypes(String[] loginTypes) {
        this.loginTypes = loginTypes;
    }

    public String getAuthRemarks() {
        return authRemarks;
    }

    public void setAuthRemarks(String authRemarks) {
        this.authRemarks = authRemarks;
    }
}
