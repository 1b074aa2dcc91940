/*
 * Holds a person record in public fields and presents it through ContactType<RoleListBean>.
 * getName, getImId and getRoleList return fields directly, and getProfession returns depeName.
 * getCode and getType return null, and getUserNum returns 0. The check flag is the only private
 * state and is changed through setCheck.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

import com.edu.eduapp.xmpp.common.ContactType;

import java.io.Serializable;
import java.util.List;

public class ClassmateBean implements Serializable, ContactType<RoleListBean> {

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
     * Enabled only when imId is non-empty. TextUtils.isEmpty treats both null and "" as empty, so
     * imId null or "" disables the record, while "abc" enables it.
     */
    @Override
    public boolean isEnable() {

        if (!TextUtils.isEmpty(imId)) {
            return true;
        }
        return false;
    }




    public String type = "-STUDENT";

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
