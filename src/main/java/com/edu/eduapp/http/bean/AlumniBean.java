/*
 * The saved profile as Gson reads it from a reply, reached through InitAlumniBean.getAlumniUser;
 * missing keys leave the Strings null and both flags 0.
 */
package com.edu.eduapp.http.bean;

/**
 * The alumni profile as saved.
 */
public class AlumniBean {
    private String nickname;
    private String sign;
    private String photo;
    private int isMessage;
    /**
     * Gson fills fields by name, so this one must keep the spelling of its JSON key.
     */
    private int isAddFrends;

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public String getPhoto() {
        return photo;
    }

    public int getIsMessage() {
        return isMessage;
    }

    public int getIsAddFrends() {
        return isAddFrends;
    }
}
