/*
 * Carries one process record as plain string fields plus an int read flag, and inherits whatever
 * BaseBean provides. Each field has a matching getter and setter with no validation, conversion or
 * default. Values pass through exactly as set: every String starts null and is_read starts at 0.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

public class AgencyPageBean extends BaseBean {

    /**
     * Field names use underscores, and their accessors keep them (getTenant_id, setTenant_id).
     * Renaming a field therefore means renaming its pair of accessors by hand as well.
     */
    private String tenant_id;
    private String id;
    private String process_number;
    private String process_type;
    private String current_operate_user_id;
    private String process_status;
    private String detail_url;
    private String launch_people_id;
    private String current_node;
    /**
     * create_time and update_time stay as raw strings, and nothing here parses or compares them,
     * so any date handling or ordering is left to the caller.
     */
    private String create_time;
    private String service_name;
    private String launch_people_name;
    /**
     * The read flag is an int, not a boolean. An instance whose setter was never called reports 0,
     * and no range is enforced, so any int can be stored.
     */
    private int is_read;
    private String update_time;

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getCurrent_operate_user_id() {
        return current_operate_user_id;
    }

    public void setCurrent_operate_user_id(String current_operate_user_id) {
        this.current_operate_user_id = current_operate_user_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getCurrent_node() {
        return current_node;
    }

    public void setCurrent_node(String current_node) {
        this.current_node = current_node;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getLaunch_people_name() {
        return launch_people_name;
    }

    public void setLaunch_people_name(String launch_people_name) {
        this.launch_people_name = launch_people_name;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getLaunch_people_id() {
        return launch_people_id;
    }

    public void setLaunch_people_id(String launch_people_id) {
        this.launch_people_id = launch_people_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getProcess_status() {
        return process_status;
    }

    public void setProcess_status(String process_status) {
        this.process_status = process_status;
    }

    public String getProcess_number() {
        return process_number;
    }

    public void setProcess_number(String process_number) {
        this.process_number = process_number;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    /**
     * id is a String here, unlike the long ids in CommentList and DetailsBean, so it is handled
     * and compared as text.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
