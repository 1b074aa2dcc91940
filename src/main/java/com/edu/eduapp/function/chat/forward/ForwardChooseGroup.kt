/*
 * Lists the user's group chats so that a stored message can be forwarded into one of them. The
 * room list is fetched over HTTP and saved through FriendDao, every saved room is joined through
 * coreManager, and only then is the local room list read back into the adapter. Tapping a row
 * first checks the room's talk-time value, and a nonzero value stops with a toast. Otherwise
 * ForwardTool shows a confirmation dialog whose confirm button sends the message named by the
 * intent's messageId and toUserId. The activity, the DAO calls and the click handler all use
 * mImId, which initData reads from saved preferences.
 */
package com.edu.eduapp.function.chat.forward

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.adapter.MineGroupAdapter
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityForwardChooseGroupBinding
import com.edu.eduapp.event.CloseForwardEvent
import com.edu.eduapp.function.chat.listener.OnItemClickListener
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.bean.RoomMember
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.bean.message.MucRoom
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.OnCompleteListener2
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class ForwardChooseGroup : ViewActivity<ActivityForwardChooseGroupBinding>() {
    private var messageId: String? = null
    private var toUserId: String? = null
    private var mAdapter: MineGroupAdapter? = null
    private var mRoomMember: RoomMember? = null
    var mImId: String? = null
    /**
     * Passed to FriendDao.addRooms in updateRoom, which reports progress and completion through
     * the listener given with it.
     */
    val mHandler = Handler()
    private var nickName: String? = null
    /**
     * Read from the intent in initView and defaults to 1; showDialog picks the send wording for 1
     * and the share wording for any other value.
     */
    private var useType = 1


    override fun setLayout() {
        setBind(ActivityForwardChooseGroupBinding.inflate(layoutInflater))
    }

    override fun initView() {
        useType = intent.getIntExtra("useType", 1)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        // Assigns whatever mAdapter holds at this moment; the adapter is only created in initData,
        // so rows appear only if initData has already run.
        bind.recyclerView.adapter = mAdapter
        // Starts the network fetch; the list itself is filled later by loadData, once the fetched
        // rooms have been saved.
        updateRoom()
    }

    override fun initData() {
        mAdapter = MineGroupAdapter(this)
        mAdapter!!.groupType = 1
        messageId = intent.getStringExtra("messageId")
        toUserId = intent.getStringExtra("toUserId")
        mImId = UserSPUtil.getString(this, "imAccount")
        nickName = UserSPUtil.getString(this, "userName")
        mAdapter!!.itemClickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Relies on each row's view tag holding its Friend; a tag of any other type makes
                // this cast throw.
                val friend = view.tag as Friend
                // Only a zero talk time lets the row through; any nonzero value for mImId and this
                // room's id blocks forwarding before a dialog opens.
                if (FriendDao.getInstance().getRoomTalkTime(mImId, friend.userId) != 0) {
                    // 当前群组被禁言
                    ToastUtil.show(R.string.muted)
                    return
                }
                showDialog(friend.userId, friend.nickName, friend.groupStatus)
            }
        }
    }

    private fun isOk(): Boolean {
        return if (mRoomMember != null) {
            // True only for a member whose role is 1 or 2, and false whenever mRoomMember is null.
            mRoomMember!!.role == 1 || mRoomMember!!.role == 2
        } else false
    }

    private fun showDialog(roomId: String, roomName: String, groupState: Int) {
        val content = if (useType == 1) {
            getString(R.string.sure_send_to)
        } else {
            getString(R.string.sure_share_to)
        }
        // The lambda runs only when the dialog's right button is pressed; it passes roomId and
        // roomName as the target to sendCard, together with the messageId and toUserId read in
        // initData.
        ForwardTool.showDialog(context, roomId, roomName, supportFragmentManager) {
            ForwardTool.sendCard(
                context, imId, imName, toUserId, roomId, roomName, messageId, coreManager
            )
        }

    }

    fun isAuthenticated(): Boolean {
        if (coreManager!!.isLogin) {
            return false
        }
        // Reached only when the core is not logged in, so a reconnect is requested here.
        coreManager?.autoReconnect(this)
        return false
    }

    private fun send(message: String, chatMessage: ChatMessage) {
        if (isAuthenticated()) {
            return
        }
        // Sends through the group path, refreshes the message UI, posts CloseForwardEvent and then
        // closes this screen, in that order.
        coreManager?.sendMucChatMessage(message, chatMessage)
        MsgBroadcast.broadcastMsgUiUpdate(this)
        EventBus.getDefault().post(CloseForwardEvent())
        finish()
    }

    fun loadData() {
        // Reads the rooms inside a coroutine started by launch; a null or empty result shows the
        // no_group empty state instead of touching the adapter.
        launch {
            val rooms = FriendDao.getInstance().getRooms(mImId)
            if (rooms != null && rooms.isNotEmpty()) {
                mAdapter?.initData(rooms)
            } else {
                bind.loadingView.setEmpty(getString(R.string.no_group))
            }
        }
    }

    private fun updateRoom() {
        var type = 0
        val params = mutableMapOf<String, String>()
        // Without a coreManager the request goes out with no access_token parameter.
        if (coreManager != null) {
            params["access_token"] = coreManager!!.selfStatus.accessToken
        }
        params["type"] = type.toString()
        params["pageIndex"] = "0"
        // Page 0 with a page size of 1000 asks for all rooms in one page; rooms past the first
        // 1000 are not fetched.
        params["pageSize"] = "1000"
        // Shows the loading state; the response callback and the error callback both end it.
        bind.loadingView.loading()
        HttpUtils.get().url(coreManager?.config?.ROOM_LIST_HIS).params(params).build()
            .execute(object : ListCallback<MucRoom>(MucRoom::class.java) {
                override fun onResponse(result: ArrayResult<MucRoom>) {
                    bind.loadingView.loadingFinish()
                    // Only a resultCode of 1 counts as success; any other code shows resultMsg and
                    // never calls loadData, so the list stays unfilled.
                    if (result.resultCode == 1) {
                        FriendDao.getInstance().addRooms(
                            mHandler,
                            mImId,
                            result.data,
                            object : OnCompleteListener2 {
                                override fun onLoading(progressRate: Int, sum: Int) {}
                                // Runs after addRooms has finished saving, so the rooms read back
                                // here include the ones just fetched.
                                override fun onCompleted() {
                                    // With a null coreManager the rooms are neither joined nor
                                    // loaded, and the list stays empty after loading ends.
                                    if (coreManager != null) {
                                        val rooms =
                                            FriendDao.getInstance().getAllRooms(mImId)
                                        // Every stored room is joined with its timeSend, not just
                                        // the fetched ones; for example, three saved rooms mean
                                        // three joinMucChat calls before loadData runs.
                                        for (i in rooms.indices) {
                                            coreManager!!.joinMucChat(
                                                rooms[i].userId,
                                                rooms[i].timeSend
                                            )
                                        }
                                        loadData()
                                    }
                                }
                            })
                    } else {
                        showToast(result.resultMsg)
                    }
                }

                // On a network failure the screen shows a toast and ends loading; loadData is not
                // called, so nothing from the local store is shown.
                override fun onError(call: Call, e: Exception) {
                    showToast(R.string.net_exception)
                    bind.loadingView.loadingFinish()
                }
            })
    }
}
