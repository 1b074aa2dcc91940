package com.edu.cas;

/**
 * Callback that SDK requests use to report type, status, message and payload.
 */
public interface CasStatusListener {

    void callBack(int type, int status, String msg, Object data);

}
