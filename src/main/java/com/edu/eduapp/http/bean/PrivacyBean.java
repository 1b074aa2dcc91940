/*
 * Holds the policy texts, read-only: content, reminder, appUseAgreement and userAgreement, plus an
 * int version. The version reads 0 when absent, and any text not provided reads as null.
 */
package com.edu.eduapp.http.bean;

/**
 * The privacy policy: its text, the reminder and its version.
 */
public class PrivacyBean {
    private int version;
    private String appUseAgreement;
    private String reminder;
    private String content;
    private String userAgreement;

    public int getVersion() {
        return version;
    }

    public String getAppUseAgreement() {
        return appUseAgreement;
    }

    public String getReminder() {
        return reminder;
    }

    public String getContent() {
        return content;
    }

    public String getUserAgreement() {
        return userAgreement;
    }
}
