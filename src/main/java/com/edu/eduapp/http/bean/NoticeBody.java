/*
 * Holds the request for the notice and news lists: userId, mpImid and paging. userId can only be
 * set, while the other fields can also be read back. pageIndex and pageSize read 0 until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of the notice and news lists.
 */
public class NoticeBody {
    private String userId;
    private String mpImid;
    private int pageIndex;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMpImid() {
        return mpImid;
    }

    public void setMpImid(String mpImid) {
        this.mpImid = mpImid;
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
