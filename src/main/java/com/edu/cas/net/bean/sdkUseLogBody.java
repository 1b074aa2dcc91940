package com.edu.cas.net.bean;

/**
 * SDK use record: type of the action (1000 fingerprint, 2000 face) and its status.
 */
public class sdkUseLogBody {

    private String sdkAccessToken;
    private String userAccessToken;
    /**
     * type and status are always sent, as 0 when unset. FingerprintDialog records type 1000 with
     * status SUCCESS.
     */
    private int type;
    private int status;

    public void setSdkAccessToken(String sdkAccessToken) {
        this.sdkAccessToken = sdkAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
