package com.edu.eduapp.http.bean;

/**
 * The alumni circle's user agreement.
 */
public class ContractBean {
    /**
     * Null when the reply has no content.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
