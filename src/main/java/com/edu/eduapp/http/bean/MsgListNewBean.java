/*
 * Message-list entry built on BaseBean that holds ids, text, image references, timestamps and
 * several int flags for one item. Each field has a plain getter and setter with no other logic.
 * The accessors keep the same spellings as the fields, such as acctionID and acctionIsDeleted.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

public class MsgListNewBean extends BaseBean {

    /**
     * userId, msgId and acctionID are longs, while parentId and fatherIds are Strings, so
     * comparing them with the numeric ids needs a conversion.
     */
    private long userId;
    private long msgId;
    private int mpType;

    private String acctionImg;
    /**
     * createTime is a String and createDateTemp is a long; the class keeps both and never derives
     * one from the other.
     */
    private String createTime;
    private String content;
    private String msgTitle;
    private String photo;
    private String nickname;
    private String fatherIds;
    private String acctionContent;
    private String parentId;
    private long acctionID;
    private long createDateTemp;
    /**
     * isDeleted and acctionIsDeleted are separate int flags that this class does not link.
     */
    private int isDeleted;
    private int currenctType;
    private int actionType;
    private int msgType;

    public String getAcctionImg() {
        return acctionImg;
    }

    public void setAcctionImg(String acctionImg) {
        this.acctionImg = acctionImg;
    }

    public String getAcctionContent() {
        return acctionContent;
    }

    public void setAcctionContent(String acctionContent) {
        this.acctionContent = acctionContent;
    }

    public int getCurrenctType() {
        return currenctType;
    }

    public void setCurrenctType(int currenctType) {
        this.currenctType = currenctType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getCreateDateTemp() {
        return createDateTemp;
    }

    public void setCreateDateTemp(long createDateTemp) {
        this.createDateTemp = createDateTemp;
    }

    public long getAcctionID() {
        return acctionID;
    }

    public void setAcctionID(long acctionID) {
        this.acctionID = acctionID;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFatherIds() {
        return fatherIds;
    }

    public void setFatherIds(String fatherIds) {
        this.fatherIds = fatherIds;
    }

    public int getAcctionIsDeleted() {
        return acctionIsDeleted;
    }

    public void setAcctionIsDeleted(int acctionIsDeleted) {
        this.acctionIsDeleted = acctionIsDeleted;
    }

    /**
     * Declared after its accessors; in Java, field position does not matter, so it behaves like
     * the fields above.
     */
    private int acctionIsDeleted;

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }
}
