/*
 * Holds one row of the message search list as plain fields with getters and setters. Nothing is
 * checked or derived: each setter stores its value as given and each getter returns it. Which
 * fields matter for a given dataType is therefore decided by the code that fills the row.
 */
package com.edu.eduapp.function.home.vmsg.search;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * 消息搜索结果行。dataType：1 标题，2 间隔，3/4 分类选择（SearchAllAdapter.SELECT/SELECT_NO），5 空结果；
 * modelTitle 为所属分类（单聊、群聊、公众号、联系人…）
 */
public class SearchBean extends BaseBean {

    /**
     * Stored exactly as given; a value outside the listed row types is kept without error.
     */
    private int dataType;
    private String modelTitle;
    private boolean moreInfo;
    private String name;
    private String im;
    private String userId;
    private String content;
    private long time;
    private int mpType;
    private double chatRecordTimeOut;
    private int accountStatus;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public void setModelTitle(String modelTitle) {
        this.modelTitle = modelTitle;
    }

    /**
     * Reads the same moreInfo field as isMoreInfo, so both getter spellings return whatever
     * setMoreInfo last stored.
     */
    public boolean getMoreInfo() {
        return moreInfo;
    }

    public boolean isMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(boolean moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public double getChatRecordTimeOut() {
        return chatRecordTimeOut;
    }

    public void setChatRecordTimeOut(double chatRecordTimeOut) {
        this.chatRecordTimeOut = chatRecordTimeOut;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }
}
