package com.edu.cas.net.bean;

/**
 * A login way saved from getLoginWay, e.g. thridLogin "moble_qq".
 */
public class CasLoginCache {

    /**
     * The field name is the JSON key shared with CasLoginWayBody, so it must stay thridLogin.
     */
    private String thridLogin;

    public String getThridLogin() {
        return thridLogin;
    }
}
