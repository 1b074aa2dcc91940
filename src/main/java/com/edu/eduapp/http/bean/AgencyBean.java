/*
 * Read-only reply bean filled by Gson from keys that match the field names; keys absent from the
 * reply leave the Strings and the list null and num 0.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * One column of the to-do (agency) card.
 */
public class AgencyBean {
    private String columnId;
    private String columnName;
    private String columnUrl;
    private int num;
    /**
     * Null, not an empty list, when the reply has no pageList key.
     */
    private List<AgencyPageBean> pageList;

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnUrl() {
        return columnUrl;
    }

    public int getNum() {
        return num;
    }

    public List<AgencyPageBean> getPageList() {
        return pageList;
    }
}
