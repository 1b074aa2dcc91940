/*
 * Carries sixteen string settings grouped by name prefix: six begin with APP, seven with WX and
 * three with WB. Outside the class, each field is read and written only through its own getter and
 * setter pair. There are no checks, defaults or derived values, so every field stays null until
 * its setter runs. The fields start with capital letters, and the accessor names keep that casing
 * exactly, as in getAPPAndroidPackageName, so code that looks up accessors by name must use the
 * same capitals.
 */
package com.edu.eduapp.http.bean;

public class ExtInfo {

    private String APPAndroidPackageName;
    private String APPAndroidPageUrl;
    /**
     * Held as one raw string; the class never splits or parses these params.
     */
    private String APPAndroidPageParams;
    private String APPAndroidAppUrl;
    private String APPIOSUrlSchema;
    private String APPIOSAPPStore;
    /**
     * The seven WX fields split into four that start with WXAPP and three that start with WXMP.
     */
    private String WXAPPKey;
    private String WXAPPId;
    private String WXAPPURL;
    private String WXAPPType;
    private String WXMPTop;
    private String WXMPImg;
    private String WXMPBottom;
    /**
     * All three WB fields carry an Android name; this class has no iOS-named WB field.
     */
    private String WBAndroidSchema;
    private String WBAndroidUserId;
    private String WBAndroidUrl;

    public String getAPPAndroidPackageName() {
        return APPAndroidPackageName;
    }

    /**
     * The parameter has the same capitalised name as the field and hides it, so the this. prefix
     * is what makes the assignment reach the field.
     */
    public void setAPPAndroidPackageName(String APPAndroidPackageName) {
        this.APPAndroidPackageName = APPAndroidPackageName;
    }

    public String getAPPAndroidPageUrl() {
        return APPAndroidPageUrl;
    }

    public void setAPPAndroidPageUrl(String APPAndroidPageUrl) {
        this.APPAndroidPageUrl = APPAndroidPageUrl;
    }

    public String getAPPAndroidPageParams() {
        return APPAndroidPageParams;
    }

    public void setAPPAndroidPageParams(String APPAndroidPageParams) {
        this.APPAndroidPageParams = APPAndroidPageParams;
    }

    public String getAPPAndroidAppUrl() {
        return APPAndroidAppUrl;
    }

    public void setAPPAndroidAppUrl(String APPAndroidAppUrl) {
        this.APPAndroidAppUrl = APPAndroidAppUrl;
    }

    /**
     * APPIOSUrlSchema and APPIOSAPPStore are the only two iOS-named fields in the class.
     */
    public String getAPPIOSUrlSchema() {
        return APPIOSUrlSchema;
    }

    public void setAPPIOSUrlSchema(String APPIOSUrlSchema) {
        this.APPIOSUrlSchema = APPIOSUrlSchema;
    }

    public String getAPPIOSAPPStore() {
        return APPIOSAPPStore;
    }

    public void setAPPIOSAPPStore(String APPIOSAPPStore) {
        this.APPIOSAPPStore = APPIOSAPPStore;
    }

    public String getWXAPPKey() {
        return WXAPPKey;
    }

    public void setWXAPPKey(String WXAPPKey) {
        this.WXAPPKey = WXAPPKey;
    }

    public String getWXAPPId() {
        return WXAPPId;
    }

    public void setWXAPPId(String WXAPPId) {
        this.WXAPPId = WXAPPId;
    }

    public String getWXAPPURL() {
        return WXAPPURL;
    }

    public void setWXAPPURL(String WXAPPURL) {
        this.WXAPPURL = WXAPPURL;
    }

    public String getWXAPPType() {
        return WXAPPType;
    }

    public void setWXAPPType(String WXAPPType) {
        this.WXAPPType = WXAPPType;
    }

    public String getWXMPTop() {
        return WXMPTop;
    }

    public void setWXMPTop(String WXMPTop) {
        this.WXMPTop = WXMPTop;
    }

    public String getWXMPImg() {
        return WXMPImg;
    }

    public void setWXMPImg(String WXMPImg) {
        this.WXMPImg = WXMPImg;
    }

    public String getWXMPBottom() {
        return WXMPBottom;
    }

    public void setWXMPBottom(String WXMPBottom) {
        this.WXMPBottom = WXMPBottom;
    }

    public String getWBAndroidSchema() {
        return WBAndroidSchema;
    }

    public void setWBAndroidSchema(String WBAndroidSchema) {
        this.WBAndroidSchema = WBAndroidSchema;
    }

    public String getWBAndroidUserId() {
        return WBAndroidUserId;
    }

    public void setWBAndroidUserId(String WBAndroidUserId) {
        this.WBAndroidUserId = WBAndroidUserId;
    }

    public String getWBAndroidUrl() {
        return WBAndroidUrl;
    }

    public void setWBAndroidUrl(String WBAndroidUrl) {
        this.WBAndroidUrl = WBAndroidUrl;
    }
}
