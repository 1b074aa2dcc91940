/*
 * Mutable holder for password and account status flags plus a list of missing information items.
 * Each field has one getter and setter, with no logic linking the fields. The sample block shows
 * one expected combination of values.
 */
package com.edu.cas.net.bean;

import java.util.List;

public class CheckASBean {

    /**
     * isStrongPwd : true
     * isExpirePwd : false
     * forceUpdateStatus : 0
     * isUpdatePwdPeriodicity : 0
     * passwordModifyPrompt :
     * lackInfoSet : ["passwordInfo"]
     * forceBindTel : false
     */

    private boolean isStrongPwd;
    private boolean isExpirePwd;
    /**
     * Ints default to 0, which is also the sample value, so an unset status cannot be told apart
     * from a received 0; unset booleans likewise read as false.
     */
    private int forceUpdateStatus;
    private int isUpdatePwdPeriodicity;
    private String passwordModifyPrompt;
    private boolean forceBindTel;
    /**
     * Null until set. The sample holds one entry, passwordInfo. The getter returns this same list
     * reference, so changes made by callers alter the bean.
     */
    private List<String> lackInfoSet;

    /**
     * The getters keep the field names isStrongPwd and isExpirePwd, while the matching setters
     * drop the is prefix.
     */
    public boolean isStrongPwd() {
        return isStrongPwd;
    }

    public void setStrongPwd(boolean strongPwd) {
        isStrongPwd = strongPwd;
    }

    public boolean isExpirePwd() {
        return isExpirePwd;
    }

    public void setExpirePwd(boolean expirePwd) {
        isExpirePwd = expirePwd;
    }

    public int getForceUpdateStatus() {
        return forceUpdateStatus;
    }

    public void setForceUpdateStatus(int forceUpdateStatus) {
        this.forceUpdateStatus = forceUpdateStatus;
    }

    public int getIsUpdatePwdPeriodicity() {
        return isUpdatePwdPeriodicity;
    }

    public void setIsUpdatePwdPeriodicity(int isUpdatePwdPeriodicity) {
        this.isUpdatePwdPeriodicity = isUpdatePwdPeriodicity;
    }

    public String getPasswordModifyPrompt() {
        return passwordModifyPrompt;
    }

    public void setPasswordModifyPrompt(String passwordModifyPrompt) {
        this.passwordModifyPrompt = passwordModifyPrompt;
    }

    public List<String> getLackInfoSet() {
        return lackInfoSet;
    }

    public void setLackInfoSet(List<String> lackInfoSet) {
        this.lackInfoSet = lackInfoSet;
    }

    public boolean isForceBindTel() {
        return forceBindTel;
    }

    public void setForceBindTel(boolean forceBindTel) {
        this.forceBindTel = forceBindTel;
    }
}
