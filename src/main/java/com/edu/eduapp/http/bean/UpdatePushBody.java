/*
 * Request body that sends an IM account together with a group of push-setting switches. Each
 * switch is held as a string rather than a number, matching the sample where values such as 0, 1
 * and 2 appear. All fields are plain accessors with no checks, so any text a caller passes is kept
 * as is.
 */
package com.edu.eduapp.http.bean;

public class UpdatePushBody {

    /**
     * isOpenMessage : 2
     * isOpenComment : 0
     * isOpenSystem : 1
     * isOpennewFriends : 2
     */

    private String imAccount;
    private String isOpenMessage;
    private String isOpenComment;
    private String isOpenSystem;
    private String isOpennewFriends;

    /**
     * Sets schoolMessage, which has no getter here and stays null until this is called.
     */
    public void setSchoolMessage(String schoolMessage) {
        this.schoolMessage = schoolMessage;
    }

    private String schoolMessage;

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getIsOpenMessage() {
        return isOpenMessage;
    }

    public void setIsOpenMessage(String isOpenMessage) {
        this.isOpenMessage = isOpenMessage;
    }

    public String getIsOpenComment() {
        return isOpenComment;
    }

    public void setIsOpenComment(String isOpenComment) {
        this.isOpenComment = isOpenComment;
    }

    public String getIsOpenSystem() {
        return isOpenSystem;
    }

    public void setIsOpenSystem(String isOpenSystem) {
        this.isOpenSystem = isOpenSystem;
    }

    public String getIsOpennewFriends() {
        return isOpennewFriends;
    }

    public void setIsOpennewFriends(String isOpennewFriends) {
        this.isOpennewFriends = isOpennewFriends;
    }
}
