package com.edu.cas.net.bean;

/**
 * One login way in the getLoginWay reply, e.g. {"thridLogin":"moble_weixin"}. SPUtils keeps the
 * list as CasLoginCache entries of the same shape.
 */
public class CasLoginWayBody {

    /**
     * There is no getter. The value is read back only as CasLoginCache after SPUtils stores the
     * list.
     */
    private String thridLogin;
}
