package com.edu.eduapp.xmpp.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.edu.eduapp.http.bean.SearchAllBean;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The chat messages of each conversation (owner, friend): one-to-one chats by the other user's id,
 * groups by the room jid. Also the message encryption of the protocol: a message with isEncrypt 1
 * carries its content DES-encrypted with a key made from the message's own send time and id.
 */
public class ChatMessageDao {
    private static final String TAG = "ChatMessageDao";
    private static final String TABLE = "chat_message";
    private static ChatMessageDao instance;

    /**
     * Synchronized so only one instance is made. It keeps no state; each call gets the database
     * from SQLiteHelper.
     */
    public static synchronized ChatMessageDao getInstance() {
        if (instance == null) {
            instance = new ChatMessageDao();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return SQLiteHelper.db();
    }

    /** How many times a message of this type is sent again when the server has not confirmed it. */
    public static int fillReCount(int type) {
        // Types 2, 3, 6 and 9 are sent once more, 201 never, and every other type up to three more
        // times.
        switch (type) {
            case 2:
            case 3:
            case 6:
            case 9:
                return 1;
            case 201:
                return 0;
            default:
                return 3;
        }
    }

    /**
     * Saves a new message of the conversation and shows it as the conversation's last message.
     * False when a message with this packet id is already there.
     */
    public boolean saveNewSingleChatMessage(String ownerId, String friendId, ChatMessage message) {
        // A missing owner, conversation or message saves nothing.
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(friendId) || message == null) {
            return false;
        }
        // The duplicate check goes by packet id. A message without one is always inserted, since
        // NULL packet ids never clash in the UNIQUE key either.
        if (!TextUtils.isEmpty(message.getPacketId()) && findMsgById(ownerId, friendId, message.getPacketId()) != null) {
            return false;
        }
        long id = db().insert(TABLE, null, toValues(ownerId, friendId, message));
        // insert returns -1 on an error, such as a UNIQUE clash with a row that another thread
        // saved first.
        if (id < 0) {
            return false;
        }
        // The row id is written back, so later updates by _id find this row.
        message.set_id(id);
        // Types 201 and 26 are stored but never become the conversation's last message.
        if (message.getType() != 201 && message.getType() != 26) {
            FriendDao.getInstance().updateLastChatMessage(ownerId, friendId, message, true);
        }
        return true;
    }

    /** Saves a message of the server's history; it does not change the conversation's last message. */
    public void saveRoamingChatMessage(String ownerId, String friendId, ChatMessage message) {
        // A history message already stored is skipped. With a null packet id findMsgById gives
        // null, so the message is inserted, and a failed insert leaves -1 as its id.
        if (findMsgById(ownerId, friendId, message.getPacketId()) == null) {
            long id = db().insert(TABLE, null, toValues(ownerId, friendId, message));
            message.set_id(id);
        }
    }

