/*
 * Write-only paging request: setters fill imUserId, mpUserId, pageIndex and pageSize, and there
 * are no getters. An unset pageIndex or pageSize stays 0. Nothing here says whether pageIndex
 * starts at 0 or at 1.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of mpMsgListByUser.
 */
public class SubMsgListBody {
    private String imUserId;
    private String mpUserId;
    private int pageIndex;
    private int pageSize;

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setMpUserId(String mpUserId) {
        this.mpUserId = mpUserId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
