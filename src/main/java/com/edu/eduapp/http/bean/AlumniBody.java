/*
 * Filters and pages the alumni dynamics list; the caller sets its own id and whichever of the
 * other filters it needs, and Gson writes each field under its name.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of the alumni dynamics list.
 */
public class AlumniBody {
    private String myUserId;
    private String actionUserId;
    /**
     * An int, so Gson always writes it, as 0 if setPageSize was never called, while the String
     * filters left null are dropped from the body.
     */
    private int pageSize;
    private String startActionId;
    private String lableId;
    private String actionContent;

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    /**
     * actionUserId has a setter but no getter; Gson reads the field itself, so a set value is
     * still sent.
     */
    public void setActionUserId(String actionUserId) {
        this.actionUserId = actionUserId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartActionId() {
        return startActionId;
    }

    public void setStartActionId(String startActionId) {
        this.startActionId = startActionId;
    }

    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }
}
