/*
 * The electronic identity card as Gson reads it from a reply: the card code and photo, a nested
 * DcConfig of display and upload settings, and a list of PersonalInfo rows. Only imgUrl has a
 * setter, so the photo address can be replaced on a loaded card without fetching it again. Missing
 * keys leave Strings, dcConfig and personalInfo null and ints 0.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

/**
 * The electronic identity card: code, photo and what is shown.
 */
public class DDCBean {
    private String dcCode;
    private String imgUrl;
    private String sex;
    private String majorName;
    /**
     * Null when the reply has no dcConfig key, so its settings can be read only once it is
     * present.
     */
    private DcConfig dcConfig;
    /**
     * Gson builds this as a list in the reply's order.
     */
    private List<PersonalInfo> personalInfo;

    public String getDcCode() {
        return dcCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getMajorName() {
        return majorName;
    }

    public DcConfig getDcConfig() {
        return dcConfig;
    }

    public List<PersonalInfo> getPersonalInfo() {
        return personalInfo;
    }

    public static class DcConfig {
        /**
         * Kept as a String, so Gson accepts it whether the reply sends it quoted or as a bare
         * number.
         */
        private String codeFreshTime;
        private int picUploadType;
        /**
         * An int read as is, 0 when the reply has no picSize key.
         */
        private int picSize;
        private String picFileType;
        private String picUploadTips;
        private String tipsTitle;
        private String tipsContent;
        /**
         * barcodeDisplay and qrcodeDisplay are int flags, each 0 when its key is missing.
         */
        private int barcodeDisplay;
        private int qrcodeDisplay;

        public String getCodeFreshTime() {
            return codeFreshTime;
        }

        public int getPicUploadType() {
            return picUploadType;
        }

        public int getPicSize() {
            return picSize;
        }

        public String getPicFileType() {
            return picFileType;
        }

        public String getPicUploadTips() {
            return picUploadTips;
        }

        public String getTipsTitle() {
            return tipsTitle;
        }

        public String getTipsContent() {
            return tipsContent;
        }

        public int getBarcodeDisplay() {
            return barcodeDisplay;
        }

        public int getQrcodeDisplay() {
            return qrcodeDisplay;
        }
    }

    /**
     * One labelled row of personal details; controllDisplay is an int, 0 when absent, and must
     * keep the spelling of its JSON key for Gson to fill it.
     */
    public static class PersonalInfo {
        private String displayName;
        private String value;
        private int controllDisplay;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public int getControllDisplay() {
            return controllDisplay;
        }
    }
}
