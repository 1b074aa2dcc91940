/*
 * Presenter for the message list fragment: it sends server requests to delete a chat and to toggle
 * a conversation's top state, and shows the XMPP connection state in a label. The top toggle shows
 * a loading dialog and builds its parameters from the friend's roomFlag and topTime. It posts to a
 * group or friend endpoint, and on success updates the local FriendDao record, then calls the
 * caller's loadDate callback to refresh. deleteChat sends its request and ignores the outcome.
 */
package com.edu.eduapp.function.home.vmsg

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult
import com.edu.eduapp.xmpp.xmpp.XmppConnectionManager

import okhttp3.Call

class FragmentMsgPresenter(val context: Context) {
    fun deleteChat(userId: String, coreManager: CoreManager?) {
        // Without a network connection the request is skipped silently, with nothing reported to
        // the caller.
        if (!NetworkUtils.isNet(context)) {
            return
        }
        val params = HashMap<String, String>()
        // coreManager and its self status must be non-null, otherwise the !! throws before any
        // request is made.
        params["access_token"] = coreManager?.selfStatus!!.accessToken
        params["receiver"] = userId
        HttpUtils.get().url(coreManager.config.DELETE_CHAT)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void>(Void::class.java) {
                // Both outcomes are ignored, so nothing local changes here and the caller gets no
                // confirmation.
                override fun onResponse(result: ObjectResult<Void>) {}
                override fun onError(call: Call, e: Exception) {}
            })
    }

    /**
     * 更改顶置状态
     */
    fun updateTopChatStatus(
        friend: Friend,
        loginUserId: String,
        manager: androidx.fragment.app.FragmentManager,
        loadDate: () -> Unit,
    ) {
        Bundle().putBoolean("OnTouch", false)
        // The dialog is dismissed in both the response and the error callbacks.
        val dialog = LoadingDialog()
        dialog.show(manager, "loading")

        val accessToken = CoreManager.requireSelfStatus(MyApplication.getContext()).accessToken
        //消息免打扰
        val params = HashMap<String, String>()
        params["access_token"] = accessToken
        // 用户Id
        params["userId"] = loginUserId
        // roomFlag 0 means a one-to-one chat and any other value a group; it picks the target id,
        // the type and the endpoint below.
        if (friend.roomFlag == 0) {
            // 需要屏蔽消息的人
            params["toUserId"] = friend.userId
        } else {
            // 需要屏蔽消息的群
            params["roomId"] = friend.roomId
        }

        //type 1群，2个人
        if (friend.roomFlag == 0) params["type"] = 2.toString() + ""
        else params["type"] = 1 .toString() + ""

        // 传1屏蔽，传0取消屏蔽
        val offlineNoPushMsg = if (friend.topTime == 0L) {
            1 .toString() + ""
        } else {
            0 .toString() + ""
        }

        params["offlineNoPushMsg"] = offlineNoPushMsg
        val url =
            if (friend.roomFlag != 0)
                CoreManager.requireConfig(MyApplication.getContext()).ROOM_DISTURB
            else CoreManager.requireConfig(MyApplication.getContext()).FRIENDS_NOPULL_MSG

        HttpUtils.get()
            .url(url)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void>(Void::class.java) {
                override fun onResponse(result: ObjectResult<Void>) {
                    dialog.dismiss()
                    // Only resultCode 1 counts as success; the local record is then set to top
                    // using timeSend, or reset, and loadDate refreshes the list.
                    if (result.resultCode == 1) {
                        if (friend.topTime == 0L) {
                            FriendDao.getInstance().updateTopFriend(friend.userId, friend.timeSend);
                        }else{
                            FriendDao.getInstance().resetTopFriend(friend.userId)
                        }
                        loadDate.invoke()
                    } else {
                        result.resultMsg?.showToast()
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    // Request errors show their message and still close the dialog.
                    e.localizedMessage?.showToast()
                    dialog.dismiss()
                }
            })
    }

    /**
     * 连接状态
     */
    fun setMstStateChange(tvMsgStatus: TextView) {
        // Reads shared static state: 0 and 1 show connecting, 2 shows online, any other value
        // shows offline.
        val state = XmppConnectionManager.mXMPPCurrentState
        when (state) {
            0, 1 -> {
                tvMsgStatus.setText(R.string.xmpp_connecting)
            }
            2 -> {
                tvMsgStatus.setText(R.string.xmpp_online)
            }
            else -> {
                tvMsgStatus.setText(R.string.xmpp_offline)
            }
        }
    }
}
