/*
 * Built through setters before commentDynamic is called; Gson writes every field under its own
 * name, Strings left null are omitted, and the int and long fields are always written.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of commentDynamic; position is the row that asked, kept on the app side.
 */
public class CommentBody {
    private String userId;
    private String actionId;
    /**
     * Left unset, parentId and replayNickname are omitted from the JSON, while replayUserId, a
     * long, is always written, as 0 by default.
     */
    private String parentId;
    private String content;
    /**
     * An int, so it is always sent, as 0 if setUserType was never called.
     */
    private int userType;
    private String replayNickname;
    private long replayUserId;
    /**
     * A row index, so 0 is a valid row and cannot stand for unset.
     */
    private int position;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getReplayNickname() {
        return replayNickname;
    }

    public void setReplayNickname(String replayNickname) {
        this.replayNickname = replayNickname;
    }

    public long getReplayUserId() {
        return replayUserId;
    }

    public void setReplayUserId(long replayUserId) {
        this.replayUserId = replayUserId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
