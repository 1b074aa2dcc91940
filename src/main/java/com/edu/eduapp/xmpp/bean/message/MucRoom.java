/*
 * Holds a group as server replies describe it, with the logged-in user's own membership in member
 * and, where a reply includes them, the full member list and notices. The class, its nested Notice
 * and MucRoomMember are all Serializable, so a whole room with its lists can go into a Bundle or
 * Intent extra; any new field type has to be Serializable too. Fields that start at 1 keep that
 * value unless a setter changes it, so a room whose data leaves them out counts as enabled with
 * its features allowed.
 */
package com.edu.eduapp.xmpp.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * A group as the IM server describes it (ROOM_GET, ROOM_ADD, ROOM_LIST_HIS): id is the server's room
 * id, jid the XMPP room name, userId its creator, member the logged-in user's own membership.
 * s is -1 when the server has disabled the group.
 */
public class MucRoom implements Serializable {
    private String id;
    private String jid;
    private String name;
    private String desc;
    private String userId;
    private int userSize;
    /**
     * Starts at 1, so a room whose data never sets s is treated as enabled.
     */
    private int s = 1;
    private long talkTime;
    private double chatRecordTimeOut;
    private int showRead;
    /**
     * These five permission flags start at 1, so a feature stays allowed unless the data sets
     * another value; isNeedVerify, by contrast, starts at 0.
     */
    private int allowSendCard = 1;
    private int allowConference = 1;
    private int allowSpeakCourse = 1;
    private int allowInviteFriend = 1;
    private int allowUploadFile = 1;
    private int isNeedVerify;
    private int category;         // 100: a class group
    /**
     * Null until set; it describes only the logged-in user, while members holds everyone the reply
     * listed.
     */
    private MucRoomMember member;
    private List<MucRoomMember> members;
    /**
     * Integer ids, whereas userId and MucRoomMember.userId are Strings, so matching a member
     * against this list needs a conversion.
     */
    private List<Integer> memberIdList;
    private List<Notice> notices;
    /**
     * Public and outside the getters, so code reads and writes it directly.
     */
    public int viewType = 1; // 0 is SearchGroupAdapter's "no group found" row

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getUserSize() { return userSize; }
    public void setUserSize(int userSize) { this.userSize = userSize; }
    public int getS() { return s; }
    public void setS(int s) { this.s = s; }
    public long getTalkTime() { return talkTime; }
    public void setTalkTime(long talkTime) { this.talkTime = talkTime; }
    public double getChatRecordTimeOut() { return chatRecordTimeOut; }
    public void setChatRecordTimeOut(double chatRecordTimeOut) { this.chatRecordTimeOut = chatRecordTimeOut; }
    public int getShowRead() { return showRead; }
    public void setShowRead(int showRead) { this.showRead = showRead; }
    public int getAllowSendCard() { return allowSendCard; }
    public void setAllowSendCard(int allowSendCard) { this.allowSendCard = allowSendCard; }
    public int getAllowConference() { return allowConference; }
    public void setAllowConference(int allowConference) { this.allowConference = allowConference; }
    public int getAllowSpeakCourse() { return allowSpeakCourse; }
    public void setAllowSpeakCourse(int allowSpeakCourse) { this.allowSpeakCourse = allowSpeakCourse; }
    public int getAllowInviteFriend() { return allowInviteFriend; }
    public void setAllowInviteFriend(int allowInviteFriend) { this.allowInviteFriend = allowInviteFriend; }
    public int getAllowUploadFile() { return allowUploadFile; }
    public void setAllowUploadFile(int allowUploadFile) { this.allowUploadFile = allowUploadFile; }
    public int getIsNeedVerify() { return isNeedVerify; }
    public void setIsNeedVerify(int isNeedVerify) { this.isNeedVerify = isNeedVerify; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public MucRoomMember getMember() { return member; }
    public void setMember(MucRoomMember member) { this.member = member; }
    public List<MucRoomMember> getMembers() { return members; }
    public void setMembers(List<MucRoomMember> members) { this.members = members; }
    public List<Integer> getMemberIdList() { return memberIdList; }
    public void setMemberIdList(List<Integer> memberIdList) { this.memberIdList = memberIdList; }
    public List<Notice> getNotices() { return notices; }
    public void setNotices(List<Notice> notices) { this.notices = notices; }

    /** A group notice: its text, who wrote it and when (seconds). */
    public static class Notice implements Serializable {
        private String id;
        /**
         * A String here but a long in RoomNoticeBean, so copying between the two needs a parse.
         */
        private String userId;
        private String nickname;
        private String text;
        private long time;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
    }
}