    public ChatMessage findMsgById(String ownerId, String friendId, String packetId) {
        // No packet id: nothing can match.
        if (packetId == null) {
            return null;
        }
        List<ChatMessage> list = query("owner_id = ? AND friend_id = ? AND packet_id = ?",
                new String[]{ownerId, friendId, packetId}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public ChatMessage getLastChatMessage(String ownerId, String friendId) {
        // _id breaks ties between messages with the same send time, so the later insert counts as
        // the last.
        List<ChatMessage> list = query("owner_id = ? AND friend_id = ?", new String[]{ownerId, friendId},
                "time_send DESC, _id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** A page of the one-to-one chat: up to pageSize messages sent before maxTime (see page), newest first (the chat adds each at the top). */
    public List<ChatMessage> getSingleChatMessages(String ownerId, String friendId, double maxTime, int pageSize) {
        return page(ownerId, friendId, maxTime, pageSize);
    }

    /** A page of the group chat: up to pageSize messages sent before maxTime (see page), newest first (the chat adds each at the top). */
    public List<ChatMessage> getOneGroupChatMessages(String ownerId, String roomJid, double maxTime, int pageSize) {
        return page(ownerId, roomJid, maxTime, pageSize);
    }

    /**
     * A pageSize of 0 gives an empty list, and widening runs only for a full page. Example:
     * pageSize 3 and times 9, 8, 7, 7, 6. The first query gives 9, 8, 7. The page is widened to
     * times >= 7, giving 9, 8, 7, 7, and the next call with maxTime 7 gives 6. Without the
     * widening the second 7 would be skipped.
     */
    private List<ChatMessage> page(String ownerId, String friendId, double maxTime, int pageSize) {
        // maxTime is bound as text; the REAL affinity of time_send makes SQLite compare the values
        // as numbers.
        List<ChatMessage> list = query("owner_id = ? AND friend_id = ? AND time_send < ?",
                new String[]{ownerId, friendId, String.valueOf(maxTime)}, "time_send DESC, _id DESC", String.valueOf(pageSize));
        if (pageSize > 0 && list.size() == pageSize) {
            // the next page starts below this page's oldest send time: a full page takes all of that time's messages
            list = query("owner_id = ? AND friend_id = ? AND time_send < ? AND time_send >= ?", new String[]{ownerId, friendId,
                    String.valueOf(maxTime), String.valueOf(list.get(pageSize - 1).getDoubleTimeSend())}, "time_send DESC, _id DESC", null);
        }
        return list;
    }

    /** The messages from the searched one (sent at time) on, newest first (the chat adds each at the top). */
    public List<ChatMessage> searchMessagesByTime(String ownerId, String friendId, double time) {
        // Includes the searched message itself (>=) and every newer one, with no limit.
        return query("owner_id = ? AND friend_id = ? AND time_send >= ?",
                new String[]{ownerId, friendId, String.valueOf(time)}, "time_send DESC, _id DESC", null);
    }

    public List<ChatMessage> queryChatMessageByType(String ownerId, String friendId, int type) {
        // Ordered by send time only, so messages with the same time come in no fixed order.
        return query("owner_id = ? AND friend_id = ? AND type = ?",
                new String[]{ownerId, friendId, String.valueOf(type)}, "time_send DESC", null);
    }

    /** Text messages of the conversation that contain the text, newest first. */
    public List<ChatMessage> queryChatMessageByContent(String ownerId, String friendId, String text) {
        // Only types 1 and 94, and only unencrypted rows, since the stored content of the others
        // is ciphertext. A % or _ in text acts as a LIKE wildcard.
        return query("owner_id = ? AND friend_id = ? AND type IN (1, 94) AND is_encrypt = 0 AND content LIKE ?",
                new String[]{ownerId, friendId, "%" + text + "%"}, "time_send DESC", null);
    }

    /** One search row per text message of the conversation that contains the text, newest first. */
    public List<SearchAllBean> queryMessageByContent(Friend friend, String text) {
        List<SearchAllBean> list = new ArrayList<>();
        // The name, flags and type come from the conversation; the sender, text and time come from
        // each message.
        for (ChatMessage m : queryChatMessageByContent(friend.getOwnerId(), friend.getUserId(), text)) {
            SearchAllBean bean = new SearchAllBean();
            bean.setUserId(friend.getUserId());
            bean.setNickName(friend.getShowName());
            bean.setRoomFlag(friend.getRoomFlag());
            bean.setStatus(friend.getStatus());
            bean.setMpType(friend.getMpType());
            bean.setSendID(m.getFromUserId());
            bean.setSendUserName(m.getFromUserName());
            bean.setContent(m.getContent());
            bean.setTimeSend(m.getTimeSend());
            bean.setChatRecordTimeOut(m.getDoubleTimeSend());
            list.add(bean);
        }
        return list;
    }

    public void deleteMessageTable(String ownerId, String friendId) {
        // Removes every message of the conversation; the friend row itself is left as it is.
        db().delete(TABLE, "owner_id = ? AND friend_id = ?", new String[]{ownerId, friendId});
    }

    public boolean deleteSingleChatMessage(String ownerId, String friendId, ChatMessage message) {
        // A null message or packet id deletes nothing and gives false.
        return message != null && deleteSingleChatMessage(ownerId, friendId, message.getPacketId());
    }

    public boolean deleteSingleChatMessage(String ownerId, String friendId, String packetId) {
        return packetId != null && db().delete(TABLE, "owner_id = ? AND friend_id = ? AND packet_id = ?",
                new String[]{ownerId, friendId, packetId}) > 0;
    }

    /**
     * Goes by row id; the overload below goes by packet id.
     */
    public void updateMessageSendState(String ownerId, String friendId, long id, int state) {
        ContentValues values = new ContentValues();
        values.put("message_state", state);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND _id = ?",
                new String[]{ownerId, friendId, String.valueOf(id)});
    }

    /** Marks the message packetId of the conversation sent (1) or failed (2). */
    public void updateMessageSendState(String ownerId, String friendId, String packetId, int state) {
        ContentValues values = new ContentValues();
        values.put("message_state", state);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND packet_id = ?",
                new String[]{ownerId, friendId, packetId});
    }

    /** Marks the message packetId as read by the receiver; in a group counts one more reader. */
    public void updateMessageRead(String ownerId, String friendId, String packetId, boolean isGroup) {
        if (isGroup) {
            // Every call adds one to read_persons, including a second receipt for the same
            // message.
            db().execSQL("UPDATE chat_message SET read_persons = read_persons + 1, send_read = 1"
                    + " WHERE owner_id = ? AND friend_id = ? AND packet_id = ?", new Object[]{ownerId, friendId, packetId});
        } else {
            ContentValues values = new ContentValues();
            values.put("send_read", 1);
            db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND packet_id = ?",
                    new String[]{ownerId, friendId, packetId});
        }
    }

    /** The message packetId was recalled by name: it becomes a tip saying so. */
    public void updateMessageBack(String ownerId, String friendId, String packetId, String name) {
        ContentValues values = new ContentValues();
        // Type 10 is the tip. is_encrypt is cleared because the new content is plain text.
        values.put("type", 10);
        values.put("content", name + " 撤回了一条消息");
        values.put("is_encrypt", 0);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND packet_id = ?",
                new String[]{ownerId, friendId, packetId});
    }

