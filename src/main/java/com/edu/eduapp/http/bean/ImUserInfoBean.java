/*
 * Holds one user's details, mostly as public fields, with two private flags and a backup number
 * and its visibility flag behind accessors. Its one method with logic, getDeptIds, splits the
 * comma-joined allDeptId and appends identityCode to each part. That makes getDeptIds depend on
 * both fields being set first.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:IM 用户基本信息
 */
public class ImUserInfoBean implements Serializable {

    public String imId;
    public String deptId;
    public String userId;
    public String name;
    public String tel;
    public String schooleMate;
    public List<RoleListBean> roleList;
    public String currentStatus;
    public String identityName;
    /**
     * Starts as empty rather than null. Because getDeptIds concatenates it onto each id, an unset
     * value then adds nothing instead of the text null.
     */
    public String identityCode = "";
    public String keyId;//用户类型
    public int viewType = 1000;
    public int isBeenBlack;//判断是否被拉入黑名单 1在黑名单,0不在黑名单
    public int deptStatus;//1 是非分级的学校类型的用户，可以拨打他的电话   [ 被拨打人也要有权限，就体现在这个字段上 ]

    private boolean isCheck;//是否选中
    private boolean isEnable;//是否可用 true 可用  false 不可用
    /**
     * blackList and isBeenBlack are separate fields whose comments give the same 1 and 0 meaning.
     * Nothing here keeps the two in step.
     */
    public int blackList;//1在黑名单,0不在黑名单
    public String depeName;
    public int telStatus;
    public String toUserId;
    public String roleId;
    public int relation;

    private String backupNumber;//备份号前台显示规则：能看的人显示，不能看的人不显示
    private String telLook;//标识 0 不能看到备份号     1 可以看到备份号


    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    //拼接的所有的deptid
    public String allDeptId;
    public String allJobName;

    /**
     * Example: allDeptId "3,7" with identityCode "T" gives ["3T", "7T"]. A null or empty allDeptId
     * gives a new empty list. An empty middle part stays in the result as identityCode alone, so
     * "3,,7" gives ["3T", "T", "7T"].
     */
    public List<String> getDeptIds() {
        if (TextUtils.isEmpty(allDeptId))
            return new ArrayList<>();

        String[] ids = allDeptId.split(",");
        // A fresh list is built on each call, so changing it does not affect allDeptId.
        List<String> deptIds = new ArrayList<>();
        for (String id : ids) {
            deptIds.add(id + identityCode);
        }
        return deptIds;
    }

    public String getBackupNumber() {
        return backupNumber;
    }

    public void setBackupNumber(String backupNumber) {
        this.backupNumber = backupNumber;
    }

    public String getTelLook() {
        return telLook;
    }

    public void setTelLook(String telLook) {
        this.telLook = telLook;
    }

}
