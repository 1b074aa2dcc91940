package com.edu.cas.net.bean;

/**
 * Third-party login reply: the account bound to the unionId, or errorMsg when none is.
 */
public class UnionIdBean {

    /**
     * loginName : demo_user
     * errorMsg :
     */

    private String loginName;
    /**
     * On success the sample has an empty errorMsg, so check loginName, not whether errorMsg is
     * null.
     */
    private String errorMsg;

    public String getLoginName() {
        return loginName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
