/*
 * Read from a reply; the about page's rows arrive in groupTwo, which is null when the key is
 * missing.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * The app details shown on the about page.
 */
public class AppDetailsBean {
    private List<GroupBean> groupTwo;

    public List<GroupBean> getGroupTwo() {
        return groupTwo;
    }

    /**
     * One key and value row; type is an int read as is, 0 when the reply has no type key.
     */
    public static class GroupBean {
        private String key;
        private String value;
        private int type;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }
}
