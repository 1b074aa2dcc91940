package com.edu.eduapp.http.bean;

import com.edu.eduapp.adapter.HotContent;
import java.util.List;

/**
 * Reply of searchNews.
 */
public class SearchMsgBean {
    private List<HotContent> data;

    public List<HotContent> getData() {
        return data;
    }
}
