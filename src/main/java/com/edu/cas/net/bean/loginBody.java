/*
 * Request body of the account login, written to JSON by Gson. String fields that were never set
 * are left out, while both int fields are always sent.
 */
package com.edu.cas.net.bean;

/**
 * Account login body. type 1000 sends loginName and password, 2000 loginPhoneNumber and
 * messageCode, 3000 to 7000 only loginName.
 */
public class loginBody {

    private String loginName;
    private String password;
    private String loginPhoneNumber;
    private String messageCode;
    /**
     * Primitive, so a body whose type was never set goes out with type 0.
     */
    private int type;
    private String versionNum;
    private String sdkAccessToken;
    /**
     * Also primitive: 0 is sent unless the caller sets it.
     */
    private int isFormAccountLogin;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginPhoneNumber(String loginPhoneNumber) {
        this.loginPhoneNumber = loginPhoneNumber;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public void setIsFormAccountLogin(int isFormAccountLogin) {
        this.isFormAccountLogin = isFormAccountLogin;
    }
}
