package com.edu.eduapp.xmpp.bean;

/**
 * The IM server's config reply (MyApplication.getIMConfig): where its XMPP server is, and the URL of
 * each IM REST call. Field names are the JSON names of the reply.
 */
public class ConfigBean {
    // XMPP server: host and port to connect to, and the XMPP domain of the users (user@domain);
    // group chats are on conference.<domain>
    public String XMPPHost;
    /**
     * A port missing from the reply stays 0, the int default.
     */
    public int XMPPPort;
    public String XMPPDomain;
    public String apiUrl;
    public String uploadUrl;      // chat files (UploadEngine)
    public String downloadUrl;    // avatars: downloadUrl + "avatar/..." (AvatarHelper)
    public String address;        // cluster area
    /**
     * Read through getIsOpenCluster together with address.
     */
    public int isOpenCluster;

    /**
     * Each field from here on is the full URL of one REST call. An empty or missing URL disables
     * that call; initLocalCollectionEmoji skips when Collection_LIST is empty.
     */
    public String USER_LOGIN;
    public String USER_GET_URL;
    public String USER_REPORT;
    public String USER_DEL_CHATMESSAGE;
    public String USER_GET_PUBLIC_MENU;
    public String GET_CURRENT_TIME;
    public String GET_CHAT_MSG;
    public String GET_CHAT_MSG_MUC;
    public String EMPTY_SERVER_MESSAGE;
    public String DELETE_CHAT;
    public String AVATAR_UPLOAD_URL;
    public String OPEN_MEET;
    public String CREATE_MEETING;
    public String JOIN_MEETING;
    public String ROOM_ADD;
    public String ROOM_GET;
    public String ROOM_GET_ROOM;
    public String ROOM_UPDATE;
    public String ROOM_UPDATE_PICTURE;
    public String ROOM_DELETE;
    public String ROOM_JOIN;
    public String ROOM_TRANSFER;
    public String ROOM_DISTURB;
    public String ROOM_NOTICE;
    public String ROOM_LIST_HIS;
    public String ROOM_LIST_SEARCH;
    public String ROOM_MEMBER_UPDATE;
    public String ROOM_MEMBER_DELETE;
    public String CREATE_ROOM_IOCN;
    public String FRIENDS_ATTENTION_ADD;
    public String FRIENDS_ATTENTION_LIST;
    public String FRIENDS_DELETE;
    public String FRIENDS_BLACKLIST_ADD;
    public String FRIENDS_BLACKLIST_DELETE;
    public String FRIENDS_NOPULL_MSG;
    public String ADD_FRIENDS;
    public String PUBLIC_NUMBER;
    public String PUBLIC_SEARCH;
    public String Collection_LIST;
    public String Collection_REMOVE;
    public String alumni_picture;
    public String alumni_new_picture;

    /**
     * Only these two fields have getters; the rest are read directly as public fields.
     */
    public String getAddress() { return address; }
    public int getIsOpenCluster() { return isOpenCluster; }
}
