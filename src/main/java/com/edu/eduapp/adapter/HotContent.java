/*
 * Defines the view type codes that HotAdapter reads from its rows, plus a plain holder for one
 * hotspot item with getters and setters and no logic. The five codes are distinct negative ints.
 * HotAdapter's literal -4002 for the search-empty row has no constant here.
 */
package com.edu.eduapp.adapter;

public class HotContent {
    /**
     * HotAdapter splits CONTENT rows into CONTENT or CONTENT_NO_IMAGE depending on whether an
     * image URL is set. EMPTY, EMPTY_SUB and LOADING each mark a single placeholder row.
     */
    public static final int CONTENT = -1000;
    public static final int CONTENT_NO_IMAGE = -3000;
    public static final int EMPTY = -4000;
    public static final int EMPTY_SUB = -4001;
    public static final int LOADING = -5000;

    private String mpId;
    private String sub;
    private int mpType;
    private int type;
    private long timeSend;
    private String img;
    private String mpNme;
    private String title;
    private String url;
    /**
     * Defaults to -1000, the value of CONTENT, so a new instance counts as a content row until
     * setHotType changes it.
     */
    private int hotType = -1000;
    private boolean isOnClick = false;

    public HotContent() {
    }
    public int getHotType() {
        return hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMpNme() {
        return mpNme;
    }

    public void setMpNme(String mpNme) {
        this.mpNme = mpNme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

}
