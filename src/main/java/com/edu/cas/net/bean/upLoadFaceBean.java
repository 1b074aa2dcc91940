package com.edu.cas.net.bean;

import java.util.List;

/**
 * File upload reply. Unlike the other endpoints, status 0 is success; each data entry holds the
 * address of an uploaded file in oUrl.
 */
public class upLoadFaceBean {

    /**
     * status : 0
     * data : [{"oUrl":"http://cas.example/file/face.jpg"}]
     */

    private int status;
    private List<DataBean> data;

    /**
     * A reply without status also reads as 0.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Null when the reply has no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String oUrl;

        /**
         * Gson reads the field, not the getter, so the JSON key is "oUrl".
         */
        public String getOUrl() {
            return oUrl;
        }
    }
}