    /** A group invitation was answered: marks it handled and stores its new text. */
    public void updateGroupInvite(String ownerId, String friendId, String packetId, boolean handled, String content) {
        ContentValues values = new ContentValues();
        // is_download serves as the handled flag of invitation messages.
        values.put("is_download", handled ? 1 : 0);
        values.put("content", content);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND packet_id = ?",
                new String[]{ownerId, friendId, packetId});
    }

    public void updateMessageDownloadState(String ownerId, String friendId, long id, boolean isDownload, String filePath) {
        ContentValues values = new ContentValues();
        values.put("is_download", isDownload ? 1 : 0);
        values.put("file_path", filePath);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND _id = ?",
                new String[]{ownerId, friendId, String.valueOf(id)});
    }

    /** Stores the picture size (location_x, location_y) of the message, found by its id. */
    public void updateMessageLocationXY(ChatMessage message, String ownerId) {
        ContentValues values = new ContentValues();
        values.put("location_x", message.getLocation_x());
        values.put("location_y", message.getLocation_y());
        // Matched by owner and row id only; _id is unique in the table, so the conversation is not
        // needed.
        db().update(TABLE, values, "owner_id = ? AND _id = ?", new String[]{ownerId, String.valueOf(message.get_id())});
    }

    public void updateUploadState(String ownerId, String friendId, long id, boolean isUpload, String url) {
        ContentValues values = new ContentValues();
        values.put("is_upload", isUpload ? 1 : 0);
        // A finished upload sets progress 100, an unfinished one resets it to 0. A null url keeps
        // the stored content.
        values.put("upload_schedule", isUpload ? 100 : 0);
        if (url != null) values.put("content", url);
        db().update(TABLE, values, "owner_id = ? AND friend_id = ? AND _id = ?",
                new String[]{ownerId, friendId, String.valueOf(id)});
    }

    /** Whether a message of this type is kept when it comes from the server's history. */
    public boolean roamingMessageFilter(int type) {
        // Keeps types below 100, 103 to 141, and 916. Example: 102 and 142 are dropped, 103 is
        // kept.
        return type < 100 || type == 916 || (type >= 103 && type <= 141);
    }

    /** A recall found in the history turns the recalled message into its tip. */
    public void handlerRoamingSpecialMessage(ChatMessage message) {
        // 202 is the recall itself. It is kept as a type 10 tip naming the sender, the same text
        // updateMessageBack writes.
        if (message.getType() == 202) {
            message.setType(10);
            message.setContent(message.getFromUserName() + " 撤回了一条消息");
        }
    }

    /** Decrypts the content of an encrypted message in place. */
    public void decryptDES(ChatMessage message) {
        // Only messages with isEncrypt 1 and some content are touched; anything else is returned
        // unchanged.
        if (message == null || message.getIsEncrypt() != 1 || TextUtils.isEmpty(message.getContent())) {
            return;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, message);
            // The content is Base64 without line breaks, the form encryptDES writes.
            byte[] plain = cipher.doFinal(Base64.decode(message.getContent(), Base64.NO_WRAP));
            message.setContent(new String(plain, StandardCharsets.UTF_8));
            // isEncrypt is cleared only after decryption succeeds, so a message that fails keeps
            // its ciphertext and its flag.
            message.setIsEncrypt(0);
        } catch (Exception e) {
            Log.e(TAG, "decrypt failed: " + message.getPacketId(), e);
        }
    }

    /** The content of message, encrypted for sending (the message itself is not changed). */
    public String encryptDES(ChatMessage message) throws Exception {
        // timeSend and packetId must hold their final values before this call, because the
        // receiver rebuilds the key from them.
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, message);
        byte[] data = cipher.doFinal(message.getContent().getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** DES with the first 8 bytes of MD5(timeSend + packetId) of the message as the key. */
    private static Cipher cipher(int mode, ChatMessage message) throws Exception {
        // The key input is the string of getTimeSend() followed by the packet id; for example 123
        // and "ab" give "123ab". Both sides get the same key from the same message.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((message.getTimeSend() + message.getPacketId()).getBytes(StandardCharsets.UTF_8));
        // MD5 gives 16 bytes; only the first 8 form the DES key.
        DESKeySpec spec = new DESKeySpec(Arrays.copyOf(digest, 8));
        // ECB with PKCS5 padding; both sides must use the same mode and padding, or decryption
        // fails.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }

    private List<ChatMessage> query(String where, String[] args, String orderBy, String limit) {
        List<ChatMessage> list = new ArrayList<>();
        // null columns selects every column, which fromCursor reads by name. The cursor is closed
        // when the try ends.
        try (Cursor c = db().query(TABLE, null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    private static ContentValues toValues(String ownerId, String friendId, ChatMessage m) {
        ContentValues v = new ContentValues();
        v.put("owner_id", ownerId);
        v.put("friend_id", friendId);
        v.put("packet_id", m.getPacketId());
        v.put("type", m.getType());
        v.put("content", m.getContent());
        v.put("from_user_id", m.getFromUserId());
        v.put("from_user_name", m.getFromUserName());
        v.put("to_user_id", m.getToUserId());
        v.put("object_id", m.getObjectId());
        // The double send time, the value that paging and search compare.
        v.put("time_send", m.getDoubleTimeSend());
        v.put("is_encrypt", m.getIsEncrypt());
        v.put("is_my_send", m.isMySend() ? 1 : 0);
        v.put("message_state", m.getMessageState());
        v.put("is_upload", m.isUpload() ? 1 : 0);
        v.put("upload_schedule", m.getUploadSchedule());
        v.put("is_download", m.isDownload() ? 1 : 0);
        v.put("file_path", m.getFilePath());
        v.put("file_size", m.getFileSize());
        v.put("time_len", m.getTimeLen());
        v.put("location_x", m.getLocation_x());
        v.put("location_y", m.getLocation_y());
        v.put("is_read_del", m.getIsReadDel() ? 1 : 0);
        v.put("delete_time", m.getDeleteTime());
        v.put("send_read", m.isSendRead() ? 1 : 0);
        v.put("read_persons", m.getReadPersons());
        v.put("from_id", m.getFromId());
        v.put("to_id", m.getToId());
        v.put("is_group", m.isGroup() ? 1 : 0);
        v.put("meeting_room_id", m.getMeetingRoomId());
        v.put("meeting_room_jid", m.getMeetingRoomJid());
        v.put("meeting_room_name", m.getMeetingRoomName());
        v.put("geographic_str", m.getGeographicStr());
        v.put("file_type_name", m.getFileTypeName());
        return v;
    }

    private static ChatMessage fromCursor(Cursor c) {
        ChatMessage m = new ChatMessage();
        // Columns are looked up by name, so a missing column throws instead of reading the wrong
        // one.
        m.set_id(c.getLong(c.getColumnIndexOrThrow("_id")));
        m.setPacketId(str(c, "packet_id"));
        m.setType(num(c, "type"));
        m.setContent(str(c, "content"));
        m.setFromUserId(str(c, "from_user_id"));
        m.setFromUserName(str(c, "from_user_name"));
        m.setToUserId(str(c, "to_user_id"));
        m.setObjectId(str(c, "object_id"));
        m.setDoubleTimeSend(c.getDouble(c.getColumnIndexOrThrow("time_send")));
        m.setIsEncrypt(num(c, "is_encrypt"));
        m.setMySend(num(c, "is_my_send") == 1);
        m.setMessageState(num(c, "message_state"));
        m.setUpload(num(c, "is_upload") == 1);
        m.setUploadSchedule(num(c, "upload_schedule"));
        m.setDownload(num(c, "is_download") == 1);
        m.setFilePath(str(c, "file_path"));
        m.setFileSize(num(c, "file_size"));
        m.setTimeLen(num(c, "time_len"));
        m.setLocation_x(str(c, "location_x"));
        m.setLocation_y(str(c, "location_y"));
        m.setIsReadDel(num(c, "is_read_del"));
        m.setDeleteTime(c.getLong(c.getColumnIndexOrThrow("delete_time")));
        m.setSendRead(num(c, "send_read") == 1);
        m.setReadPersons(num(c, "read_persons"));
        m.setFromId(str(c, "from_id"));
        m.setToId(str(c, "to_id"));
        m.setGroup(num(c, "is_group") == 1);
        m.setMeetingRoomId(str(c, "meeting_room_id"));
        m.setMeetingRoomJid(str(c, "meeting_room_jid"));
        m.setMeetingRoomName(str(c, "meeting_room_name"));
        m.setGeographicStr(str(c, "geographic_str"));
        m.setFileTypeName(str(c, "file_type_name"));
        return m;
    }

    private static String str(Cursor c, String column) {
        // getString gives null for a NULL column.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static int num(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }
}
