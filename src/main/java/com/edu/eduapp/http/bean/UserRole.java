/*
 * Holds one role as a roleId and a reoleName. This is the element type of UserBean's ROLELIST,
 * exposed through plain accessors.
 */
package com.edu.eduapp.http.bean;

public class UserRole {
    private String roleId;
    private String reoleName;

    public String getReoleName() {
        return reoleName;
    }

    public void setReoleName(String reoleName) {
        this.reoleName = reoleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
