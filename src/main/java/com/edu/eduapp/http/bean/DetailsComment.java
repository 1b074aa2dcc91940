/*
 * Carries one comment with its replies: scalar fields for the comment itself plus replayList, a
 * list of CommentList entries. Every field has a getter and setter that store and return values
 * unchanged. contentType alone has a non-zero default.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class DetailsComment {

    /**
     * contentType starts at 1000, the same number ClassmateBean and ColleagueBean return as view
     * type. setContentType can replace it with any int.
     */
    private int contentType = 1000;
    private long id;
    private String content;
    private String createTime;
    private String photo;
    private String commentName;
    private long commentUserId;
    private int isReplay;
    /**
     * replayUserId is an int here, while commentUserId and CommentList's replayUserId are longs.
     * Copying a long id into this field needs an explicit cast, which drops the high 32 bits.
     */
    private int replayUserId;
    private String replayNickname;
    /**
     * isDeleted is an int flag starting at 0; nothing here removes or hides the comment when it
     * changes.
     */
    private int isDeleted;
    private long createTimeStemp;
    private List<CommentList> replayList;

    private int mpType;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getCreateTimeStemp() {
        return createTimeStemp;
    }

    public void setCreateTimeStemp(long createTimeStemp) {
        this.createTimeStemp = createTimeStemp;
    }


    /**
     * Returns null if never set. The stored list itself is returned, so changes made through it
     * show in this object.
     */
    public List<CommentList> getReplayList() {
        return replayList;
    }

    public void setReplayList(List<CommentList> replayList) {
        this.replayList = replayList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public int getReplayUserId() {
        return replayUserId;
    }

    public void setReplayUserId(int replayUserId) {
        this.replayUserId = replayUserId;
    }

    public String getReplayNickname() {
        return replayNickname;
    }

    public void setReplayNickname(String replayNickname) {
        this.replayNickname = replayNickname;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

}
