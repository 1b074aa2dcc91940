package com.edu.eduapp.http.bean;

/**
 * Reply envelope of the portal: status (1000 is success), msg, and the payload in result.
 */
public class Result<T> {
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no result; check status for 1000 first.
     */
    public T getResult() {
        return result;
    }
}
