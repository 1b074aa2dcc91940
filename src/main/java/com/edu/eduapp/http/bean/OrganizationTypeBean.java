/*
 * Serializable organization item with public String fields, a user count and a private check flag.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

public class OrganizationTypeBean implements Serializable {

    public String id;
    public String name;
    public String value;
    public String key;
    public String code;
    public String other;
    public String type;
    public String idenity;
    public int userNum;
    public String remark;
    public String createTime;
    public String updateTime;

    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Joins code and idenity with a dash: code "D01" and idenity "3" give "D01-3". A null field
     * appears as the text "null".
     */
    public String getDeptId() {
        return code + "-" + idenity;
    }

}
