/*
 * Has two constructors: the status-only one leaves myService null, and the other also attaches a
 * list of service entries. getMyService returns the same list reference the constructor received,
 * not a copy.
 */
package com.edu.eduapp.event;

import com.edu.eduapp.http.bean.MyServiceBean;

import java.util.List;

/**
 * 我的服务有变化：0 刷新我的服务，1 刷新全部，3 刷新周次，100 带编辑后的我的服务
 */
public class SaveServiceEvent {

    private final int status;
    private List<MyServiceBean> myService;

    public SaveServiceEvent(int status) {
        this.status = status;
    }

    public SaveServiceEvent(int status, List<MyServiceBean> myService) {
        this.status = status;
        this.myService = myService;
    }

    public int getStatus() {
        return status;
    }

    public List<MyServiceBean> getMyService() {
        return myService;
    }
}
