/*
 * Runs a paged news search as the user types, showing results in a pull-to-refresh list. Text
 * edits and pull-to-refresh reset to page 1, while load-more advances the page; all three go
 * through getData, which posts the query and fills, extends or empties the HotAdapter according to
 * the page. A sequence counter lets only the most recent request's response update the screen, and
 * page is stepped back when a later page fails.
 */
package com.edu.eduapp.function.home.vinfo

import android.text.TextUtils
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu.eduapp.adapter.HotAdapter
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.base.custom.SearchEditText
import com.edu.eduapp.databinding.ActivitySearchZxBinding
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.SearchMsgBean
import com.edu.eduapp.http.bean.SearchMsgBody
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.complete
import com.edu.eduapp.koltin.extend.setDefault
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.LanguageUtil
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observable

class SearchZxActivity : ViewActivity<ActivitySearchZxBinding>(), OnRefreshLoadMoreListener {
    override fun onCreateViewBefore() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersionBar.with(this).transparentStatusBar().init()
        QMUIUtil.setStatusBar(this,autoChange = true)

    }

    override fun setLayout() {
        bind = ActivitySearchZxBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bind.smartRefresh.setDefault()
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)

        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        hotAdapter = HotAdapter(context)
        bind.recyclerView.adapter = hotAdapter

        bind.searchText.setSearchTextListener(object : SearchEditText.SearchTextListener {
            override fun editChange(text: String?) {
                hotAdapter?.loading()
                page = 1
                getData(text)
            }

            override fun cancel() {
                finish()
            }
        })
        InputUtil.openInput(this, bind.searchText.editText)

        hotAdapter?.setEmptyView()
    }

    private var hotAdapter: HotAdapter? = null
    private var call: Observable<Result<SearchMsgBean>>? = null
    /**
     * 1-based page number sent as pageNum; a value above 1 means the next successful response is
     * appended rather than replacing the list.
     */
    private var page = 1
    private var requestSeq = 0
    private val pageSize = 15
    private fun getData(text: String?) {
        // A newer call supersedes any request still in flight; their responses are ignored.
        val requestNo = ++requestSeq
        // The counter is bumped before this check, so clearing the text also discards responses to
        // earlier searches that arrive later; e.g. a search issued as seq 1 and a clear at seq 2
        // leave the list empty.
        if (TextUtils.isEmpty(text)) {
            hotAdapter?.clear()
            return
        }
        TalkingTools.onEventCount("资讯-搜索")
        val searchMsgBody = SearchMsgBody()
        // The query is read from the field itself, not from text, which only decides between
        // clearing and searching and is the term passed to setSearchText.
        searchMsgBody.title = bind.searchText.text
        searchMsgBody.userId = getUserId_2()
        searchMsgBody.pageNum = page
        searchMsgBody.pageSize = pageSize

        call = HttpHelper.getInstance().searchNews(LanguageUtil.getLanguage(),
            searchMsgBody)
        call?.compose(RxJavaUtils.applySchedulers())?.`as`(RxJavaUtils.autoDispose<Result<SearchMsgBean>>(this))?.subscribe(object :
            CallBack<Result<SearchMsgBean>>() {

            override fun onSuccess(result: Result<SearchMsgBean>) {
                // A superseded response returns before complete(), so the refresh indicator is
                // left for the newest request to stop.
                if (requestNo != requestSeq) return
                bind.smartRefresh.complete()
                hotAdapter?.setSearchText(text)
                // On page 1 an empty list shows the search-empty state; on a later page it marks
                // that no more data exist instead of changing the list.
                if (result.status == 1000) {
                    if (page == 1) {
                        if (result.result.data.isNullOrEmpty()) {
                            hotAdapter?.setSearchEmpty()
                        } else {
                            hotAdapter?.initData(result.result.data)
                        }
                    } else {
                        if (result.result.data.isNullOrEmpty()) {
                            bind.smartRefresh.setNoMoreData(true)
                        } else {
                            hotAdapter?.addData(result.result.data)
                        }
                    }
                } else {
                    // Undoes the advance made in onLoadMore; e.g. a failed load of page 3 resets
                    // page to 2, so the next load-more asks for page 3 again.
                    if (page > 1) page--
                    result.msg?.showToast()
                }
            }

            override fun onFail(msg: String?) {
                if (requestNo != requestSeq) return
                bind.smartRefresh.complete()
                if (page > 1) page--
                msg?.showToast()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData(bind.searchText.text)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request and is rolled back if the request fails.
        page += 1
        getData(bind.searchText.text)
    }
}
