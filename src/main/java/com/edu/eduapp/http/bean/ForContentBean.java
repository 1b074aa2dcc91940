package com.edu.eduapp.http.bean;

/**
 * One earlier forward in a forward chain.
 */
public class ForContentBean {
    /**
     * Read-only; both fields are null when the reply lacks them.
     */
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
