/*
 * Lists the friend requests stored locally for the logged-in user, and lets the user ignore one,
 * accept one or open the requester's profile. initView attaches mAdapter, which initData creates,
 * so initData must run first for the list to have an adapter. loadData rebuilds mNewFriends from
 * NewFriendDao in a coroutine, keeping only some states. Accepting calls the add-friends endpoint;
 * on success it sends a 501 receipt, updates both DAOs and broadcasts refreshes. The activity also
 * listens for new requests to reload, and resets unread counts when opened and when stopped.
 */
package com.edu.eduapp.function.home.vmsg.contact.add

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityNewFriendBinding
import com.edu.eduapp.function.chat.access.BasicInfoActivity
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.xmpp.bean.AddAttentionResult
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage
import com.edu.eduapp.xmpp.broadcast.CardCastUiUpdateUtil
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.NewFriendDao
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult
import com.edu.eduapp.xmpp.xmpp.ListenerManager
import com.edu.eduapp.xmpp.xmpp.helper.FriendHelper
import com.edu.eduapp.xmpp.xmpp.listener.NewFriendListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

/*
* 新的朋友
* */
class NewFriendActivity : ViewActivity<ActivityNewFriendBinding>(), NewFriendListener {

    private var mAdapter: NewFriendAdapter? = null
    private var mImLoginUserId: String? = null
    /**
     * Click callbacks take their positions as indexes into this list, which loadData clears and
     * refills.
     */
    private var mNewFriends: MutableList<NewFriendMessage>? = null

    override fun setLayout() {
        setBind(ActivityNewFriendBinding.inflate(layoutInflater))
    }

    override fun initView() {
        bind.titleLayout.title.setText(R.string.new_friend)
        bind.titleLayout.imgBack.setOnClickListener { finish() }
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = mAdapter

        bind.recyclerView.setClipToOut()
        bind.refreshLayout.setOnRefreshListener { loadData() }
        // Paired with the removal in onDestroy, so incoming requests reload the list only while
        // this activity exists.
        ListenerManager.getInstance().addNewFriendListener(this)
        clearNum()

        // The loading state stays until loadData switches to the empty text or calls
        // loadingFinish.
        bind.loadingView.loading()
        loadData()
    }

