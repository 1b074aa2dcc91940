/*
 * Holds the getMsgListNew request, which can only be written: userId, pageInde and pageSize. The
 * ints stay 0 until their setters run.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of getMsgListNew.
 */
public class MsgListBody {
    private String userId;
    private int pageInde;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageInde(int pageInde) {
        this.pageInde = pageInde;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
