/*
 * Read-only update details: updateType as an int code, the version and remark texts, the url and
 * WXAppid. All are reached through getters, and there are no setters.
 */
package com.edu.eduapp.http.bean;

/**
 * Update information of the app.
 */
public class UpdateBean {
    private int updateType;
    private String version;
    private String remark;
    private String url;
    private String WXAppid;

    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getWXAppid() {
        return WXAppid;
    }
}
