/*
 * Request body pairing an actionId with myUserId, both kept as Strings even though the documented
 * samples are numeric.
 */
package com.edu.eduapp.http.bean;

public class RefreshDyBody {

    /**
     * actionId : 10006088
     * myUserId : 10004239
     */

    private String actionId;
    private String myUserId;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }
}
