/*
 * Holds the addFabulous request, which can only be written: the actionId being liked and the
 * userId. Both stay null until set.
 */
package com.edu.eduapp.http.bean;

/**
 * Request body of addFabulous.
 */
public class PraiseBody {
    private String actionId;
    private String userId;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
