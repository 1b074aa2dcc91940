/*
 * Holds a search query: the title text, the user it is for, and the page to fetch as pageNum and
 * pageSize. Each field has a plain getter and setter with no checks. Unset Strings stay null and
 * unset page numbers stay 0.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of searchNews.
 */
public class SearchMsgBody {
    private String title;
    private String userId;
    private int pageNum;
    private int pageSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
