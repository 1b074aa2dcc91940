/*
 * Shows a room's notices as a paged list fetched from the ROOM_NOTICE endpoint, and lets roles 1
 * and 2 open ProclamationActivity to publish a new notice. initData reads the role and room id
 * from the intent, and initView wires up the list and refresh layout and starts the first load.
 * getNotices sends the shared pageIndex with a page size of 10. Its callback replaces the
 * adapter's data for page 1 and appends for later pages. Pull-to-refresh resets pageIndex to 1 and
 * load-more increments it before requesting. When the editor returns RESULT_OK, the list refreshes
 * itself.
 */
package com.edu.eduapp.function.home.vmsg.room

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityNoticeListBinding
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.widget.TitleLayout
import com.edu.eduapp.xmpp.bean.RoomNoticeBean
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

/**
 * 群公告列表
 */
class NoticeListActivity : ViewActivity<ActivityNoticeListBinding>(), OnRefreshLoadMoreListener {
    /**
     * Single adapter instance for the activity's lifetime; its list is replaced on page 1 and
     * grown on later pages.
     */
    private val mNoticeAdapter = NoticeAdapter()
    private var mRoomId: String? = null
    private var mRole: Int = 0
    /**
     * 1-based page number shared by onRefresh, onLoadMore and the response callbacks, which read
     * it to choose replace or append.
     */
    private var pageIndex = 1

    override fun setLayout() {
        setBind(ActivityNoticeListBinding.inflate(layoutInflater))
    }

    override fun initData() {
        // A missing extra defaults to role 3, which hides the right button and makes it show the
        // not-a-manager toast.
        mRole = intent.getIntExtra("mRole", 3)
        mRoomId = intent.getStringExtra("mRoomId")
    }

    override fun initView() {
        with(getBind().titleLayout.right_btn) {
            visibility = if (mRole == 1 || mRole == 2) View.VISIBLE else View.GONE
        }
        getBind().titleLayout.setRightListener(object : TitleLayout.RightListener {
            override fun right() {
                if (mRole == 1 || mRole == 2) {
                    val intent = Intent(this@NoticeListActivity, ProclamationActivity::class.java)
                    intent.putExtra("mRoomId", mRoomId)
                    // Request code 1000 is the one onActivityResult checks before refreshing.
                    startActivityForResult(intent, 1000)
                } else {
                    showToast(R.string.isnt_manager)
                }
            }
        })

        getBind().recyclerView.adapter = mNoticeAdapter
        getBind().recyclerView.layoutManager = LinearLayoutManager(this)
        // With this off, load-more cannot fire while the first page is shorter than the screen.
        getBind().smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        getBind().smartRefresh.setOnRefreshLoadMoreListener(this)
        // The loading view stays up until the first response or error calls loadingFinish.
        getBind().loadingView.loading()
        getNotices()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 编辑群公告成功后重新刷新公告列表
            getBind().smartRefresh.autoRefresh()
        }
    }

    private fun getNotices() {
        val params = HashMap<String, String?>()
        params["access_token"] = coreManager?.selfStatus?.accessToken
        params["roomId"] = mRoomId
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = "10"
        HttpUtils.get().url(coreManager?.config?.ROOM_NOTICE).params(params).build().execute(object : ListCallback<RoomNoticeBean>(RoomNoticeBean::class.java) {
            override fun onResponse(result: ArrayResult<RoomNoticeBean>) {
                getBind().loadingView.loadingFinish()
                // Both the refresh header and the load-more footer are closed on every response,
                // whichever one started the request.
                closeSmart()
                if (result.resultCode == 1) {
                    val datas = result.data
                    // An empty page means different things by page: on page 1 the empty state is
                    // shown, while on page 3, for example, a toast appears and the footer switches
                    // to no-more-data.
                    if (datas == null || datas.isEmpty()) {
                        if (pageIndex == 1) {
                            getBind().loadingView.setEmpty(getString(R.string.no_notice), R.drawable.edu_empty4)
                        } else {
                            showToast(R.string.edu_no_more_data)
                            getBind().smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // Page 1 replaces the whole list, so a refresh drops previously appended
                        // pages.
                        if (pageIndex == 1) {
                            mNoticeAdapter.initData(datas)
                        } else {
                            mNoticeAdapter.addData(datas)
                        }
                    }
                } else {
                    // Any resultCode other than 1 shows the server message and leaves the current
                    // list untouched.
                    showToast(result.resultMsg)
                }
            }

            override fun onError(call: Call, e: Exception) {
                // Rolls back the page so the next load-more asks for the same page again, for
                // example a failed page 2 returns pageIndex to 1. A failed refresh would go to 0,
                // and the clamp below keeps it at 1.
                pageIndex--
                if (pageIndex <= 0) {
                    pageIndex = 1
                }
                closeSmart()
                getBind().loadingView.loadingFinish()
                showToast(R.string.data_exception)
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        getNotices()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes the response replace the adapter data rather than append.
        pageIndex = 1
        getNotices()
    }

    /**
     * 关闭刷新
     */
    private fun closeSmart() {
        // Only the state that is actually active is finished, since a request may come from either
        // gesture.
        if (getBind().smartRefresh.isRefreshing) {
            getBind().smartRefresh.finishRefresh()
        }
        if (getBind().smartRefresh.isLoading) {
            getBind().smartRefresh.finishLoadMore()
        }
    }

    /**
     * Holds the four row views looked up once from row_notice.
     */
    inner class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvTime: TextView = itemView.findViewById(R.id.time_tv)
        val mTvName: TextView = itemView.findViewById(R.id.name_tv)
        val mTvContent: TextView = itemView.findViewById(R.id.content_tv)
        val mIvAvatar: ImageView = itemView.findViewById(R.id.avatar_iv)
    }

    inner class NoticeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Backing list for the adapter; every notify call below is issued after this list changes.
         */
        private val data: MutableList<RoomNoticeBean> = ArrayList()

        fun initData(datas: List<RoomNoticeBean>?) {
            data.clear()
            data.addAll(datas!!)
            notifyDataSetChanged()
        }

        fun addData(datas: RoomNoticeBean) {
            data.add(datas)
            notifyItemInserted(data.size - 1)
        }

        fun addData(datas: List<RoomNoticeBean>) {
            // The start position is captured before addAll; with 10 rows and 10 new ones, rows 10
            // to 19 are reported as inserted.
            val insertPosition = data.size
            data.addAll(datas)
            notifyItemRangeInserted(insertPosition, datas.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is not consulted, so every row uses row_notice.
            return NoticeViewHolder(layoutInflater.inflate(R.layout.row_notice, parent, false))
        }

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            val bean = data[position]
            if (h is NoticeViewHolder) {
                // Time is turned into a relative description by TimeUtil, and the avatar is looked
                // up by the userId converted to a string.
                h.mTvTime.text = TimeUtil.getFriendlyTimeDesc(bean.time)
                h.mTvContent.text = bean.text
                h.mTvName.text = bean.nickname
                AvatarHelper.getInstance().displayAvatar(bean.userId.toString(), h.mIvAvatar)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemViewType(position: Int): Int {
            // The view type comes from each bean, although onCreateViewHolder builds the same
            // holder for all types.
            return data[position].viewType
        }
    }
}
