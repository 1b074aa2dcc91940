/*
 * Carries one comment as private fields with a getter and setter for each, extending BaseBean and
 * implementing Serializable. Values are stored and returned unchanged. Ids are longs, flags and
 * counts are ints starting at 0, and strings start null. DetailsComment holds a list of these as
 * its replayList.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

import java.io.Serializable;

public class CommentList extends BaseBean implements Serializable {

    private long id;
    private String content;
    /**
     * createTime is kept as text, while createTimeStemp holds a separate long. The two are set
     * independently, and nothing here keeps them consistent.
     */
    private String createTime;
    private String commentName;
    private long commentUserId;
    /**
     * isReplay is an int flag, not a boolean, and its value is never checked. replayUserId and
     * replayNickname are separate fields that nothing here ties to it.
     */
    private int isReplay;
    private long replayUserId;
    private String replayNickname;
    private String photo;
    private int mpType;
    /**
     * total is stored on each comment; no code here computes or updates it.
     */
    private int total;


    private long createTimeStemp;

    public long getCreateTimeStemp() {
        return createTimeStemp;
    }

    public void setCreateTimeStemp(long createTimeStemp) {
        this.createTimeStemp = createTimeStemp;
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

    public long getReplayUserId() {
        return replayUserId;
    }

    public void setReplayUserId(long replayUserId) {
        this.replayUserId = replayUserId;
    }

    public String getReplayNickname() {
        return replayNickname;
    }

    public void setReplayNickname(String replayNickname) {
        this.replayNickname = replayNickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }



}
