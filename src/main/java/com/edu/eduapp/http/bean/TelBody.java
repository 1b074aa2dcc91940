/*
 * Fixes the phone number at construction. There is no setter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of checkAccountTel.
 */
public class TelBody {
    private String tel;

    public TelBody(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }
}
