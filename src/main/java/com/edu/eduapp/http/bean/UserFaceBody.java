/*
 * Request body pairing a userId string with an int usestatusrId. Both use plain getters and
 * setters, and usestatusrId is 0 until set.
 */
package com.edu.eduapp.http.bean;

public class UserFaceBody {
    /**
     * usestatusrId : 1
     */

    private String userId;
    private int usestatusrId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUsestatusrId() {
        return usestatusrId;
    }

    public void setUsestatusrId(int usestatusrId) {
        this.usestatusrId = usestatusrId;
    }
}
