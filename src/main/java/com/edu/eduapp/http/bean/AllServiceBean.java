package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * One group of the service hall: a name and its services.
 */
public class AllServiceBean extends BaseBean implements Serializable {
    private String name;
    /**
     * Null when the reply lacks serviceInfo. Java serialisation of this bean also needs
     * ServiceInfoBean to be serialisable.
     */
    private List<ServiceInfoBean> serviceInfo;
    /**
     * Gson builds this bean through its no-arg constructor, so viewType stays 1 when the reply has
     * no such key.
     */
    private int viewType = 1; // AppHallAdapter: 0 is its "my services" header, 1 a group, 200 "no data"

    public String getName() {
        return name;
    }

    public List<ServiceInfoBean> getServiceInfo() {
        return serviceInfo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
