/*
 * Carries one passwordReg String value, set and read through accessors.
 */
package com.edu.eduapp.http.bean;

public class PasswordBean {

    private String passwordReg;

    public String getPasswordReg() {
        return passwordReg;
    }

    public void setPasswordReg(String passwordReg) {
        this.passwordReg = passwordReg;
    }
}
