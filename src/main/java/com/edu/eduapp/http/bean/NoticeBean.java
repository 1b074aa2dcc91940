/*
 * Serializable notice entry with a message id, title, image, send time, read flag and withdrawn
 * flag. equals matches two notices by messageId first, and otherwise by equal send time, title and
 * sub. getItemId hands out a lazily created random long id.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;
import java.util.UUID;

public class NoticeBean implements Serializable {

    /**
     * Starts at 0; the class stores it but gives it no meaning.
     */
    private int viewType = 0;

    private String messageId;
    private int isRead;
    private String title;
    private String mpNme;
    private String img;
    private long timeSend;
    private String sub;
    private int type;
    private String url;
    /**
     * Starts false; isWithdraw and getWithdraw both return this same field.
     */
    private boolean withdraw = false;
    private int mpType;//是否为服务号

    private String mpId;//公众号id


    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public boolean equals(Object obj) {
        boolean b = false;
        if (obj == null) return false;
        NoticeBean another = (NoticeBean) obj;
        // A matching messageId returns true at once. If another.messageId is null, the call
        // throws, the exception is printed, and comparison falls through to the fields below.
        // Example: ids "a" and "b" with equal timeSend, title and sub still compare equal.
        try {
            if (another.messageId.equals(this.messageId)) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null title or sub matches only a null title or sub in this bean. hashCode is not
        // overridden, so hash-based collections do not use this equality.
        if (another.timeSend == this.timeSend
                && (another.title == null ? this.title == null : another.title.equals(this.title))
                && (another.sub == null ? this.sub == null : another.sub.equals(this.sub)))
            b = true;
        return b;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }


    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public boolean getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * 0 means no id has been assigned yet; getItemId replaces it on first use.
     */
    private long idItem = 0;

    public long getIdItem() {
        return idItem;
    }

    public void setIdItem(long idItem) {
        this.idItem = idItem;
    }

    /**
     * Assigns the hash of a random UUID when idItem is 0 and keeps it for later calls, so one
     * instance returns the same id until setIdItem changes it. The int hash is widened to long, so
     * the id stays in int range. A hash of exactly 0 leaves idItem at 0, and a new one is drawn on
     * the next call.
     */
    public long getItemId() {
        if (idItem == 0) {
            idItem = UUID.randomUUID().hashCode();
        }
        return idItem;
    }
}
