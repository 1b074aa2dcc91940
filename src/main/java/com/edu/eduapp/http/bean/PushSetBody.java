/*
 * Request body holding imAccount as a String, set in the constructor and changeable through
 * setImAccount; in PushSetBean the same name is an int.
 */
package com.edu.eduapp.http.bean;

public class PushSetBody {

    /**
     * imAccount : 0
     */

    private String imAccount;

    public PushSetBody(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }
}
