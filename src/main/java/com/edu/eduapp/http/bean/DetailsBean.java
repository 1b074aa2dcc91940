/*
 * Carries one detail record: author info, content, image, location strings, counters, a label, a
 * nested MpMessageBean and OriDynamic, and lists of DetailsForward, DetailsPraise and
 * DetailsComment. Most fields have only getters. Setters exist only for commentNum, fabulousNum
 * and the four mp fields, so those are the only values callers can change through this class.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class DetailsBean {

    private MpMessageBean mpQuoteMsginfo;
    private int mpType;
    private int actionType;
    private String nickName;
    private String photo;
    private long id;
    private String content;
    private int isFabulous;
    private String image;
    private String createTime;
    /**
     * The getter for this field is getCreateDateStemp, not getCreateTimeStemp as in CommentList
     * and DetailsComment, so callers must use that name.
     */
    private long createTimeStemp;
    private int fabulousNum;
    private int commentNum;
    private long userId;
    private int forwardNum;
    private int userType;
    /**
     * oriDynamicIsDelete is an int flag kept apart from oriDynamic, so oriDynamic may be non-null
     * whatever the flag holds.
     */
    private int oriDynamicIsDelete;
    private OriDynamic oriDynamic;
    private List<DetailsForward> forwardList;
    private List<DetailsPraise> fabulousList;
    private List<DetailsComment> commentList;
    private String address;
    private String addressDetail;
    private String campusName;
    /**
     * Longitude and latitude are strings that nothing here parses. A caller that needs numbers
     * must convert them and handle null.
     */
    private String longitude;
    private String latitude;
    private int lableId;
    private String lableName;
    private String mpImid;
    private int isMpManger;


    public String getAddressDetail() {
        return addressDetail;
    }

    public int getOriDynamicIsDelete() {
        return oriDynamicIsDelete;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getLableId() {
        return lableId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getUserType() {
        return userType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }


    public int getActionType() {
        return actionType;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateDateStemp() {
        return createTimeStemp;
    }

    public String getLableName() {
        return lableName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Accepts any int, including negatives. Nothing keeps commentNum in step with the size of
     * commentList, so adding to the list leaves the count unchanged.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    /**
     * Likewise, fabulousNum is independent of fabulousList and isFabulous; updating one does not
     * touch the others.
     */
    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public String getCampusName() {
        return campusName;
    }

    public OriDynamic getOriDynamic() {
        return oriDynamic;
    }

    public List<DetailsPraise> getFabulousList() {
        return fabulousList;
    }


    public List<DetailsForward> getForwardList() {
        return forwardList;
    }

    public List<DetailsComment> getCommentList() {
        return commentList;
    }

    public long getUserId() {
        return userId;
    }

    public MpMessageBean getMpQuoteMsginfo() {
        return mpQuoteMsginfo;
    }

    public void setMpQuoteMsginfo(MpMessageBean mpQuoteMsginfo) {
        this.mpQuoteMsginfo = mpQuoteMsginfo;
    }

    public String getMpImid() {
        return mpImid;
    }

    public void setMpImid(String mpImid) {
        this.mpImid = mpImid;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public int getIsMpManger() {
        return isMpManger;
    }

    public void setIsMpManger(int isMpManger) {
        this.isMpManger = isMpManger;
    }
}
