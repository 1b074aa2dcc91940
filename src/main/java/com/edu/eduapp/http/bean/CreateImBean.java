package com.edu.eduapp.http.bean;

/**
 * The IM account creation task; Gson sends it back as is to ask whether it has finished.
 */
public class CreateImBean {
    /**
     * No accessors: both fields are only filled from the reply and written back as they are.
     */
    private String userId;
    private String taskId;
}
