/*
 * Holds an invitee's imId, name, depeName and roleList. getRoleList returns the stored list
 * itself, so changes a caller makes to it show in this object.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * A user to invite into a group.
 */
public class InviteListInfo {
    private String imId;
    private String name;
    private String depeName;
    private List<RoleListBean> roleList;

    public String getImId() {
        return imId;
    }

    public String getName() {
        return name;
    }

    public String getDepeName() {
        return depeName;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }
}
