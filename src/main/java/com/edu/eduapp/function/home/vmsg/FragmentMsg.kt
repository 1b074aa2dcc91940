/*
 * initView builds the presenter and adapter and registers a receiver for three message broadcasts
 * and connectivity changes. A connectivity change refreshes the status and reloads at once. The
 * other broadcasts go through refresh, which starts RefreshTimer only when it is not already
 * running, and the timer's callback calls loadData. The list is also reloaded on resume, when the
 * tab is shown again, on RefreshMsgEvent and on pull-to-refresh. Both setNetStatus and loadData
 * return early until the binding exists. AdapterListener callbacks open, delete or pin a
 * conversation.
 */
package com.edu.eduapp.function.home.vmsg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.MainFragmentMsgBinding
import com.edu.eduapp.dialog.MessagePopupWindow
import com.edu.eduapp.event.RefreshMsgEvent
import com.edu.eduapp.function.chat.ChatActivity
import com.edu.eduapp.function.chat.FileHelperActivity
import com.edu.eduapp.function.chat.MucChatActivity
import com.edu.eduapp.function.home.AdapterListener
import com.edu.eduapp.function.home.vmsg.addf.AddFriendActivity
import com.edu.eduapp.function.home.vmsg.contact.ContactListActivity
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumActivity
import com.edu.eduapp.function.home.vmsg.search.MsgSearchActivity
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.common.CommonPersist
import com.edu.eduapp.xmpp.db.dao.FriendDao
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息页（主页"消息"tab）：最近会话列表（单聊、群聊、公众号、文件传输助手），连接状态，
 * 通讯录入口（带新朋友未读数）、公众号、搜索、添加好友/发起群聊。
 * 会话有更新（MsgBroadcast 的界面刷新广播）时最多每秒重新载入一次。
 */
class FragmentMsg : BaseKFragment<MainFragmentMsgBinding>(), AdapterListener, View.OnClickListener {

