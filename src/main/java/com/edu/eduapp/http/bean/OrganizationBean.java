/*
 * Each row carries every field any kind of row may need: name, imId, depeName, roleList, code,
 * userNum, idenity, className, tipsMsg and backgroundType. All have plain getters and setters with
 * no checks, so a row fills only what its type uses and leaves the rest null or 0.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * One row of the organization list: a person, a department or a header (type).
 */
public class OrganizationBean {
    /**
     * type reads 0 until setType runs, so a row built without it is treated as whatever kind 0
     * stands for.
     */
    private int type;
    private String name;
    private String imId;
    private String depeName;
    /**
     * setRoleList stores the given list itself and getRoleList returns it, so edits through either
     * reference change this row.
     */
    private List<RoleListBean> roleList;
    private String code;
    private int userNum;
    private String idenity;
    private String className;
    private String tipsMsg;
    private int backgroundType;
    /**
     * Unlike the other fields, enable starts true, so a row counts as enabled until
     * setEnable(false) is called.
     */
    private boolean enable = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getDepeName() {
        return depeName;
    }

    public void setDepeName(String depeName) {
        this.depeName = depeName;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleListBean> roleList) {
        this.roleList = roleList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getIdenity() {
        return idenity;
    }

    public void setIdenity(String idenity) {
        this.idenity = idenity;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
