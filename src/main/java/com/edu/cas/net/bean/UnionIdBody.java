/*
 * Mutable holder for a union id, login type, second-login number, login user id and open id, each
 * with a plain getter and setter.
 */
package com.edu.cas.net.bean;

public class UnionIdBody {
   // "unionId":"1111","loginType":"wechat","isSecondLogin":"0","loginUserId":"",
    private String unionId;
    private String loginType;
    /**
     * Starts at 1 rather than 0, so a body built without calling setIsSecondLogin carries 1; the
     * sample in the comment above shows 0.
     */
    private int isSecondLogin=1;
    private String loginUserId;//参数="qq"时为必传参数
    private String openId;//参数="qq"时为必传参数

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public int getIsSecondLogin() {
        return isSecondLogin;
    }

    public void setIsSecondLogin(int isSecondLogin) {
        this.isSecondLogin = isSecondLogin;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
