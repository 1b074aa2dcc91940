/*
 * Reads the upload reply: resultCode and resultMsg, then data, which holds a list of images, each
 * giving its oUrl. Every level is getter-only and nothing here defaults it, so data, images or an
 * entry can be null, and callers must check each level as they walk down.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * Reply of the expression upload.
 */
public class UpLoadBean {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImagesBean> images;

        public List<ImagesBean> getImages() {
            return images;
        }
    }

    public static class ImagesBean {
        private String oUrl;

        public String getOUrl() {
            return oUrl;
        }
    }
}