    private var adapter: MessageListAdapter? = null
    private var presenter: FragmentMsgPresenter? = null
    private var popupWindow: MessagePopupWindow? = null
    /**
     * Its callback is set to loadData in initView, so each timed refresh reloads the whole list.
     */
    private val refreshTimer = RefreshTimer()
    /**
     * Cached so a count set before the view exists is applied when initView runs.
     */
    private var newFriendNum = 0
    /**
     * Prevents onDestroy from unregistering a receiver that initView never registered;
     * unregistering an unknown receiver throws.
     */
    private var receiverRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A network change bypasses the timer and reloads immediately.
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    setNetStatus()
                    loadData()
                }
                else -> refresh()
            }
        }
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup): MainFragmentMsgBinding {
        return MainFragmentMsgBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        presenter = FragmentMsgPresenter(requireContext())
        adapter = MessageListAdapter(requireContext(), loginUserId())
        adapter?.setAdapter(this)
        bind.recyclerview.layoutManager = LinearLayoutManager(context)
        bind.recyclerview.adapter = adapter
        bind.smartRefresh.setEnableLoadMore(false)
        bind.smartRefresh.setOnRefreshListener {
            loadData()
            // loadData reads the list synchronously, so the refresh indicator can be finished
            // right after it.
            bind.smartRefresh.finishRefresh()
        }
        bind.loadingView.visibility = View.GONE
        bind.addFriend.setOnClickListener(this)
        bind.search.setOnClickListener(this)
        bind.contactList.setOnClickListener(this)
        bind.publicNum.setOnClickListener(this)
        refreshTimer.setRefresh { loadData() }
        // Applies any count that arrived before the view existed.
        setNewFriendMes(newFriendNum)

        val filter = IntentFilter()
        filter.addAction(MsgBroadcast.ACTION_MSG_UI_UPDATE)
        filter.addAction(MsgBroadcast.ACTION_MSG_NUM_UPDATE)
        filter.addAction(MsgBroadcast.ACTION_MSG_NUM_RESET)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Only broadcasters holding the named permission can deliver these actions to this
        // receiver.
        requireContext().registerReceiver(receiver, filter, "com.edu.yschuanyin.REGISTER_INFO", null)
        receiverRegistered = true
    }

    override fun initInterfaceData() {
        setNetStatus()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after isInit is set, so a resume before the first setup does not trigger a
        // load.
        if (isInit) {
            setNetStatus()
            loadData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isInit) {
            setNetStatus()
            loadData()
        }
    }

    override fun onDestroy() {
        refreshTimer.cancel()
        if (receiverRegistered) {
            // Matches the registration in initView; the flag is reset so the receiver is never
            // unregistered twice.
            requireContext().unregisterReceiver(receiver)
            receiverRegistered = false
        }
        super.onDestroy()
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * IM 登录完成后刷新会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMsg(event: RefreshMsgEvent) {
        setNetStatus()
        loadData()
    }

    /**
     * 新朋友未读数，显示在通讯录入口上
     */
    fun setNewFriendMes(count: Int) {
        newFriendNum = count
        // Before the binding exists only the count is stored; initView shows it later.
        if (!::bind.isInitialized) return
        if (count > 0) {
            bind.msgNum.visibility = View.VISIBLE
            // Counts above 99 are capped: 100 shows "99+".
            bind.msgNum.text = if (count <= 99) count.toString() else "99+"
        } else {
            bind.msgNum.visibility = View.GONE
        }
    }

    private fun loginUserId(): String = UserSPUtil.getString(requireContext(), "imAccount")

    private fun setNetStatus() {
        if (!::bind.isInitialized) return
        // The error banner is shown only when NetworkUtils reports no connection.
        bind.netError.visibility = if (NetworkUtils.isNet(requireContext())) View.GONE else View.VISIBLE
        presenter?.setMstStateChange(bind.tvMsgStatus)
    }

    /**
     * 广播频繁时合并：计时中的刷新不再重复开始
     */
    private fun refresh() {
        // Broadcasts that arrive while the timer is running are merged into the pending reload.
        if (refreshTimer.timerRunning) return
        refreshTimer.timerRunning = true
        refreshTimer.start()
    }

    /**
     * 载入最近会话；IM 未开通时显示原因
     */
    private fun loadData() {
        // A detached fragment has no context, so the load is skipped.
        if (!::bind.isInitialized || context == null) return
        presenter?.setMstStateChange(bind.tvMsgStatus)
        // Any IM status other than 1 replaces the list with the stored error message, or a default
        // text when that is empty, and nothing is read from the database.
        if (UserSPUtil.getInt(requireContext(), "imStatus") != 1) {
            val msg = UserSPUtil.getString(requireContext(), "imErrorMsg")
            adapter?.setError(if (msg.isNullOrEmpty()) getString(R.string.not_register_im) else msg)
            return
        }
        val userId = loginUserId()
        // The adapter's user id is updated on each load, before the conversations for that same id
        // are read.
        adapter?.loginUserId = userId
        adapter?.initData(FriendDao.getInstance().getNearlyFriendMsg(userId))
    }

    override fun intentChat(position: Int) {
        val friend = adapter?.getData(position) ?: return
        // The conversation with userId "30001" opens FileHelperActivity instead of a chat screen.
        if ("30001" == friend.userId) {
            context?.intent(FileHelperActivity::class.java)
            return
        }
        val intent = Intent()
        // A non-zero roomFlag opens the group chat with its id and name as extras; otherwise the
        // whole friend object is passed to the one-to-one chat.
        if (friend.roomFlag != 0) {
            intent.setClass(requireContext(), MucChatActivity::class.java)
            intent.putExtra("userId", friend.userId)
            intent.putExtra("nickName", friend.nickName)
            intent.putExtra("isGroupChat", true)
        } else {
            intent.setClass(requireContext(), ChatActivity::class.java)
            intent.putExtra("friend", friend)
        }
        startActivity(intent)
    }

    override fun deleteItem(position: Int) {
        val friend = adapter?.getData(position) ?: return
        TalkingTools.onEventCount("消息-删除会话")
        presenter?.deleteChat(friend.userId, coreManager)
        // The row is removed from the list right away, without waiting for the presenter.
        adapter?.delete(position)
    }

    override fun isTop(position: Int) {
        val friend = adapter?.getData(position) ?: return
        // The list is reloaded through the callback once the presenter has changed the pin state.
        presenter?.updateTopChatStatus(friend, loginUserId(), childFragmentManager) { loadData() }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.addFriend -> {
                if (popupWindow == null) {
                    // Created once, on first use. Its menu items are routed back into this
                    // onClick, which handles their ids below.
                    popupWindow = MessagePopupWindow(requireActivity(), View.OnClickListener { onClick(it) })
                    // Measures the content unconstrained, so its size is known before it is first
                    // shown.
                    popupWindow?.contentView?.measure(0, 0)
                }
                popupWindow?.show(view, requireActivity())
            }
            R.id.tv_msg_add_friend -> {
                popupWindow?.dismiss()
                context?.intent(AddFriendActivity::class.java)
            }
            R.id.tv_msg_create_muc -> {
                popupWindow?.dismiss()
                CommonPersist.initStatus(1)
                context?.intent(InviteActivity::class.java)
            }
            R.id.search -> {
                val intent = Intent(requireContext(), MsgSearchActivity::class.java)
                // Opens the search screen with the search-all type.
                intent.putExtra(MsgSearchActivity.SEARCH_TYPE, MsgSearchActivity.SEARCH_ALL)
                startActivity(intent)
            }
            R.id.contactList -> {
                TalkingTools.onEventCount("消息-通讯录")
                context?.intent(ContactListActivity::class.java)
            }
            R.id.publicNum -> {
                TalkingTools.onEventCount("消息-公众号")
                context?.intent(PublicNumActivity::class.java)
            }
        }
    }

}
