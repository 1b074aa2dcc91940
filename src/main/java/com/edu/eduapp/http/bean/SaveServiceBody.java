/*
 * Request body that pairs a user ID with a list of services, each entry a service ID and its sort
 * number, both held as strings just as in the sample shown below. Callers fill it through the
 * setters. Nothing here validates, sorts or removes duplicates from the list, so the order the
 * server receives comes entirely from the sortNum values the caller assigns.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class SaveServiceBody {

    /**
     * serviceArray : [{"serviceId":"1","sortNum":"0"},{"serviceId":"2","sortNum":"1"},{"serviceId":"3","sortNum":"2"},{"serviceId":"4","sortNum":"3"}]
     */

    private String userId;
    private List<ServiceArrayBean> serviceArray;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ServiceArrayBean> getServiceArray() {
        return serviceArray;
    }

    public void setServiceArray(List<ServiceArrayBean> serviceArray) {
        this.serviceArray = serviceArray;
    }

    public static class ServiceArrayBean {
        /**
         * serviceId : 1
         * sortNum : 0
         */

        private String serviceId;
        private String sortNum;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }
    }
}
