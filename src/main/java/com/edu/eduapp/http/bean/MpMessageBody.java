/*
 * Holds the getMsgByMp request, which can only be written: mpId, paging values and a title.
 * pageIndex and pageSize read 0 and title reads null until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getMsgByMp.
 */
public class MpMessageBody {
    private String mpId;
    private int pageIndex;
    private int pageSize;
    private String title;

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
