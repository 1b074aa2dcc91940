/*
 * Read-only profile: id, sex, address, carNumber, the accountSafeH5 text, isElectronic and the
 * role list, each through a getter, with no setters. sex is a String and isElectronic is an int,
 * not a boolean. roleList may be null, because nothing here defaults it.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * The user's personal information.
 */
public class UserInfoBean {
    private String id;
    private String sex;
    private String address;
    private int carNumber;
    private String accountSafeH5;
    private int isElectronic;
    private List<RoleListBean> roleList;

    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public int getCarNumber() {
        return carNumber;
    }

    public String getAccountSafeH5() {
        return accountSafeH5;
    }

    public int getIsElectronic() {
        return isElectronic;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }
}
