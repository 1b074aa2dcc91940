/*
 * Moves one message between three forms: a JSON body for the wire and the server's history, a
 * Parcel for handing it between Android components, and plain fields that the local table code
 * reads through the getters. Only the content fields travel in JSON; local state such as _id,
 * isMySend, messageState, upload and download progress, filePath, sendRead, isGroup, readPersons
 * and showMucRead never does. clone relies on this split, copying content by a JSON round trip and
 * local state by hand, while getSimpleContent turns a type code into preview text without needing
 * an instance.
 */
package com.edu.eduapp.xmpp.bean.message;

import com.edu.eduapp.base.custom.BaseBean;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * One chat message, one-to-one or group. On the wire it is the JSON body of an XMPP message
 * (toJsonString / ChatMessage(String)); locally it is a row of the chat message table.
 * Type codes: 1 text, 2 image, 3 voice, 4 location, 5 gif, 6 video, 8 card, 9 file, 10 tip,
 * 26 read receipt, 84 shake, 94 reply, 100-141 calls and meetings, 201 typing, 202 recall,
 * 500-515 friend requests (NewFriendMessage), 900-930 group notices (916 invitation to a group).
 */
public class ChatMessage extends BaseBean implements Parcelable {
    /**
     * Local table row id; clone(true) sets it to 0 for a copy meant to become a new message.
     */
    private long _id;
    private String packetId;
    private int type;
    private String content;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String objectId;
    /**
     * Whole-second part of doubleTimeSend; no setter writes it alone, so setDoubleTimeSend keeps
     * both in step, while the Parcel constructor restores each from its own written value.
     */
    private long timeSend;
    private double doubleTimeSend;
    private int isEncrypt;
    private boolean isMySend;
    private int messageState;   // 0 sending, 1 sent, 2 failed
    private boolean isUpload;
    private int uploadSchedule;
    private boolean isDownload;
    private String filePath;
    private int fileSize;
    private int timeLen;
    private String location_x;
    private String location_y;
    private boolean isReadDel;
    private long deleteTime;
    private boolean sendRead;
    private int reSendCount;
    /**
     * Like toId, the meeting fields, geographicStr and fileTypeName, it is put into the JSON body
     * only when non-null.
     */
    private String fromId;
    private String toId;
    private boolean isGroup;
    private int readPersons;
    private boolean showMucRead;
    private String meetingRoomId;
    private String meetingRoomJid;
    private String meetingRoomName;
    private String geographicStr;
    private String fileTypeName;
    /**
     * Outside the JSON, the Parcel and clone, so every copied or rebuilt message starts
     * unselected.
     */
    public boolean isMoreSelected; // chosen in the chat's multi-select, not stored

    public ChatMessage() {
    }

    /** Reads a message from the JSON body of an XMPP message or of a server chat record. */
    public ChatMessage(String body) {
        // Malformed JSON makes fastjson throw here, so a bad body raises an exception instead of
        // yielding a half-filled message.
        JSONObject json = JSONObject.parseObject(body);
        // fastjson's getIntValue, getLongValue and getDoubleValue return 0 for a missing key and
        // getString returns null, so absent fields read as 0, false or null, the same values
        // toJsonString leaves out.
        type = json.getIntValue("type");
        content = json.getString("content");
        fromUserId = json.getString("fromUserId");
        fromUserName = json.getString("fromUserName");
        toUserId = json.getString("toUserId");
        // The wire key is messageId, not packetId; toJsonString writes the same key back.
        packetId = json.getString("messageId");
        objectId = json.getString("objectId");
        // Goes through the setter so timeSend gets the truncated seconds, e.g. 123.75 gives
        // doubleTimeSend 123.75 and timeSend 123.
        setDoubleTimeSend(json.getDoubleValue("timeSend"));
        isEncrypt = json.getIntValue("isEncrypt");
        fileSize = json.getIntValue("fileSize");
        timeLen = json.getIntValue("timeLen");
        location_x = json.getString("location_x");
        location_y = json.getString("location_y");
        // Only the value 1 counts as true; 0, 2 or a missing key all give false.
        isReadDel = json.getIntValue("isReadDel") == 1;
        deleteTime = json.getLongValue("deleteTime");
        fromId = json.getString("fromId");
        toId = json.getString("toId");
        meetingRoomId = json.getString("meetingRoomId");
        meetingRoomJid = json.getString("meetingRoomJid");
        meetingRoomName = json.getString("meetingRoomName");
        geographicStr = json.getString("geographicStr");
        // The wire key is fileName while the field is fileTypeName; both directions use this
        // mapping.
        fileTypeName = json.getString("fileName");
    }

