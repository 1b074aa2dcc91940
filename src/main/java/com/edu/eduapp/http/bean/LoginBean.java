/*
 * Holds a UserBean, a UserOldBean and a combStr string. Each is set on its own, and any of them is
 * null until set.
 */
package com.edu.eduapp.http.bean;

public class LoginBean {


    private UserBean user;

    private UserOldBean userOld;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserOldBean getUserOld() {
        return userOld;
    }

    public void setUserOld(UserOldBean userOld) {
        this.userOld = userOld;
    }


    /**
     * Kept apart from user and userOld; nothing in the class links its value to theirs.
     */
    private String combStr;

    public String getCombStr() {
        return combStr;
    }

    public void setCombStr(String combStr) {
        this.combStr = combStr;
    }
}
