/*
 * Reads status and the result object holding imgUrl, imgName and timeStamp, all getter-only.
 * result is a nested static class with no default, so it stays null unless the reply fills it.
 * timeStamp is a long.
 */
package com.edu.eduapp.http.bean;

/**
 * Reply of checkStartImg: status 1 with the start picture in result.
 */
public class updatePicBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imgUrl;
        private String imgName;
        private long timeStamp;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgName() {
            return imgName;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }
}
