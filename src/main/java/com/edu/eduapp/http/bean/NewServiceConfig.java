/*
 * Holds a layout string and a list of ServiceConfig items; getLayout and setLayout read and write
 * the serviceLayout field.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class NewServiceConfig {
    private String serviceLayout;
    private List<ServiceConfig> serviceItem;

    public String getLayout() {
        return serviceLayout;
    }

    public void setLayout(String serviceLayout) {
        this.serviceLayout = serviceLayout;
    }


    public List<ServiceConfig> getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(List<ServiceConfig> serviceItem) {
        this.serviceItem = serviceItem;
    }
}
