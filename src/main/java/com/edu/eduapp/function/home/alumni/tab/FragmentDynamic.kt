/*
 * Shows a paged feed of alumni posts for one category in a RecyclerView, with pull-to-refresh and
 * load-more. Both gestures call getList, which asks AlumniPresenter for data, and the presenter
 * answers through the ListDataLisenter callbacks in this class. dynamicId is the paging cursor: it
 * holds the id of the last item received and is sent as startActionId, so each load continues
 * after it, and a refresh clears it first. Logged-out users get a separate request and a login
 * view, with load-more turned off. EventBus events trigger refreshes, deletions and single-item
 * updates.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.FragmentDynamicLayoutBinding
import com.edu.eduapp.event.DeleteDyEvent
import com.edu.eduapp.event.RefreshDyEvent
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.http.bean.AlumniBody
import com.edu.eduapp.http.bean.AlumniListBean
import com.edu.eduapp.http.bean.RefreshDyBean
import com.edu.eduapp.koltin.extend.setDefault
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentDynamic :BaseKFragment<FragmentDynamicLayoutBinding>(),OnRefreshLoadMoreListener, AlumniPresenter.ListDataLisenter{
    /**
     * Category id read from the arguments in initView, 0 if absent, and sent as lableId.
     */
    private var infoType = 0
    private lateinit var adapter: AlumniAdapter
    private lateinit var presenter: AlumniPresenter
    /**
     * Empty means the next request starts from the first page.
     */
    private var dynamicId = ""
    /**
     * Lets a scroll gesture post RefreshEvent(4) once instead of on every state change.
     */
    private var isScrolling = false

    companion object {
        const val infoId = "id"

        /**
         * 获取一个实例
         * id咨询类型id
         */
        fun newInstance(id:Int): FragmentDynamic{
            val bundle = Bundle()
            bundle.putInt(infoId, id)
            val fragment = FragmentDynamic()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun setLayout(inflater: LayoutInflater, container: ViewGroup): FragmentDynamicLayoutBinding {
        return FragmentDynamicLayoutBinding.inflate(inflater,container,false)
    }

    override fun initView() {

        arguments?.let {
            infoType = it.getInt(infoId,0)
        }
        // Created after infoType is read, so requests carry the right category.
        presenter = AlumniPresenter(context,this)

        val layoutManager = MyLinearLayoutManager(context)
        layoutManager.initialPrefetchItemCount = 5
        bind.recyclerview.layoutManager = layoutManager
        bind.recyclerview.animation = null
        bind.recyclerview.itemAnimator = null
        bind.recyclerview.setItemViewCacheSize(20)
        adapter = AlumniAdapter(context,this)
        adapter.setManager(fragmentManager)
        adapter.setAdapterListener(object : AlumniAdapter.AdapterListener{
            override fun smoothScrollBy(dx: Int) {
                bind.recyclerview.smoothScrollBy(0,dx)
            }
        })
        bind.recyclerview.adapter = adapter
        //开始滚动时发送一次事件
        bind.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Going idle resets the flag, so a drag followed by a fling (DRAGGING then
                // SETTLING) posts only one event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false
                } else if (!isScrolling) {
                    isScrolling = true
                    EventBus.getDefault().post(RefreshEvent(4))
                }
            }
        })
        bind.smartRefresh.setDefault()
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)
        // Guests only ever see the first response.
        if (UserSPUtil.notLogin(context)){
            bind.smartRefresh.setEnableLoadMore(false)
        }
    }

    override fun initInterfaceData() {
        try {
            bind.smartRefresh.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the cursor makes getList fetch from the top instead of after the last loaded
        // item.
        dynamicId = ""
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getList()
    }

    private fun getList(){
        if (UserSPUtil.notLogin(context)){
            // The logged-out request carries no cursor or category.
            presenter.getAlumniList(this)
        }else{
            val body = AlumniBody()
            body.myUserId = UserSPUtil.getString(context,"userId")
            body.pageSize = 10
            // For example, if the previous page ended with id 21, this page starts after item 21.
            body.startActionId = dynamicId
            body.lableId = infoType.toString()
            presenter.getAlumniList(body,this)
        }
    }

    override fun initData(result: List<AlumniListBean>) {
        // Advances the cursor to the last item's id so the next load-more continues from it.
        dynamicId = result[result.size-1].id.toString()
        if (UserSPUtil.notLogin(context)){
            // Logged-out users get the login view filled with the returned items instead of the
            // normal list.
            adapter.setLoginView(result)
        }else{
            adapter.init(result)
        }
    }


    override fun addData(result: List<AlumniListBean>) {
        // Appends the page and moves the cursor to its last item.
        dynamicId = result[result.size-1].id.toString()
        adapter.addData(result)
    }

    override fun noData(msg: String) {
        // Guests see the login view with no items, while logged-in users see the no-posts message.
        if (UserSPUtil.notLogin(context)){
            adapter.setLoginView(null)
        }else{
            adapter.setEmpty(context?.getString(R.string.edu_no_dy))
        }
    }

    override fun noMore(msg: String) {
        // Shows the end-of-list footer and stops further load-more calls.
        bind.smartRefresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * Refresh and load-more both end through this callback, so it closes whichever indicator is
     * active.
     */
    override fun loadingFinish() {
        val smartRefresh = bind.smartRefresh
        if (smartRefresh.isRefreshing)
            smartRefresh.finishRefresh()

        if (smartRefresh.isLoading)
            smartRefresh.finishLoadMore()

    }


    override fun loadingFail(msg: String) {
       ToastUtil.show(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent){
        // Status 0 reaches only the tab with category 0, and status 1 reaches only the resumed
        // tab.
        if (event.status == 0 && infoType == 0){
            // Scrolls to the top first so the refresh header is visible.
            bind.recyclerview.scrollToPosition(0)
            bind.smartRefresh.autoRefresh()
        }else if (event.status == 1 && isResumed){
            bind.recyclerview.scrollToPosition(0)
            bind.smartRefresh.autoRefresh()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDy(event: DeleteDyEvent){
        adapter.deleteDy(event.dyId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDy(event: RefreshDyEvent){
        // Only the resumed tab fetches, so other tabs that are alive do not send the same request.
        if (isResumed){
            presenter.refreshDy(event.dyId.toString(),object : AlumniPresenter.RefreshListener{
                override fun refresh(bean: RefreshDyBean?) {
                    // A null bean leaves the item unchanged.
                    if (bean!=null)
                        adapter.refreshDy(event.dyId,bean)
                }
            })
        }
    }
}
