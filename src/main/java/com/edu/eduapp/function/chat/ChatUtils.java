/*
 * Keeps chat input drafts in preferences for each login user and chat partner or room, and mirrors
 * them into the conversation list. Opening a chat calls getDraft. Leaving a chat calls saveDraft,
 * which stores the text and rewrites the partner's last message as a tagged draft. If an earlier
 * draft was cleared, it restores a real message instead, then broadcasts a list refresh.
 */
package com.edu.eduapp.function.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.edu.eduapp.xmpp.util.PreferenceUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;

import java.util.List;

/**
 * 聊天草稿：草稿文字按好友与登录用户保存，退出聊天时把会话列表的最后一条换成带 "&8824" 标记的草稿
 * （MessageListAdapter 按此标记显示"草稿"），草稿清空时恢复为最后一条聊天消息
 */
public class ChatUtils {

    /**
     * 会话列表中草稿消息的标记
     */
    private static final String DRAFT_TAG = "&8824";

    /**
     * The friend id comes before the login id; for example, friend "f1" and user "u9" give
     * "WAIT_SENDf1u9".
     */
    private static String draftKey(String loginUserId, String friendId) {
        return "WAIT_SEND" + friendId + loginUserId;
    }

    /**
     * 载入草稿到输入框
     */
    public static void getDraft(Context context, EditText editText, String loginUserId, String friendId) {
        String draft = PreferenceUtils.getString(context, draftKey(loginUserId, friendId), "");
        // An empty draft leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(draft) && editText != null) {
            editText.setText(draft);
            // Places the cursor after the restored text.
            editText.setSelection(draft.length());
        }
    }

    /**
     * 单聊退出时保存草稿
     */
    public static void saveDraft(Context context, String loginUserId, String friendId, String text, List<ChatMessage> msgs) {
        // Read before the overwrite so the code can tell a cleared draft from a chat that never
        // had one.
        String old = PreferenceUtils.getString(context, draftKey(loginUserId, friendId), "");
        // Null text is stored as an empty string, which also removes the draft.
        PreferenceUtils.putString(context, draftKey(loginUserId, friendId), text == null ? "" : text);
        if (!TextUtils.isEmpty(text)) {
            ChatMessage draft = new ChatMessage();
            draft.setType(1);
            draft.setFromUserId(loginUserId);
            draft.setContent(DRAFT_TAG + text);
            draft.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
            FriendDao.getInstance().updateLastChatMessage(loginUserId, friendId, draft);
        } else if (!TextUtils.isEmpty(old)) {
            // 草稿被清空，会话列表恢复显示最后一条消息
            if (msgs != null && msgs.size() > 0) {
                // The newest message is the list's last item; with three messages, the one at
                // index 2 becomes the list entry again.
                FriendDao.getInstance().updateLastChatMessage(loginUserId, friendId, msgs.get(msgs.size() - 1));
            } else {
                ChatMessage empty = new ChatMessage();
                empty.setType(1);
                empty.setContent("");
                empty.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
                FriendDao.getInstance().updateLastChatMessage(loginUserId, friendId, empty);
            }
        } else {
            // When there is neither a new nor an old draft, the list entry is left alone and no
            // broadcast is sent.
            return;
        }
        MsgBroadcast.broadcastMsgUiUpdate(context);
    }

    /**
     * 群聊退出时保存草稿；friendStatus 为群（或校友私信 100）的状态，草稿的保存方式相同
     */
    public static void saveMucDraft(Context context, int friendStatus, String loginUserId, String roomJid, String text, List<ChatMessage> msgs) {
        // The room jid takes the friend's place in both the key and the list update.
        saveDraft(context, loginUserId, roomJid, text, msgs);
    }
}
