/*
 * Holds six int push settings, imAccount and five flag fields whose documented sample value is 0,
 * each with a plain getter and setter.
 */
package com.edu.eduapp.http.bean;

public class PushSetBean {

    /**
     * imAccount : 0
     * isOpennewFriends : 0
     * isOpenSystem : 0
     * isOpenComment : 0
     * isOpenMessage : 0
     * schoolMessage : 0
     */

    private int imAccount;
    /**
     * These are stored as ints with no range check or interpretation, so any integer passes
     * through unchanged.
     */
    private int isOpennewFriends;
    private int isOpenSystem;
    private int isOpenComment;
    private int isOpenMessage;
    private int schoolMessage;

    public int getSchoolMessage() {
        return schoolMessage;
    }

    public void setSchoolMessage(int schoolMessage) {
        this.schoolMessage = schoolMessage;
    }

    public int getIsOpenMessage() {
        return isOpenMessage;
    }

    public void setIsOpenMessage(int isOpenMessage) {
        this.isOpenMessage = isOpenMessage;
    }

    public int getIsOpenComment() {
        return isOpenComment;
    }

    public void setIsOpenComment(int isOpenComment) {
        this.isOpenComment = isOpenComment;
    }

    public int getIsOpenSystem() {
        return isOpenSystem;
    }

    public void setIsOpenSystem(int isOpenSystem) {
        this.isOpenSystem = isOpenSystem;
    }

    public int getIsOpennewFriends() {
        return isOpennewFriends;
    }

    public void setIsOpennewFriends(int isOpennewFriends) {
        this.isOpennewFriends = isOpennewFriends;
    }

    public int getImAccount() {
        return imAccount;
    }

    public void setImAccount(int imAccount) {
        this.imAccount = imAccount;
    }


}
