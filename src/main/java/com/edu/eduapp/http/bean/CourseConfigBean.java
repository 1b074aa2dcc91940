/*
 * Holds three string settings with plain accessors, all starting null.
 */
package com.edu.eduapp.http.bean;

public class CourseConfigBean {

    private String description;
    /**
     * node_total and is_binding_account are kept as strings. A caller needing a number or a flag
     * must parse them and handle null or malformed text.
     */
    private String node_total;
    private String is_binding_account;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNode_total() {
        return node_total;
    }

    public void setNode_total(String node_total) {
        this.node_total = node_total;
    }

    public String getIs_binding_account() {
        return is_binding_account;
    }

    public void setIs_binding_account(String is_binding_account) {
        this.is_binding_account = is_binding_account;
    }
}
