package com.edu.eduapp.http.bean;

/**
 * The IM account creation task; sent back as is to ask whether it has finished.
 */
public class CreateImBean {
    private String userId;
    private String taskId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
