/*
 * Carries only the account, fixed at construction since there is no setter.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of checkUserByAccount.
 */
public class CheckLoginBody {
    private String account;

    public CheckLoginBody(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
