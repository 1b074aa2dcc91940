/*
 * Reads code and a nested DataBean whose only field is remark. DataBean is static, so it can be
 * built without a GrayConfig instance.
 */
package com.edu.eduapp.http.bean;

/**
 * The grey-theme switch: code 200 with data.
 */
public class GrayConfig {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
