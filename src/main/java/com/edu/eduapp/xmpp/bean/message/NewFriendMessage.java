package com.edu.eduapp.xmpp.bean.message;

import com.edu.eduapp.base.custom.BaseBean;
import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.util.TimeUtils;

import java.util.UUID;

/**
 * A friend-relation message (types 500-515) and the "new friends" row it leaves: ownerId is the
 * logged-in user, userId / nickName the other user. On the wire it is an XMPP message whose JSON body
 * carries fromUserId / toUserId like a ChatMessage.
 * Types: 500 say hello (asks to be friends), 501 pass (accepts), 502 feedback, 503 follow,
 * 504 remove friend, 505 black list, 506 direct add, 507 hidden by the other, 508 add (verified),
 * 509 off the black list.
 * States of the row: 10 waiting for the other, 11 the other asks, 12 accepted by me,
 * 13 accepted by the other, 16 unfollowed, 19 black-listed by the other, 21/22 followed.
 */
public class NewFriendMessage extends BaseBean {
    private String ownerId;
    private String userId;
    private String nickName;
    private String packetId;
    private int type;
    private String content;
    private long timeSend;
    private int state;
    private int unRead;
    private int mpType;

    /**
     * The overloads differ only in where the other user's id and nick name are taken from.
     */
    public static NewFriendMessage createWillSendMessage(User self, int type, String content, User toUser) {
        return createWillSendMessage(self, type, content, toUser.getUserId(), toUser.getNickName());
    }

    public static NewFriendMessage createWillSendMessage(User self, int type, String content, Friend toFriend) {
        return createWillSendMessage(self, type, content, toFriend.getUserId(), toFriend.getNickName());
    }

    public static NewFriendMessage createWillSendMessage(User self, int type, String content, NewFriendMessage toFriend) {
        return createWillSendMessage(self, type, content, toFriend.getUserId(), toFriend.getNickName());
    }

    /**
     * Builds a row for a message the user is about to send to toUserId. state stays 0 for every
     * type but 501, and unRead and mpType stay 0.
     */
    public static NewFriendMessage createWillSendMessage(User self, int type, String content, String toUserId, String toNickName) {
        NewFriendMessage message = new NewFriendMessage();
        message.ownerId = self.getUserId();
        message.userId = toUserId;
        message.nickName = toNickName;
        message.type = type;
        message.content = content;
        if (type == 501) message.state = 12; // the pass the user sends: accepted by me
        // Stamped when the message is built, so the send time is set before toJsonString puts it
        // in the body.
        message.timeSend = TimeUtils.sk_time_current_time();
        // A UUID without its dashes, 32 hex characters. It goes out as messageId, and the receiver
        // stores it as its packetId.
        message.packetId = UUID.randomUUID().toString().replaceAll("-", "");
        return message;
    }

    /** The JSON body sent to userId, signed with the sender's id and name. */
    public String toJsonString(User self) {
        // The ordered fastjson object keeps the keys in the order they are put, so the body lists
        // them as written below.
        JSONObject json = new JSONObject(true);
        json.put("type", type);
        json.put("content", content);
        json.put("fromUserId", self.getUserId());
        json.put("fromUserName", self.getNickName());
        // userId / nickName name the other user of the row, so here they are the receiver.
        json.put("toUserId", userId);
        json.put("toUserName", nickName);
        json.put("messageId", packetId);
        json.put("timeSend", timeSend);
        return json.toJSONString();
    }

    /** A received friend message, as seen by its receiver ownerId. */
    public static NewFriendMessage fromReceived(String ownerId, String body) {
        // The sender's id and name become userId / nickName, so a received row names the other
        // user, as a sent one does.
        JSONObject json = JSONObject.parseObject(body);
        NewFriendMessage message = new NewFriendMessage();
        message.ownerId = ownerId;
        message.userId = json.getString("fromUserId");
        message.nickName = json.getString("fromUserName");
        // getIntValue / getLongValue give 0 for a missing key. state is not in the body and stays
        // 0.
        message.type = json.getIntValue("type");
        message.content = json.getString("content");
        message.packetId = json.getString("messageId");
        message.timeSend = json.getLongValue("timeSend");
        return message;
    }

    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPacketId() { return packetId; }
    public void setPacketId(String packetId) { this.packetId = packetId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTimeSend() { return timeSend; }
    public void setTimeSend(long timeSend) { this.timeSend = timeSend; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public int getMpType() { return mpType; }
    public void setMpType(int mpType) { this.mpType = mpType; }
}
