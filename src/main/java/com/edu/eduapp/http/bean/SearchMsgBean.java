/*
 * Holds the list of found items. data has no setter or default, and getData returns it as is,
 * possibly null.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * Reply of searchNews.
 */
public class SearchMsgBean {
    private List<HotPointBean> data;

    public List<HotPointBean> getData() {
        return data;
    }
}
