/*
 * Shows a pull-to-refresh list of subscription accounts with an alphabet side bar, loaded through
 * FragmentPublicPresenter for the user id stored under "imAccount". newInstance puts type and
 * showAttention in the arguments, and initView reads them back after it builds the adapter. Follow
 * and unfollow requests from the adapter go through the presenter, update the row on success and
 * post RefreshPublicEvent. An instance with an empty type reloads its list when it receives that
 * event.
 */
package com.edu.eduapp.function.home.vmsg.public_num

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.adapter.HotContent
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.FragmentPublicItemBinding
import com.edu.eduapp.event.RefreshPublicEvent
import com.edu.eduapp.koltin.api.ListCallBack
import com.edu.eduapp.koltin.extend.setDefault
import com.edu.eduapp.koltin.extend.showDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.sidebar.SideBarLayout
import com.edu.eduapp.xmpp.bean.User
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentPublic : BaseKFragment<FragmentPublicItemBinding>(),
    OnRefreshListener, ListCallBack<HotContent>, PublicNumAdapter.AdapterListener {
    var type: String = ""
    var showAttention = false
    private var adapter: PublicNumAdapter? = null
    private var presenter: FragmentPublicPresenter? = null
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup): FragmentPublicItemBinding {
        return FragmentPublicItemBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on the main thread. Only an instance with an empty type reloads here, so lists opened
     * with a type ignore this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(e: RefreshPublicEvent?) {
        if (TextUtils.isEmpty(type)) initInterfaceData()
    }

    override fun initView() {
        presenter = FragmentPublicPresenter(coreManager!!)
        bind.smartRefresh.setDefault()
        bind.smartRefresh.setEnableLoadMore(false)
        bind.smartRefresh.setOnRefreshListener(this)
        adapter = PublicNumAdapter(requireContext())
        bind.recyclerView.layoutManager = LinearLayoutManager(getContext())
        bind.recyclerView.adapter = adapter
        // The adapter already exists at this point, so setType and showAttention take effect
        // before any data is loaded. A non-empty type switches the adapter with setType.
        val arguments = arguments
        if (arguments != null) {
            type = arguments.getString("type", "")
            if (!TextUtils.isEmpty(type)) {
                adapter?.setType()
            }
            showAttention = arguments.getBoolean("showAttention", false)
        }
        adapter?.showAttention(showAttention)
        adapter?.setListener(this)
        bind.sidebarLayout.setSideBarLayout(object : SideBarLayout.OnSideBarLayoutListener {
            override fun onSideBarScrollUpdateItem(word: String) {
                // Looks up the section by the first character's code; for "A" that is 65. A result
                // of -1 means no section, so the list does not scroll.
                val position = adapter?.getPositionForSection(word[0].code)
                if (position != null && position == -1) {
                    return
                }
                bind.recyclerView.smoothScrollToPosition(position!!)
            }
        })
    }

    override fun initInterfaceData() {
        val loginUserId = UserSPUtil.getString(context, "imAccount")
        // The presenter fills the side bar and the adapter itself. This lambda only stops the
        // refresh animation.
        presenter?.getSubscribeList(loginUserId, type, bind.sidebarLayout, adapter) {
            onComplete()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val loginUserId = UserSPUtil.getString(context, "imAccount")
        // Same request as initInterfaceData, so a pull reloads the whole list.
        presenter?.getSubscribeList(loginUserId, type, bind.sidebarLayout, adapter) {
            onComplete()
        }
    }

    override fun onComplete() {
        bind.smartRefresh.finishRefresh()
    }

    override fun onError(errorMessage: String, isMore: Boolean) {
        // Calls the base handling first, then shows the error text as a toast.
        super.onError(errorMessage, isMore)
        showToast(errorMessage)
    }

    override fun isRegisterEventBus(): Boolean
        = true

    override fun cancelAttention(position: Int, subName: String?, mpType: Int, subIM: String?) {
        // For mpType 3 and 4 the text says business or important messages still arrive. Any other
        // value says no further messages will arrive.
        val message = when (mpType) {
            3 -> "不再关注“$subName”，您仍会收到与您相关的业务消息"
            4 -> "不再关注“$subName”，您仍会收到与您相关的重要消息"
            else -> "不再关注“$subName”，您将不会再收到其下发的消息"
        }
        childFragmentManager.showDialog(
            message,
            "仍然关注",
            "不再关注",
            "#FFFF5959"
        ) {
            // The first lambda shows or hides the progress dialog around the request. The second
            // runs after a successful delete: it updates the row at position and tells listening
            // lists to reload.
            presenter?.deleteFriend(context, subName, subIM, { showDialog(it) }) {
                adapter?.cancel(position)
                EventBus.getDefault().post(RefreshPublicEvent())
            }
        }
    }

    override fun attentionSub(position: Int, user: User) {
        // Uses the same flow as unfollowing. On success it marks the row followed, confirms with a
        // toast and broadcasts a refresh.
        presenter?.addFriend(user, { showDialog(it) }) {
            adapter?.attention(position)
            showToast("添加关注成功")
            EventBus.getDefault().post(RefreshPublicEvent())
        }
    }

    fun showDialog(show: Boolean) {
        if (show) showPromptDialog() else dismissPromptDialog()
    }

    companion object {
        /**
         * Keeps both values in a Bundle under the keys that initView reads. showAttention defaults
         * to false.
         */
        fun newInstance(type: String, showAttention: Boolean = false): FragmentPublic {
            val fp = FragmentPublic()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("showAttention", showAttention)
            fp.arguments = bundle
            return fp
        }
    }
}
