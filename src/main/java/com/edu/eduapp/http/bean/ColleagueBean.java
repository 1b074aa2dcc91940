/*
 * Mirrors ClassmateBean field for field, adds a jobName list, and implements
 * ContactType<RoleListBean> the same way. name, imId and roleList come straight from fields, and
 * depeName serves as the profession. Code, type and user count come back as null, null and 0. A
 * private check flag is changed through setCheck.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

import com.edu.eduapp.xmpp.common.ContactType;

import java.io.Serializable;
import java.util.List;

public class ColleagueBean implements Serializable, ContactType<RoleListBean> {

    public String userId;
    public String name;
    public String depeName;
    public String deptId;
    public String identityName;
    public String schooleMate;
    public String tel;
    public IdentityCodeBean identityCode;
    public int telStatus;
    public int relation;
    public String imId;
    public String keyId;
    public int deptStatus;
    public String roleId;
    public String currentStatus;
    public List<RoleListBean> roleList;
    public List<String> jobName;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getImId() {
        return imId;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public int getUserNum() {
        return 0;
    }

    @Override
    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    @Override
    public String getProfession() {
        return depeName;
    }

    @Override
    public int getViewType() {
        return 1000;
    }

    /**
     * Reports enabled only if imId holds at least one character, so null or an empty string gives
     * false. This is the same rule ClassmateBean and DepartmentBean.UserInfoBean apply.
     */
    @Override
    public boolean isEnable() {

        if (!TextUtils.isEmpty(imId)) {
            return true;
        }
        return false;
    }

    public String type = "-TEACHER";

    private boolean isCheck;

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public static class IdentityCodeBean implements Serializable {

    }
}
