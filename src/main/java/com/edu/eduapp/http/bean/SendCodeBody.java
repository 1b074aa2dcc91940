/*
 * Request body holding only the tel string, fixed in the constructor, with no getter or setter.
 */
package com.edu.eduapp.http.bean;

public class SendCodeBody {

    /**
     * tel : 11
     */

    private String tel;

    public SendCodeBody(String tel) {
        this.tel = tel;
    }
}
