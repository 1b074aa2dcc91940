/*
 * Handles the two steps of forwarding a stored message to a chosen target. showDialog asks for
 * confirmation and runs the given callback when the dialog's right button is pressed. sendCard
 * finds the original message by the login account, the original peer and the message id, then
 * rewrites its sender, target and send state. It saves the rewritten message under the new
 * conversation, sends it and refreshes the UI. If the target has no Friend row yet, one is
 * created, and CloseForwardEvent is posted last.
 */
package com.edu.eduapp.function.chat.forward

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.event.CloseForwardEvent
import com.edu.eduapp.function.home.vmsg.room.ChangeGroupDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.util.PreferenceUtils
import com.edu.eduapp.xmpp.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object ForwardTool {

    fun showDialog(
        context: Context,
        friendImId: String,
        friendName: String,
        manager: FragmentManager,
        right: () -> Unit
    ) {
        // The prompt is always the sure_send_to string here.
        val content = context.getString(R.string.sure_send_to)

        val mDialog = ChangeGroupDialog()
        val bundle = Bundle()
        bundle.putString("content", content)
        bundle.putString("nickName", friendName)
        bundle.putString("userId", friendImId)
        mDialog.arguments = bundle

        mDialog.setRightListener(object : ChangeGroupDialog.RightListener {
            override fun rightOnClick() {
                right.invoke()
            }
        })
        // The fragment tag is the current time in milliseconds, so repeated calls get distinct
        // tags.
        mDialog.show(manager, "" + System.currentTimeMillis())
    }

    fun sendCard(
        context: Context,
        loginImId: String,
        loginName: String,
        toUserId: String?,
        friendImId: String,
        friendName: String,
        messageId: String?,
        coreManager: CoreManager?,
    ) {
        val message = ChatMessageDao.getInstance()
            .findMsgById(loginImId, toUserId, messageId)
        // When the original message is missing, the method logs, shows a send_fail toast and
        // returns; nothing is saved or sent.
        if (message == null) {
            LogUtil.e(javaClass, "未找到该消息！！！")
            showToast(R.string.send_fail)
            return
        }
        message.fromUserId = loginImId
        message.fromUserName = loginName
        message.toUserId = friendImId
        message.upload = true
        message.mySend = true
        message.reSendCount = 5
        message.sendRead = false
        message.setIsEncrypt(0)
        message.doubleTimeSend = TimeUtils.sk_time_current_time_double()
        // The new packet id is 32 hex characters: a random UUID with its four hyphens removed.
        message.packetId = UUID.randomUUID().toString().replace("-".toRegex(), "")
        // The message is saved to the target's conversation before it is sent and before the UI
        // broadcast.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(loginImId, friendImId, message)
        coreManager?.sendChatMessage(friendImId, message)
        MsgBroadcast.broadcastMsgUiUpdate(context)
        // Only a target with no Friend row for this account gets one, with status 1 and top time
        // 0; an existing row is left unchanged.
        if (FriendDao.getInstance()
                .getFriend(loginImId, friendImId) == null
        ) {
            val friend = Friend()
            friend.ownerId = loginImId
            friend.userId = friendImId
            friend.nickName = friendName
            friend.timeCreate = System.currentTimeMillis()
            friend.status = 1
            friend.offlineNoPushMsg = 0
            friend.topTime = 0
            // Stores 0 under a key made of "message_read_fire", the target id and the current
            // user's id.
            PreferenceUtils.putInt(
                MyApplication.getContext(),
                "message_read_fire" + friendImId + CoreManager.requireSelf(MyApplication.getContext()).userId,
                0
            )
            friend.chatRecordTimeOut=0.0
            friend.roomFlag = 0
            FriendDao.getInstance().createOrUpdateFriend(friend)
        }
        // Posted on every path that gets past the lookup, whether or not a Friend row was created.
        EventBus.getDefault().post(CloseForwardEvent())
    }

}
