/*
 * Shows the logged-in user's friends as a list grouped by first letter, with a letter side bar for
 * jumping. On setup it asks ModelPresenter for the friend list. FriendList stores the result
 * through FriendDao and, once storing completes, loadData reads all friends back, sorts them by
 * display name and fills both the adapter and the side bar. FriendFail, or an exception while
 * storing, also ends in loadData, so cached friends still appear. A broadcast receiver, registered
 * in initView and unregistered in onDestroy, fetches the list again when the update action
 * arrives.
 */
package com.edu.eduapp.function.home.vmsg.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.FragmentFriendsBinding
import com.edu.eduapp.function.home.ModelPresenter
import com.edu.eduapp.http.bean.FriendListBean
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.utils.sortlist.SortHelper
import com.edu.eduapp.widget.sidebar.SideBarLayout
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.OnCompleteListener2

import org.greenrobot.eventbus.EventBus

/**
 * 描述：通讯录--好友
 */
class FragmentFriends : BaseKFragment<FragmentFriendsBinding>(), ModelPresenter.FriendListener {
    var type: String = ""

    /**
     * 当前登录用户id
     */
    private var mLoginUserId: String? = null

    /**
     * Both stay null until initView runs; later calls use safe calls on them.
     */
    private var adapter: FriendsAdapter? = null
    private var modelPresenter: ModelPresenter? = null

    override fun setLayout(inflater: LayoutInflater, parent: ViewGroup): FragmentFriendsBinding {
        return FragmentFriendsBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        mLoginUserId = UserSPUtil.getString(context, "imAccount")

        // The presenter receives this fragment through setLife before any request is made.
        modelPresenter = ModelPresenter(context).apply {
            setLife(this@FragmentFriends)
        }
        adapter = FriendsAdapter(requireContext())
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter

        bind.recyclerView.setClipToOut() //圆角背景滑动裁剪

        // Registered with a permission string, so only broadcasters holding that permission reach
        // mReceiver.
        val mFilter = IntentFilter().apply {
            addAction("com.edu.yschuanyin.action.cardcast.update_ui")
            addAction("com.edu.yschuanyin.intent.action.msg_num_update_new_friend")
        }

        // 注册广播接收器
        requireContext().registerReceiver(
            mReceiver,
            mFilter,
            "com.edu.yschuanyin.REGISTER_INFO",
            null
        )

        bind.sidebarLayout.setSideBarLayout(object : SideBarLayout.OnSideBarLayoutListener {
            // The index is the char code of the touched letter's first character, so "B" looks up
            // section 66.
            override fun onSideBarScrollUpdateItem(word: String) {
                EventBus.getDefault().post(ContactEvent())
                val pos = adapter?.getPositionForSection(word[0].code)
                // A -1 position means no matching section, and no scroll happens.
                if (pos != -1) {
                    bind.recyclerView.smoothScrollToPosition(pos!!)
                }
            }
        })
    }

    override fun initInterfaceData() {
        // Shows the loading state before the asynchronous request. The answer arrives in
        // FriendList or FriendFail.
        adapter?.loading()
        modelPresenter?.getFriendList(this)
    }

    /**
     * 加载本地数据
     */
    private fun loadData() {
        // 联系人数据
        val contacts: List<Friend>? = FriendDao.getInstance().getAllFriends(mLoginUserId)
        // A null result and an empty result both clear the side bar and show the empty background
        // with no text.
        if (contacts == null || contacts.isEmpty()) {
            bind.sidebarLayout.setLitter(null)
            adapter?.setEmptyBackground("", R.drawable.rounded_corners_background_8_bottom_white)
        } else {
            val newContacts = SortHelper.toSortedModelList(
                contacts, HashMap(), SortHelper.NameMapping<Friend> { it.showName }
            )
            // Collects distinct first letters in list order, so first letters A, A, B give [A, B].
            val litter = arrayListOf<String>()
            newContacts.forEach {
                if (!litter.contains(it.firstLetter)) litter.add(it.firstLetter)
            }
            bind.sidebarLayout.setLitter(litter.toTypedArray<String>())

            adapter?.initData(newContacts)
        }
    }

    override fun FriendList(data: MutableList<FriendListBean.DataBean>?) {
        // Any exception while storing still falls through to loadData, so previously stored
        // friends are shown.
        try {
            FriendDao.getInstance().addAttentionUsers(
                mLoginUserId,
                data,
                object : OnCompleteListener2 {
                    override fun onLoading(progressRate: Int, sum: Int) {}
                    // Reading back only after storage completes makes the list include the friends
                    // just fetched.
                    override fun onCompleted() {
                        loadData()
                    }
                })
        } catch (e: Exception) {
            Log.d("FriendList", "本地新增朋友: ${e.message}")
            loadData()
        }
    }

    override fun FriendFail(msg: String?) {
        msg?.let { showToast(it) }
        loadData()
    }

    /**
     * 更新界面用的广播
     */
    val mReceiver: ContactsReceiver = ContactsReceiver()

    inner class ContactsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the update_ui action triggers a refetch.
            if ("com.edu.yschuanyin.action.cardcast.update_ui" == intent.action) {
                modelPresenter?.getFriendList(this@FragmentFriends)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initView.
        context?.unregisterReceiver(mReceiver)
    }

}
