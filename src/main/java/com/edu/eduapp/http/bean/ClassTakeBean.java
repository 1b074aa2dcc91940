/*
 * Adapts a record with public code, id, name and userNum fields to ContactType<RoleType>. The
 * interface getters return those fields or fixed constants, and a private flag tracks the check
 * state.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.xmpp.common.ContactType;
import com.edu.eduapp.xmpp.common.RoleType;

import java.io.Serializable;
import java.util.List;

public class ClassTakeBean implements Serializable, ContactType<RoleType> {

    public String code;
    public String id;

    public String name;

    public int userNum;

    public String type = "-TEACHER";


    @Override
    public String getName() {
        return name;
    }

    /**
     * getImId, getRoleList and getProfession all return null for this type, so callers must
     * null-check their results.
     */
    @Override
    public String getImId() {
        return null;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getUserNum() {
        return userNum;
    }

    @Override
    public List<RoleType> getRoleList() {
        return null;
    }

    @Override
    public String getProfession() {
        return null;
    }

    /**
     * Returns the fixed 2000, the same view type as DepartmentBean.ChildDeptBean. ClassmateBean
     * and ColleagueBean return 1000 instead.
     */
    @Override
    public int getViewType() {
        return 2000;
    }

    @Override
    public boolean isEnable() {
        return true;
    }

    public String idenity;

    private boolean isCheck;

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
