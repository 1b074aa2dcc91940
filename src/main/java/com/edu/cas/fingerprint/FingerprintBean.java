package com.edu.cas.fingerprint;

/**
 * Whether fingerprint checks can run on this device: code 1000 when they can, otherwise the
 * reason in msg.
 */
public class FingerprintBean {

    private final int code;
    private final String msg;

    /**
     * The dialog compares code with ErrorInfoEdu.SUCCESS. FingerprintUtil uses 2001 and 2002 for
     * the failures.
     */
    public FingerprintBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