    /** The JSON body this message is sent as. */
    public String toJsonString() {
        // The true flag makes fastjson keep keys in insertion order, so the body lists type,
        // content, sender, receiver, id and time first.
        JSONObject json = new JSONObject(true);
        // These seven keys are put whatever their value.
        json.put("type", type);
        json.put("content", content);
        json.put("fromUserId", fromUserId);
        json.put("fromUserName", fromUserName);
        json.put("toUserId", toUserId);
        json.put("messageId", packetId);
        // Written as the double, so the fraction of a second survives a round trip.
        json.put("timeSend", doubleTimeSend);
        // From here on fields are written only when set, so 0, false or null stay out of the body
        // and the constructor reads them back as the same defaults; an empty objectId is omitted
        // too, so it comes back as null after a round trip.
        if (!TextUtils.isEmpty(objectId)) json.put("objectId", objectId);
        if (isEncrypt != 0) json.put("isEncrypt", isEncrypt);
        if (fileSize != 0) json.put("fileSize", fileSize);
        if (timeLen != 0) json.put("timeLen", timeLen);
        if (location_x != null) json.put("location_x", location_x);
        if (location_y != null) json.put("location_y", location_y);
        // Written as 1 to match the constructor's check for exactly 1.
        if (isReadDel) json.put("isReadDel", 1);
        if (deleteTime != 0) json.put("deleteTime", deleteTime);
        if (fromId != null) json.put("fromId", fromId);
        if (toId != null) json.put("toId", toId);
        if (meetingRoomId != null) json.put("meetingRoomId", meetingRoomId);
        if (meetingRoomJid != null) json.put("meetingRoomJid", meetingRoomJid);
        if (meetingRoomName != null) json.put("meetingRoomName", meetingRoomName);
        if (geographicStr != null) json.put("geographicStr", geographicStr);
        if (fileTypeName != null) json.put("fileName", fileTypeName);
        return json.toJSONString();
    }

    /** A copy with the same content; with isNewMsg it gets no packet id and no local state. */
    public ChatMessage clone(boolean isNewMsg) {
        // Copies every wire field by serializing and parsing this message, then sets by hand the
        // local fields the JSON lacks; reSendCount and isMoreSelected are not copied, so the copy
        // starts with 0 and false for them.
        ChatMessage copy = new ChatMessage(toJsonString());
        copy._id = _id;
        copy.isMySend = isMySend;
        copy.messageState = messageState;
        copy.isUpload = isUpload;
        copy.uploadSchedule = uploadSchedule;
        copy.isDownload = isDownload;
        copy.filePath = filePath;
        copy.sendRead = sendRead;
        copy.isGroup = isGroup;
        copy.readPersons = readPersons;
        copy.showMucRead = showMucRead;
        // A new message keeps its content, sender, receiver and time but loses its row id, packet
        // id, send state and read state; packetId stays null until a caller sets one.
        if (isNewMsg) {
            copy._id = 0;
            copy.packetId = null;
            copy.messageState = 0;
            copy.sendRead = false;
            copy.readPersons = 0;
        }
        return copy;
    }

