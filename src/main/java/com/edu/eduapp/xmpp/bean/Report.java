package com.edu.eduapp.xmpp.bean;

/**
 * A reason to report a user or a group (USER_REPORT), shown in the picker by its text.
 */
public class Report {
    private int reportId;
    private String reportContent;

    public Report(int reportId, String reportContent) {
        this.reportId = reportId;
        this.reportContent = reportContent;
    }

    public int getReportId() { return reportId; }

    /**
     * The picker shows this text, so it must return only the reason.
     */
    @Override
    public String toString() {
        return reportContent;
    }
}