    override fun initData() {
        mImLoginUserId = coreManager!!.self.userId
        mNewFriends = ArrayList()
        mAdapter = NewFriendAdapter(context)
        mAdapter?.setListener { v, position ->
            when (v.id) {
                R.id.btn_ignore -> {
                    val message = mNewFriends?.get(position)
                    // Ignoring deletes the stored request by user id, then reloads everything
                    // instead of removing the row in place.
                    NewFriendDao.getInstance().deleteNewFriend(message?.userId)
                    loadData()
                }
                R.id.btn_agree -> {
                    agreeAddFriend(position)
                }
                R.id.iv_head -> {
                    val size = mNewFriends!!.size
                    // Guards against a stale position, for example position 3 with only 3 items,
                    // which is logged and ignored.
                    if (position >= size) {
                        LogUtil.e(javaClass, "角标超出数据值>>>>>>>>")
                        return@setListener
                    }
                    // Null rows and empty user ids are logged and skipped, so no profile page
                    // opens without an id.
                    val message = if (mNewFriends != null) mNewFriends!![position] else null
                    if (message == null) {
                        LogUtil.e(javaClass, "好友信息为空>>>>>>>>>>>>")
                        return@setListener
                    }
                    val userId = message.userId
                    if (TextUtils.isEmpty(userId)) {
                        LogUtil.e(javaClass, "好友IM账号为空>>>>>>>>>>>>")
                        return@setListener
                    }
                    val intent = Intent(this@NewFriendActivity, BasicInfoActivity::class.java)
                    intent.putExtra("otherImId", userId)
                    intent.putExtra("useType", 1)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the unread count again, so requests that arrived while this screen was shown are
        // not counted as unread later.
        clearNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerManager.getInstance().removeNewFriendListener(this)
    }

    private fun agreeAddFriend(position: Int) {
        // Captures the request before the network call, so the callbacks use this object even if
        // the list changes meanwhile.
        val friend = mNewFriends!![position]
        showPromptDialog()
        val params = HashMap<String, String>()
        params["access_token"] = coreManager!!.selfStatus.accessToken
        params["toUserId"] = friend.userId
        HttpUtils.get().url(coreManager!!.config.ADD_FRIENDS).params(params).build()
            .execute(object : BaseCallback<AddAttentionResult>(AddAttentionResult::class.java) {
                override fun onResponse(result: ObjectResult<AddAttentionResult>) {
                    dismissPromptDialog()
                    // Only result code 1 counts as accepted; any other code shows the server's
                    // message and leaves local data unchanged.
                    if (result.resultCode == 1) {
                        showToast(R.string.agree_add_friend)
                        // 发送同意好友申请的回执
                        val msg = NewFriendMessage.createWillSendMessage(
                            coreManager?.self,
                            501, null, friend
                        )
                        coreManager?.sendNewFriendMessage(friend.userId, msg)
                        // 将此新的朋友设置成已添加
                        NewFriendDao.getInstance().ascensionNewFriend(msg, 2)
                        // 进行一些好友添加后的操作
                        FriendHelper.addFriendExtraOperation(mImLoginUserId, friend.userId)

                        // The accepted row is replaced in memory by the receipt message instead of
                        // reloading from the database.
                        mNewFriends!![position] = msg
                        mAdapter?.notifyDataSetChanged()
                        // State 12 is one of the states loadData keeps, so the accepted request
                        // stays listed after a reload.
                        NewFriendDao.getInstance()
                            .changeNewFriendState(friend.userId, 12)
                        CardCastUiUpdateUtil.broadcastUpdateUi(this@NewFriendActivity)

                        FriendDao.getInstance().passFriendMsg(
                            coreManager,
                            friend.userId,
                            friend.nickName
                        )


                    } else {
                        showToast(result.resultMsg)
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    // On a network error the dialog is closed and no local data is changed.
                    dismissPromptDialog()
                    showToast(R.string.net_exception)
                }
            })
    }

    private fun loadData() {
        // 无网络时显示网络异常提示
        if (!NetworkUtils.isNet(context)) {
            // Without a network the list is not rebuilt and the loading view shows the network
            // error text.
            bind.loadingView.setEmpty(getString(R.string.edu_net_exception))
        } else {
            launch {
                var newFriendMsg =
                    NewFriendDao.getInstance().getAllNewFriendMsg(mImLoginUserId)
                delay(200)
                // After the 200 ms delay, a finishing activity stops here so its views are not
                // updated.
                if (isFinishing) {
                    return@launch
                }
                // Cleared before refilling so repeated reloads do not duplicate rows.
                mNewFriends?.clear()
                if (newFriendMsg != null && newFriendMsg!!.size > 0) {
                    for (friend in newFriendMsg!!) {
                        // States 10 to 13 are kept as they are. For example, state 11 is shown,
                        // and state 21 with mpType 0 is shown as 12, but state 21 with another
                        // mpType is dropped.
                        if (friend.state == 10
                            || friend.state == 11
                            || friend.state == 12
                            || friend.state == 13
                        ) {
                            mNewFriends?.add(friend)
                        }

                        if (friend.mpType == 0 && (friend.state == 21 || friend.state == 22)) {
                            // The state change is applied to the loaded object before it is added
                            // to the list.
                            friend.state = 12
                            mNewFriends?.add(friend)
                        }
                    }
                }
                if (mNewFriends == null || mNewFriends!!.isEmpty()) {
                    bind.loadingView.setEmpty(getString(R.string.no_friend_requests))
                    // The adapter is still notified so rows from an earlier load disappear.
                    mAdapter?.notifyDataSetChanged()
                } else {
                    bind.loadingView.loadingFinish()
                    mAdapter?.setData(mNewFriends!!)
                }
                // Ends the pull-to-refresh animation whichever branch ran.
                bind.refreshLayout.finishRefresh()
            }
        }
    }

    override fun onNewFriend(message: NewFriendMessage): Boolean {
        loadData()
        // Returns false after scheduling a reload.
        return false
    }

    override fun onNewFriendSendStateChange(
        toUserId: String,
        message: NewFriendMessage,
        messageState: Int
    ) {
    }

    private fun clearNum() {
        // Resets unread requests for the logged-in user, then broadcasts so new-friend badges
        // elsewhere update.
        NewFriendDao.getInstance().resetAllNewFriendUnRead(mImLoginUserId)
        MsgBroadcast.broadcastMsgNumUpdateNewFriend(this)
    }

}
