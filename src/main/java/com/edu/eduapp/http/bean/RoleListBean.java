/*
 * Serializable role entry whose public roleId and reoleName fields back the RoleType getId and
 * getName methods.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.xmpp.common.RoleType;

import java.io.Serializable;

public class RoleListBean implements Serializable, RoleType {

    /**
     * reoleName : 校长
     * roleId : 12
     */

    public String reoleName;
    public String roleId;

    @Override
    public String getId() {
        return roleId;
    }

    @Override
    public String getName() {
        return reoleName;
    }
}
