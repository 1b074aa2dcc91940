/*
 * Holds the actionId and paging values for fabulousList and forwardList. Only pageIndex has a
 * getter, and both ints read 0 until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of fabulousList and forwardList.
 */
public class ForPrasieBody {
    private String actionId;
    private int pageIndex;
    private int pageSize;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
