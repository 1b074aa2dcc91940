package com.edu.eduapp.function.home.vfx.release

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ActivityQuoteMpBinding
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.MpMessageBean
import com.edu.eduapp.http.bean.MpMessageBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.LanguageUtil

/**
 * Bottom dialog that pages through the messages of the mp whose id is in the "mp_id" argument,
 * lets the user filter them by title, and reports the tapped item through the listener set with
 * setMpListener.
 */
class AlumniMpDialog : BaseBottomDialog<ActivityQuoteMpBinding>() {
    /**
     * search and cancel are the two values status can hold; cancel means a title filter is active
     * and the button offers to clear it.
     */
    private var search = 0
    private var selectId: String? = null
    private val cancel = 1
    private var status = search
    private var listener: ((MpMessageBean) -> Unit)? = null
    private var adapter: AlumniMpAdapter? = null //mp适配器
    /**
     * One-based page number sent with every request; it is reset to 1 for a fresh list and raised
     * by one for each load more.
     */
    private var pageIndex = 1

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = ActivityQuoteMpBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The preselected id is handed to the adapter so it can mark that item.
        selectId = arguments?.getString("select_id")
        bind.dismiss.setOnClickListener {
            onClick(it)
        }
        status = search
        bind.cancel.setText(R.string.edu_search)
        bind.cancel.setOnClickListener {
            onClick(it)
        }
        adapter = AlumniMpAdapter(requireContext())
        adapter?.setSelect(selectId)
        bind.recyclerview.adapter = adapter
        bind.smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        // Pull to refresh reloads page 1 in the current mode, so an active filter keeps using the
        // text now in the edit box.
        bind.smartRefresh.setOnRefreshListener {
            pageIndex = 1
            if (status == cancel) {
                getMessage(bind.editSearch.toText())
            } else {
                getMessage()
            }
        }
        bind.smartRefresh.setOnLoadMoreListener {
            // The page is raised before the request; failure paths in getMessage lower it again.
            pageIndex++
            if (status == cancel) {
                getMessage(bind.editSearch.toText())
            } else {
                getMessage()
            }
        }
        adapter?.selectItem {
            listener?.invoke(it)
        }
        // The first load runs in search mode with no title filter.
        adapter?.loading()
        getMessage()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.dismiss -> dismiss()
            R.id.cancel -> {
                if (status == search) {
                    // This local shadows the search field; the status checks in this method still
                    // read the field.
                    val search = bind.editSearch.toText()
                    if (search.isEmpty()) {
                        showToast("请输入搜索文字")
                        return
                    }
                    InputUtil.hideInput(activity)
                    adapter?.loading()
                    adapter?.setSearchText(bind.editSearch.toText())
                    status = cancel
                    // The button stays disabled until finishRefresh runs in either callback, so
                    // the mode cannot flip while a request is pending.
                    bind.cancel.isEnabled = false
                    bind.cancel.setText(R.string.cancel)
                    pageIndex = 1
                    // This clears a previous end-of-data flag so load more works for the new
                    // result set.
                    bind.smartRefresh.setNoMoreData(false)
                    getMessage(bind.editSearch.toText())
                } else {
                    // Clearing the filter resets the mode, page and adapter text, then reloads the
                    // unfiltered list.
                    status = search
                    bind.cancel.isEnabled = false
                    adapter?.setSearchText("")
                    adapter?.loading()
                    pageIndex = 1
                    bind.smartRefresh.setNoMoreData(false)
                    bind.cancel.setText(R.string.edu_search)
                    getMessage()
                }
            }
        }
    }

    private fun finishRefresh() {
        bind.cancel.isEnabled = true
        if (bind.smartRefresh.isRefreshing) bind.smartRefresh.finishRefresh()
        if (bind.smartRefresh.isLoading) bind.smartRefresh.finishLoadMore()
    }

    fun setMpListener(listener: ((MpMessageBean) -> Unit)) {
        this.listener = listener
    }

    /**
     * A null search sends no title and so requests the unfiltered list; each page holds 20 items.
     */
    private fun getMessage(search: String? = null) {
        val body = MpMessageBody()
        body.setMpId(arguments?.getString("mp_id"))
        body.setPageIndex(pageIndex)
        body.setPageSize(20)
        if (search != null) {
            body.setTitle(search)
        }
        HttpHelper.getInstance().getMsgByMp(LanguageUtil.getLanguage(context), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<MpMessageBean>>>() {
                override fun onSuccess(result: Result<List<MpMessageBean>>) {
                    finishRefresh()
                    if (result.status == 1000) {
                        // Page 1 replaces the adapter data, and later pages are appended to it.
                        if (pageIndex == 1) {
                            adapter?.initData(result.result)
                        } else {
                            adapter?.addData(result.result)
                        }
                    } else if (result.status == 1002) {
                        if (status == cancel) {
                            adapter?.setEmptyLayout(R.layout.empty_no_data_search_layout)
                        } else {
                            if (pageIndex == 1) {
                                adapter?.setEmptyLayout(R.layout.empty_no_data_layout_model)
                            } else {
                                bind.smartRefresh.setNoMoreData(true)
                            }
                        }
                    } else {
                        // Rolling back lets the next load more ask for the same page again; for
                        // example, a failed page 3 leaves pageIndex at 2, so the retry requests 3.
                        if (pageIndex > 1) pageIndex--
                        result.msg?.let { showToast(it) }
                    }
                }

                override fun onFail(msg: String?) {
                    finishRefresh()
                    if (pageIndex > 1) pageIndex--
                    if (msg != null) {
                        showToast(msg)
                    }
                }
            })
    }
}
