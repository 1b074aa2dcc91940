/*
 * One post of the alumni circle as Gson reads it from a reply. Unlike most reply beans it has
 * setters for its id, author, text, image, type, label, quoted post and counters, so a loaded post
 * can be changed in place. It is Serializable, so Java serialization walks every field;
 * AlumniUserBean, the type of userBean, is Serializable as well.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * One dynamic (post) of the alumni circle.
 */
public class AlumniListBean implements Serializable {
    /**
     * Ids are longs, since Gson throws on a number above 2147483647 read into an int field.
     */
    private long id;
    private long userId;
    private String nickName;
    private String photo;
    private String content;
    private String image;
    private int actionType;
    /**
     * Gson fills fields by name, so lableId, lableName, isMpManger and createDateStemp must keep
     * the spelling of their JSON keys.
     */
    private int lableId;
    private String lableName;
    private int isMpManger;
    private int oriDynamicIsDelete;
    /**
     * Null when the reply carries no oriDynamic key; oriDynamicIsDelete is a separate int, 0 when
     * absent.
     */
    private OriDynamic oriDynamic;
    /**
     * Has only a getter, so Gson is the only code here that sets it.
     */
    private MpMessageBean mpQuoteMsginfo;
    private int type;
    /**
     * Has a setter, so an author's profile can be attached to or replaced on a post after it is
     * loaded.
     */
    private AlumniUserBean userBean;
    private long createDateStemp;
    private String address;
    /**
     * The counters and isFabulous have setters, so a row can be updated locally: fabulousNum 4
     * becomes 5 with setFabulousNum(getFabulousNum() + 1); nothing here keeps a counter from going
     * below 0.
     */
    private int fabulousNum;
    private int commentNum;
    private int forwardNum;
    private int isFabulous;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public int getIsMpManger() {
        return isMpManger;
    }

    public void setIsMpManger(int isMpManger) {
        this.isMpManger = isMpManger;
    }

    public int getOriDynamicIsDelete() {
        return oriDynamicIsDelete;
    }

    public OriDynamic getOriDynamic() {
        return oriDynamic;
    }

    public void setOriDynamic(OriDynamic oriDynamic) {
        this.oriDynamic = oriDynamic;
    }

    public MpMessageBean getMpQuoteMsginfo() {
        return mpQuoteMsginfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AlumniUserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(AlumniUserBean userBean) {
        this.userBean = userBean;
    }

    public long getCreateDateStemp() {
        return createDateStemp;
    }

    public String getAddress() {
        return address;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }
}
