/*
 * Holds one article's title, content, picture, address and time, together with the subscription it
 * came from, as plain get/set pairs with no checks. It implements Serializable, and every field is
 * a String or a primitive, so the whole object can go through Java serialization, for example
 * inside an Intent extra or a Bundle. Unset Strings stay null and unset numbers stay 0.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * A public-account article as opened from a list.
 */
public class SeeMoreBean implements Serializable {
    private String infoTitle;
    private String infoContent;
    private String infoPicture;
    private String infoUrl;
    /**
     * A long, so it can hold values beyond int range. Nothing here fixes its unit.
     */
    private long infoTime;
    private String subscribeIM;
    private String subscribeName;
    /**
     * An int code kept as given, with no check on its range.
     */
    private int subscribeType;

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getInfoPicture() {
        return infoPicture;
    }

    public void setInfoPicture(String infoPicture) {
        this.infoPicture = infoPicture;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public long getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(long infoTime) {
        this.infoTime = infoTime;
    }

    public String getSubscribeIM() {
        return subscribeIM;
    }

    public void setSubscribeIM(String subscribeIM) {
        this.subscribeIM = subscribeIM;
    }

    public String getSubscribeName() {
        return subscribeName;
    }

    public void setSubscribeName(String subscribeName) {
        this.subscribeName = subscribeName;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }
}
