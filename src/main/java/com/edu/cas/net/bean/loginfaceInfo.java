/*
 * Holds one face image string, shown as base64 in the sample, and declares a nested static
 * faceInfo class that the outer class never references.
 */
package com.edu.cas.net.bean;

public class loginfaceInfo {
    /**
     * faceImageUrl : base64
     */

    private String faceImageUrl;

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    /**
     * Static, so it is created without an outer instance. It carries a URL, a file name and an int
     * status, whose sample value 0 is also its default.
     */
    public static class faceInfo {
        /**
         * oUrl : https://files.example/images/sample.jpg
         * oFileName : sample.jpg
         * status : 0
         */

        private String oUrl;
        private String oFileName;
        private int status;

        public String getOUrl() {
            return oUrl;
        }

        public void setOUrl(String oUrl) {
            this.oUrl = oUrl;
        }

        public String getOFileName() {
            return oFileName;
        }

        public void setOFileName(String oFileName) {
            this.oFileName = oFileName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
