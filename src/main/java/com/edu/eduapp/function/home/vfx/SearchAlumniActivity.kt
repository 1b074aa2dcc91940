/*
 * Runs an alumni search screen. Each edit of the search field resets the paging cursor and either
 * clears the list (empty text) or requests the first page through getData. Pulling up for more
 * calls getData again with the stored cursor. The presenter's callbacks move the cursor and fill
 * the adapter. While EventBus is registered, a RefreshDyEvent fetches that one post again and
 * updates it in place. Dragging the list hides the keyboard.
 */
package com.edu.eduapp.function.home.vfx

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.base.custom.SearchEditText
import com.edu.eduapp.databinding.ActivitySearchAlumniBinding
import com.edu.eduapp.event.RefreshDyEvent
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.tab.AlumniAdapter
import com.edu.eduapp.http.bean.AlumniBody
import com.edu.eduapp.http.bean.AlumniListBean
import com.edu.eduapp.http.bean.RefreshDyBean
import com.edu.eduapp.utils.StatusUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.MyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchAlumniActivity : ViewActivity<ActivitySearchAlumniBinding>() {

    override fun setLayout() {
        bind = ActivitySearchAlumniBinding.inflate(layoutInflater)
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        StatusUtil.setStatusColor(this)
    }

    private var presenter: AlumniPresenter? = null
    private var adapter: AlumniAdapter? = null

    /**
     * Paging cursor: the id of the last item of the most recent page. It is reset to "" on every
     * text change, so the next request starts the new search from its beginning.
     */
    private var startActionId = ""
    private var searchText = ""

    private var inputManager: InputMethodManager? = null

    override fun initView() {
        // The input manager is kept for the scroll listener, which uses it to hide the keyboard.
        // The next two lines focus the field and show the keyboard as soon as the screen opens.
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        bind.searchText.editText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        presenter = AlumniPresenter(this, this)
        adapter = AlumniAdapter(getContext(), this)
        adapter!!.setManager(supportFragmentManager)
        val layoutManager = MyLinearLayoutManager(getContext())
        bind.recyclerview.layoutManager = layoutManager
        bind.recyclerview.animation = null
        bind.recyclerview.itemAnimator = null
        bind.recyclerview.setItemViewCacheSize(20)
        bind.recyclerview.isDrawingCacheEnabled = true
        bind.recyclerview.layoutManager = layoutManager
        bind.recyclerview.adapter = adapter

        // With this off, a short result list that does not fill the screen cannot trigger a
        // load-more request.
        bind.smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        //上拉加载更多监听
        bind.smartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the current searchText and startActionId fields, so the request continues
                // after the last loaded item.
                getData(searchText)
            }
        })

        bind.searchText.setSearchTextListener(object : SearchEditText.SearchTextListener {
            override fun editChange(content: String) {
                searchText = content
                adapter?.refreshText(searchText)
                // The cursor must be cleared before getData runs. Otherwise the new query would be
                // paged from the old search's last id.
                startActionId = ""
                if (TextUtils.isEmpty(searchText)) {
                    adapter?.clear()
                } else {
                    getData(searchText)
                }
            }

            override fun cancel() {
                finish()
            }

        })

        adapter?.setAdapterListener(object : AlumniAdapter.AdapterListener {
            override fun smoothScrollBy(it: Int) {
                bind.recyclerview.smoothScrollBy(0, it)
            }
        })

        bind.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only when a user drag begins, not to flings or programmatic scrolls such
                // as smoothScrollBy from the adapter.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //当软键盘弹出的时候，将软键盘隐藏
                    val manager = inputManager
                    if (manager != null && manager.isActive) {
                        manager.hideSoftInputFromWindow(bind.searchText.editText.windowToken, 0)
                    }
                }
            }
        })
    }

    private fun getData(searchText: String) {
        // Re-enables load more, which noMore may have switched off for an earlier query or page.
        bind.smartRefresh.setNoMoreData(false)
        val body = AlumniBody()
        body.myUserId = UserSPUtil.getString(this, "userId")
        // Requests ten items per page, starting after startActionId and filtered by the typed
        // text.
        body.pageSize = 10
        body.startActionId = startActionId
        body.actionContent = searchText
        presenter?.getAlumniList(body, object : AlumniPresenter.ListDataLisenter {

            override fun initData(list: List<AlumniListBean>) {
                // The cursor advances to the last item's id. For example, if a page ends with id
                // 57, the next request sends startActionId "57".
                startActionId = list[list.size - 1].id.toString()
                adapter?.init(list)
            }

            override fun addData(list: List<AlumniListBean>) {
                startActionId = list[list.size - 1].id.toString()
                adapter?.addData(list)
            }

            override fun noData(msg: String) {
                adapter?.setSearchEmpty()
            }

            override fun noMore(msg: String) {
                // Stops further load-more triggers until the next getData call clears the flag
                // again.
                bind.smartRefresh.setNoMoreData(true)
            }

            override fun loadingFinish() {
                bind.smartRefresh.finishLoadMore()
            }

            override fun loadingFail(msg: String) {
                showToast(msg)
            }

        })
    }

    /**
     * Delivered on the main thread because the handler touches the adapter. It is received because
     * isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDy(event: RefreshDyEvent) {
        presenter?.refreshDy(event.dyId.toString(), object : AlumniPresenter.RefreshListener {
            override fun refresh(bean: RefreshDyBean) {
                adapter?.refreshDy(event.dyId, bean)
            }
        })
    }
}
