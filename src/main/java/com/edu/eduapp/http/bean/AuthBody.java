/*
 * Holds the account, password and tenant for authUser; each is set before the call and passed on
 * unchanged through its getter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of the web service authorisation (authUser).
 */
public class AuthBody {
    private String account;
    private String password;
    /**
     * A String; leaving it unset sends no tenantId key at all, since Gson drops null fields.
     */
    private String tenantId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
