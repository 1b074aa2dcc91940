package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * Read-only result holding comment, fabulous and forward counts, an isFabulous int and a list of
 * CommentList. There are no setters, so the values come only from whatever fills the fields
 * directly.
 */
public class RefreshDyBean {

    private int commentNum;
    private int fabulousNum;
    private int forwardNum;
    private int isFabulous;
    private List<CommentList> commentList;


    public int getCommentNum() {
        return commentNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    /**
     * Returns the stored list itself, which stays null if nothing filled it.
     */
    public List<CommentList> getCommentList() {
        return commentList;
    }


}
