package com.edu.cas.net.bean;

/**
 * Login reply: the user token and who signed in. loginWay and bean are filled in by the SDK for
 * the double-factor step, not by the server.
 */
public class CASLoginBean {

    /**
     * loginName : demo_user
     * userId : 1
     * userAccessToken : <userAccessToken>
     * currentLoginTime : 2019-11-08 16:04:04
     * isPopUp :
     * isFirstLogin : false
     * needAgainLogin : false
     * bioRegisterInfo : {"1000":{"status":9999,"extInfo":""},"2000":{"status":9999,"extInfo":""}}
     */

    private String loginName;
    /**
     * This is a String. Gson also reads a numeric userId into it, as in the sample.
     */
    private String userId;
    private String userAccessToken;
    private String currentLoginTime;
    /**
     * May be "", as in the sample.
     */
    private String isPopUp;
    /**
     * Gson matches by field name, so the JSON key is "isFirstLogin". Renaming the field breaks
     * parsing.
     */
    private boolean isFirstLogin;
    private boolean needAgainLogin;
    /**
     * This has the same shape as CheckBean's, keyed "1000" and "2000".
     */
    private CheckBean.BioRegisterInfoBean bioRegisterInfo;
    /**
     * Null in a parsed reply until setLoginWay is called.
     */
    private String loginWay;
    /**
     * Null in a parsed reply until setBean is called.
     */
    private DFCheckBean bean;

    public String getLoginName() {
        return loginName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public String getCurrentLoginTime() {
        return currentLoginTime;
    }

    public String getIsPopUp() {
        return isPopUp;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean isNeedAgainLogin() {
        return needAgainLogin;
    }

    public CheckBean.BioRegisterInfoBean getBioRegisterInfo() {
        return bioRegisterInfo;
    }

    public String getLoginWay() {
        return loginWay;
    }

    public void setLoginWay(String loginWay) {
        this.loginWay = loginWay;
    }

    public DFCheckBean getBean() {
        return bean;
    }

    public void setBean(DFCheckBean bean) {
        this.bean = bean;
    }
}
