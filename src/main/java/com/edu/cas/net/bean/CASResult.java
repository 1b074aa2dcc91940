package com.edu.cas.net.bean;

/**
 * Envelope of every CAS reply: status 1000 is success, msg the server's message and result the
 * payload of the call.
 */
public class CASResult<T> {

    /**
     * status : 1000
     * msg : 成功
     * result : {}
     */

    private int status;
    private String msg;
    private T result;

    /**
     * A reply with no status reads as 0, which is not success.
     */
    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no result.
     */
    public T getResult() {
        return result;
    }
}
