/*
 * Shows the current user's blacklist as a paged list with pull-to-refresh and load-more, loaded
 * through BlackListPresenter, which calls back onSuccess or onError. The page field tracks the
 * last page requested. A refresh or a BlackListEvent sets it to 1, load-more increments it before
 * the request, and onError rolls it back. Successful results fill the adapter and are cached in
 * UserData under contact_blacklist, so a later failed request can fall back on them. They are also
 * written to the local friend database with status -1.
 */
package com.edu.eduapp.function.home.vmsg.contact.black

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityBlackListBinding
import com.edu.eduapp.event.BlackListEvent
import com.edu.eduapp.http.bean.FriendListBean
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.util.PreferenceUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlackListActivity : ViewActivity<ActivityBlackListBinding>(),
    BlackListPresenter.BlackListView {

    private var presenter: BlackListPresenter? = null
    private var mImId: String? = null
    private var mAdapter: BlackListAdapter? = null
    /**
     * Page number of the last request, starting at 1; with rows at 15, page 2 asks for the second
     * batch of 15 entries.
     */
    private var page = 1
    private val rows = 15

    override fun setLayout() {
        setBind(ActivityBlackListBinding.inflate(layoutInflater))
    }

    override fun initData() {
        mImId = UserSPUtil.getString(this, "imAccount")
        presenter = BlackListPresenter(this, this)
        presenter?.setLife(this)
        mAdapter = BlackListAdapter(this)
    }

    override fun initView() {
        getBind().titleLayout.title.setText(R.string.black_list)
        getBind().titleLayout.imgBack.setOnClickListener(this::onClick)
        getBind().recyclerView.setClipToOut()
        getBind().recyclerView.layoutManager = LinearLayoutManager(this)
        getBind().recyclerView.adapter = mAdapter
        // Load-more fires only on an explicit pull, not when the first page is shorter than the
        // screen.
        getBind().refreshLayout.setEnableAutoLoadMore(false)
        getBind().refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        getBind().refreshLayout.setOnRefreshListener {
            page = 1
            presenter?.getBlackList(mImId, page, rows)
        }
        getBind().refreshLayout.setOnLoadMoreListener {
            page++
            presenter?.getBlackList(mImId, page, rows)
        }
        // Shows the loading view, then requests page 1 as soon as the views are set up.
        getBind().loading.loading()
        presenter?.getBlackList(mImId, page, rows)
    }

    fun onClick(view: View) {
        if (view.id == R.id.img_back) {
            finish()
        }
    }

    override fun onSuccess(data: List<FriendListBean.DataBean>?) {
        getBind().loading.loadingFinish()
        closeSmart()
        // Page 1 replaces both the adapter contents and the cache; an empty first page clears both
        // and shows the empty view.
        if (page == 1) {
            if (data == null || data.isEmpty()) {
                getBind().loading.setEmpty("暂无黑名单成员")
                mAdapter?.initData(emptyList())
                UserData.getInstance().remove(userId_2, "contact_blacklist")
            } else {
                mAdapter?.initData(data)
                UserData.getInstance().putListData(userId_2, "contact_blacklist", data)
                saveData(data)
            }
        } else {
            // An empty later page ends paging, so the footer stops offering more.
            if (data == null || data.isEmpty()) {
                getBind().refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mAdapter?.addData(data)
                // The cache is rewritten with all loaded rows, not just this page, so onError can
                // restore everything loaded so far.
                UserData.getInstance().putListData(userId_2, "contact_blacklist", mAdapter?.allData)
                saveData(data)
            }
        }
    }

    // Stores blacklisted users locally, creating missing friends with status -1
    private fun saveData(data: List<FriendListBean.DataBean>) {
        // Existing rows only have their status changed to -1. Missing ones are built from the
        // response fields, and their isOpenSnapchat flag is stored in preferences under a key
        // joining the entry's userId with the signed-in user's id.
        for (dataBean in data) {
            val userId = dataBean.toUserId
            if (null == FriendDao.getInstance().getFriend(mImId, userId)) {
                val friend = Friend()
                friend.ownerId = dataBean.userId
                friend.userId = dataBean.toUserId
                friend.nickName = dataBean.toNickname
                friend.timeCreate = dataBean.createTime
                friend.status = -1
                friend.offlineNoPushMsg = dataBean.offlineNoPushMsg
                friend.topTime = dataBean.openTopChatTime
                PreferenceUtils.putInt(
                    MyApplication.getContext(),
                    "message_read_fire" + dataBean.userId + CoreManager.requireSelf(
                        MyApplication.getContext()
                    ).userId,
                    dataBean.isOpenSnapchat
                )
                friend.chatRecordTimeOut = dataBean.chatRecordTimeOut
                friend.roomFlag = 0
                FriendDao.getInstance().createOrUpdateFriend(friend)
            } else {
                FriendDao.getInstance().updateFriendStatus(
                    mImId, userId, -1
                )
            }
        }
    }

    override fun onError(errorMsg: String) {
        closeSmart()
        // Undoing the load-more increment means the next pull asks for the same page again; page 1
        // is never lowered.
        if (page > 1) page--
        val data: MutableList<FriendListBean.DataBean>? = UserData.getInstance()
            .getListData(userId_2, "contact_blacklist", FriendListBean.DataBean::class.java)
        // Any cached data replaces the adapter contents, including after a failed load-more; with
        // no cache, the error text is shown as the empty state.
        when {
            data != null -> {
                getBind().loading.loadingFinish()
                mAdapter?.initData(data)
            }
            else -> getBind().loading.setEmpty(errorMsg)
        }
    }

    /**
     * Receives BlackListEvent on the main thread, which depends on isRegisterEventBus returning
     * true, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: BlackListEvent) {
        page = 1
        presenter?.getBlackList(mImId, 1, rows)
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request.
     */
    private fun closeSmart() {
        getBind().refreshLayout.finishRefresh()
        getBind().refreshLayout.finishLoadMore()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
