/*
 * Holds the alumni profile that saveAlumniUser saves: userId, nickname, sign, photo and two
 * settings flags. All are plain strings with getters and setters and no checks.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of saveAlumniUser.
 */
public class SaveAlumniBody {
    private String userId;
    private String nickname;
    private String sign;
    private String photo;
    /**
     * isMessage and isAddFrends are strings, not booleans, so whatever text the caller sets is
     * sent on as is, and a field never set stays null rather than false.
     */
    private String isMessage;
    private String isAddFrends;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIsMessage() {
        return isMessage;
    }

    public void setIsMessage(String isMessage) {
        this.isMessage = isMessage;
    }

    public String getIsAddFrends() {
        return isAddFrends;
    }

    public void setIsAddFrends(String isAddFrends) {
        this.isAddFrends = isAddFrends;
    }
}
