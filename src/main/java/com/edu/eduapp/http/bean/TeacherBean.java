/*
 * Holds one person record with IDs, department, class name and a role list, plus check and enable
 * state used for selection.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable {
    public String userId;
    public String imId;
    public String keyId;
    public String depeName;
    public String name;
    public List<RoleListBean> roleList;
    public String deptId;
    public String className;
    private boolean isCheck;//是否选中
    private boolean isEnable;//是否能被选择


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Derived from imId rather than from the stored flag. It is true only when imId is neither
     * null nor empty, so a null or "" imId makes the entry unselectable whatever setEnable last
     * set.
     */
    public boolean isEnable() {

        return !TextUtils.isEmpty(imId);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
