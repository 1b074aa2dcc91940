/*
 * Describes one service entry: its item and shown names, an order number, a home row, an id, an
 * openAll flag, a visibility flag, an optional skip URL and a list of ServiceMpList entries, on
 * top of whatever BaseBean supplies. Every field is a plain getter and setter pair with no checks.
 * Ordering and visibility therefore rest entirely on the values that a decoder or a caller
 * assigns.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ServiceConfig extends BaseBean implements Serializable {

    /**
     * itemName : sendScore
     * showName : 成绩查询
     * orderNum : 1
     * homeRow : 1
     * id : 1
     * mpList : []
     * openAll : 0
     * isShow : 1
     */

    private String itemName;
    private String showName;
    private int orderNum;
    private int homeRow;
    private String id;
    private int openAll;
    /**
     * Starts at 1, so an entry whose source data leaves isShow out keeps the shown state. Only an
     * explicit 0 hides it.
     */
    private int isShow = 1;//是否显示0否1显示
    private List<ServiceMpList> mpList;
    private String skipUrl;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getHomeRow() {
        return homeRow;
    }

    public void setHomeRow(int homeRow) {
        this.homeRow = homeRow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ServiceMpList> getMpList() {
        return mpList;
    }

    public void setMpList(List<ServiceMpList> mpList) {
        this.mpList = mpList;
    }

    public int getOpenAll() {
        return openAll;
    }

    public void setOpenAll(int openAll) {
        this.openAll = openAll;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