    /** The one-line text of a message of this type for lists and notifications. */
    public static String getSimpleContent(Context context, int type, String content) {
        // Media, shake and call types get a fixed bracketed label whatever their content; every
        // other type, text and tips included, shows the content itself, with null turned into an
        // empty string. For example type 113 returns the same label as 110, type 1 with content hi
        // returns hi, and type 10 with null content returns an empty string.
        switch (type) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[位置]";
            case 5:
                return "[动画表情]";
            case 6:
                return "[视频]";
            case 8:
                return "[名片]";
            case 9:
                return "[文件]";
            case 84:
                return "[戳一戳]";
            case 100:
            case 103:
            case 104:
            case 120:
                return "[语音通话]";
            case 110:
            case 113:
            case 114:
            case 115:
                return "[视频通话]";
            default:
                return content == null ? "" : content;
        }
    }

    public long get_id() { return _id; }
    public void set_id(long _id) { this._id = _id; }
    public String getPacketId() { return packetId; }
    public void setPacketId(String packetId) { this.packetId = packetId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public String getFromUserName() { return fromUserName; }
    public void setFromUserName(String fromUserName) { this.fromUserName = fromUserName; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public long getTimeSend() { return timeSend; }
    public double getDoubleTimeSend() { return doubleTimeSend; }

    /** Send time in seconds; timeSend keeps its whole seconds. */
    public void setDoubleTimeSend(double doubleTimeSend) {
        this.doubleTimeSend = doubleTimeSend;
        this.timeSend = (long) doubleTimeSend;
    }

    public int getIsEncrypt() { return isEncrypt; }
    public void setIsEncrypt(int isEncrypt) { this.isEncrypt = isEncrypt; }
    public boolean isMySend() { return isMySend; }
    public boolean getMySend() { return isMySend; }
    public void setMySend(boolean mySend) { isMySend = mySend; }
    public int getMessageState() { return messageState; }
    public void setMessageState(int messageState) { this.messageState = messageState; }
    public boolean isUpload() { return isUpload; }
    public boolean getUpload() { return isUpload; }
    public void setUpload(boolean upload) { isUpload = upload; }
    public int getUploadSchedule() { return uploadSchedule; }
    public void setUploadSchedule(int uploadSchedule) { this.uploadSchedule = uploadSchedule; }
    public boolean isDownload() { return isDownload; }
    public void setDownload(boolean download) { isDownload = download; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public int getFileSize() { return fileSize; }
    public void setFileSize(int fileSize) { this.fileSize = fileSize; }
    public int getTimeLen() { return timeLen; }
    public void setTimeLen(int timeLen) { this.timeLen = timeLen; }
    public String getLocation_x() { return location_x; }
    public void setLocation_x(String location_x) { this.location_x = location_x; }
    public String getLocation_y() { return location_y; }
    public void setLocation_y(String location_y) { this.location_y = location_y; }
    public boolean getIsReadDel() { return isReadDel; }
    public void setIsReadDel(boolean isReadDel) { this.isReadDel = isReadDel; }
    /**
     * Int overload matching the wire form: 1 becomes true, any other value false.
     */
    public void setIsReadDel(int isReadDel) { this.isReadDel = isReadDel == 1; }
    public long getDeleteTime() { return deleteTime; }
    public void setDeleteTime(long deleteTime) { this.deleteTime = deleteTime; }
    public boolean isSendRead() { return sendRead; }
    public boolean getSendRead() { return sendRead; }
    public void setSendRead(boolean sendRead) { this.sendRead = sendRead; }
    public int getReSendCount() { return reSendCount; }
    public void setReSendCount(int reSendCount) { this.reSendCount = reSendCount; }
    public String getFromId() { return fromId; }
    public void setFromId(String fromId) { this.fromId = fromId; }
    public String getToId() { return toId; }
    public void setToId(String toId) { this.toId = toId; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public int getReadPersons() { return readPersons; }
    public void setReadPersons(int readPersons) { this.readPersons = readPersons; }
    public boolean isShowMucRead() { return showMucRead; }
    public void setShowMucRead(boolean showMucRead) { this.showMucRead = showMucRead; }
    public String getMeetingRoomId() { return meetingRoomId; }
    public void setMeetingRoomId(String meetingRoomId) { this.meetingRoomId = meetingRoomId; }
    public String getMeetingRoomJid() { return meetingRoomJid; }
    public void setMeetingRoomJid(String meetingRoomJid) { this.meetingRoomJid = meetingRoomJid; }
    public String getMeetingRoomName() { return meetingRoomName; }
    public void setMeetingRoomName(String meetingRoomName) { this.meetingRoomName = meetingRoomName; }
    public String getGeographicStr() { return geographicStr; }
    public void setGeographicStr(String geographicStr) { this.geographicStr = geographicStr; }
    public String getFileTypeName() { return fileTypeName; }
    public void setFileTypeName(String fileTypeName) { this.fileTypeName = fileTypeName; }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a change to one method must be made at the same position in the other or every
     * later field is read wrong.
     */
    protected ChatMessage(Parcel in) {
        _id = in.readLong();
        packetId = in.readString();
        type = in.readInt();
        content = in.readString();
        fromUserId = in.readString();
        fromUserName = in.readString();
        toUserId = in.readString();
        objectId = in.readString();
        timeSend = in.readLong();
        doubleTimeSend = in.readDouble();
        isEncrypt = in.readInt();
        isMySend = in.readByte() != 0;
        messageState = in.readInt();
        isUpload = in.readByte() != 0;
        uploadSchedule = in.readInt();
        isDownload = in.readByte() != 0;
        filePath = in.readString();
        fileSize = in.readInt();
        timeLen = in.readInt();
        location_x = in.readString();
        location_y = in.readString();
        isReadDel = in.readByte() != 0;
        deleteTime = in.readLong();
        sendRead = in.readByte() != 0;
        fromId = in.readString();
        toId = in.readString();
        isGroup = in.readByte() != 0;
        readPersons = in.readInt();
        fileTypeName = in.readString();
    }

    /**
     * Booleans go out as one byte, 1 or 0, which the Parcel constructor turns back with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(packetId);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(fromUserId);
        dest.writeString(fromUserName);
        dest.writeString(toUserId);
        dest.writeString(objectId);
        dest.writeLong(timeSend);
        dest.writeDouble(doubleTimeSend);
        dest.writeInt(isEncrypt);
        dest.writeByte((byte) (isMySend ? 1 : 0));
        dest.writeInt(messageState);
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeInt(uploadSchedule);
        dest.writeByte((byte) (isDownload ? 1 : 0));
        dest.writeString(filePath);
        dest.writeInt(fileSize);
        dest.writeInt(timeLen);
        dest.writeString(location_x);
        dest.writeString(location_y);
        dest.writeByte((byte) (isReadDel ? 1 : 0));
        dest.writeLong(deleteTime);
        dest.writeByte((byte) (sendRead ? 1 : 0));
        dest.writeString(fromId);
        dest.writeString(toId);
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeInt(readPersons);
        dest.writeString(fileTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static CREATOR to rebuild a ChatMessage from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
