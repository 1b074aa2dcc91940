package com.edu.cas.net.bean;

/**
 * Inner result of a password change: status says whether the change was made.
 */
public class CASResultBoo {

    /**
     * status : true
     * msg : 修改成功
     */

    private boolean status;
    private String msg;

    /**
     * Also false when the reply has no status.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
