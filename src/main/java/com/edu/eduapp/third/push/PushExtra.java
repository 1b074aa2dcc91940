/*
 * Holds the payload of a push notification, filled by Gson from the "myJson" extra. The string
 * constants are the codes that PushReceiver matches against pushType to pick a screen. PushUtil
 * reads the official-account fields to build either a detail page or a web view.
 */
package com.edu.eduapp.third.push;

public class PushExtra {

    /**
     * These codes are compared as strings in the switch in PushReceiver, so a payload whose
     * pushType is any other value is ignored there.
     */
    public static final String URL = "102"; // 跳转url
    public static final String NEW = "104"; // 新朋友
    public static final String ALUMNI = "105"; // 新消息
    public static final String CHAT = "1031"; // 栏内单聊
    public static final String GROUP = "1032"; // 栏内群聊
    public static final String SUBSCRIBE = "1061"; // 栏内非重要
    public static final String SUBSCRIBE_IMPT = "1062"; // 弹屏重要

    /**
     * Has no setter and is filled only through Gson. A null value makes the switch in PushReceiver
     * throw.
     */
    private String pushType; // 推送类型
    private String fromUser; // 发送人或者来源
    private String isGroup; // 是否是群聊
    private String img; // 公众号消息图片
    private String msg; // 消息内容
    private String regId;
    private String mpNme; // 公众号名称
    /**
     * PushUtil parses this with Integer.parseInt, so it must hold a decimal integer on the no-url
     * path.
     */
    private String mpType; // 公众号类型
    private String sound;
    private String sub; // 公众号消息摘要
    /**
     * PushUtil parses this with Long.parseLong on the no-url path, so a missing or non-numeric
     * value stops that navigation.
     */
    private String timeSend; // 公众号消息发送时间
    private String title; // 公众号消息标题
    private String type;
    /**
     * An empty url sends PushUtil to the built-in detail page. Any other value opens it in
     * WebViewActivity.
     */
    private String url; // 公众号消息url
    /**
     * For SUBSCRIBE_IMPT pushes that arrive while the app is active, PushReceiver copies this into
     * SUBSCRIBE_MSG_ID.
     */
    private String messageId; // 公众号推送消息的id

    public String getPushType() {
        return pushType;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public String getMsg() {
        return msg;
    }

    public String getRegId() {
        return regId;
    }

    public String getTitle() {
        return title;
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

    public String getMpType() {
        return mpType;
    }

    public void setMpType(String mpType) {
        this.mpType = mpType;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(String timeSend) {
        this.timeSend = timeSend;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
