package com.edu.eduapp.xmpp.xmpp.listener;

/**
 * A group chat screen: told of changes of its group (by room jid).
 */
public interface MucListener {
    /**
     * Every callback names the room by its jid, so one listener can tell rooms apart.
     */
    void onDeleteMucRoom(String roomJid);

    void onMyBeDelete(String roomJid);

    void onNickNameChange(String roomJid, String userId, String nickName);

    void onMyVoiceBanned(String roomJid, int endTime);
}
