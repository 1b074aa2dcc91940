/*
 * Holds three text strings, findPassword, accountReminder and commonTips. Each has a plain getter
 * and setter and stays null until set, and nothing here formats or combines them.
 */
package com.edu.eduapp.http.bean;

public class reminderBean {
    private String findPassword;
    private String accountReminder;
    private String commonTips;

    public String getFindPassword() {
        return findPassword;
    }

    public void setFindPassword(String findPassword) {
        this.findPassword = findPassword;
    }

    public String getAccountReminder() {
        return accountReminder;
    }

    public void setAccountReminder(String accountReminder) {
        this.accountReminder = accountReminder;
    }

    public String getCommonTips() {
        return commonTips;
    }

    public void setCommonTips(String commonTips) {
        this.commonTips = commonTips;
    }
}
