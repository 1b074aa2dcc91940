/*
 * Holds one item's fields plus an int hotType that tags what kind of item it is. The constants
 * supply the tag values: CONTENT for a normal item, and other markers for content with no image,
 * three empty states and loading. hotType defaults to CONTENT, so a new bean counts as content
 * until setHotType changes it. The other fields are plain values with no checks.
 */
package com.edu.eduapp.http.bean;

/**
 * Description:学校热点推送消息
 */
public class HotPointBean {
    /**
     * All the tag values are negative and distinct: -1000, -3000, -4000, -4001, -4002 and -5000.
     */
    public static final int CONTENT = -1000;

    public static final int CONTENT_NO_IMAGE = -3000;//资讯推荐布局 无图片类型
    /**
     * 空数据类型
     */
    public static final int EMPTY = -4000;//主页面 空数据类型

    /**
     * EMPTY_SUB and SEARCH_EMPTY sit next to EMPTY at -4001 and -4002, which keeps the three empty
     * kinds in one block of numbers.
     */
    public static final int EMPTY_SUB = -4001;//主页面 子页面空数据类型

    public static final int SEARCH_EMPTY = -4002;//搜索 空类型类型
    /**
     * 状态类型
     */
    public static final int LOADING = -5000;//主页面加载中类型
    private int equirment;
    private String messageId;
    private String img;
    /**
     * isRead is an int rather than a boolean, and the class gives no meaning to its values.
     */
    private int isRead;
    private int mpId;
    private String mpNme;
    private int mpType;
    private int openWindow;
    private String sub;
    /**
     * The only long field; every other number in the class is an int.
     */
    private long timeSend;
    private String title;
    private int type;
    private String url;
    /**
     * The other ints start at 0, but this one starts at -1000. The value 0 matches none of the tag
     * constants.
     */
    private int hotType = CONTENT;

    public int getHotType() {
        return hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public int getEquirment() {
        return equirment;
    }

    public void setEquirment(int equirment) {
        this.equirment = equirment;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getMpId() {
        return mpId;
    }

    public void setMpId(int mpId) {
        this.mpId = mpId;
    }

    public String getMpNme() {
        return mpNme;
    }

    public void setMpNme(String mpNme) {
        this.mpNme = mpNme;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public int getOpenWindow() {
        return openWindow;
    }

    public void setOpenWindow(int openWindow) {
        this.openWindow = openWindow;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
