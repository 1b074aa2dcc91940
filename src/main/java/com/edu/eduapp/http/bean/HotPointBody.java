/*
 * Holds the news section, public-account ids, user id and paging for hotPointMsg. All fields have
 * plain getters and setters with no checks.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of hotPointMsg (more news).
 */
public class HotPointBody {
    private String newsSectionId;
    /**
     * mpImIds is a single string despite the plural name; any joining of several ids is left to
     * the caller.
     */
    private String mpImIds;
    private String userId;
    /**
     * pageIndex and pageSize read 0 until set, and nothing here rejects zero or negative values.
     */
    private int pageIndex;
    private int pageSize;

    public String getNewsSectionId() {
        return newsSectionId;
    }

    public void setNewsSectionId(String newsSectionId) {
        this.newsSectionId = newsSectionId;
    }

    public String getMpImIds() {
        return mpImIds;
    }

    public void setMpImIds(String mpImIds) {
        this.mpImIds = mpImIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
