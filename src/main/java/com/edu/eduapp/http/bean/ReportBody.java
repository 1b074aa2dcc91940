/*
 * Holds the reportDynamic request, which can only be written: the chosen reason id reportResonId,
 * the reported actionId and the reporting userId.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of reportDynamic.
 */
public class ReportBody {
    private String reportResonId;
    private String actionId;
    private String userId;

    public void setReportResonId(String reportResonId) {
        this.reportResonId = reportResonId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
