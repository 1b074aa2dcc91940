/*
 * One banner picture read from a reply: the title, the image address and the detail address, each
 * null when its key is missing.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * One picture of the home banner.
 */
public class BannerBean extends BaseBean {
    private String title;
    private String imgUrl;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
