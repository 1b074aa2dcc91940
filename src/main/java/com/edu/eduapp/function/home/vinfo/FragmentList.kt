/*
 * Shows a paged, pull-to-refresh list of hot-point items for one news section, configured by the
 * arguments that getInstance puts in the bundle. A refresh resets index to 1 and runs getListData.
 * That either loads the list directly or, when the mpImIds argument is 1, first calls getPubList
 * to build a comma-separated id string, which getList then sends. getList picks the logged-in or
 * anonymous endpoint, and its callback replaces or extends HotAdapter's data by page and stops the
 * refresh animations. A RefreshEvent with status 1 scrolls to the top and starts an auto refresh,
 * but only while this fragment is resumed.
 */
package com.edu.eduapp.function.home.vinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.adapter.HotAdapter
import com.edu.eduapp.adapter.HotContent
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.MainFragmentInfoListBinding
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.HotPointBean
import com.edu.eduapp.http.bean.HotPointBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.api.ListCallBack
import com.edu.eduapp.koltin.extend.setDefault
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.AttentionUser
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentList : BaseKFragment<MainFragmentInfoListBinding>(), OnRefreshLoadMoreListener,
    ListCallBack<HotContent?> {

    /**
     * Created in initView; the null-safe calls elsewhere tolerate use before that.
     */
    private var hotAdapter: HotAdapter? = null

    /**
     * Comma-joined toUserId list built by getPubList; it stays null until that succeeds, and
     * load-more keeps reusing the last value.
     */
    private var mpListId: String? = null
    /**
     * One-based page number: 1 makes getList replace the adapter data, anything above 1 makes it
     * append.
     */
    private var index = 1
    /**
     * Makes the deferred first-load skip in getListData happen only once per fragment instance.
     */
    private var isInitShow = false

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MainFragmentInfoListBinding {
        // attachToParent is false because the fragment manager attaches the view itself.
        return MainFragmentInfoListBinding.inflate(inflater, container ,false)
    }

    override fun initView() {
        bind.smartRefresh.setDefault()
        // Both pull-to-refresh and load-more come back through onRefresh and onLoadMore below.
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)

        hotAdapter = HotAdapter(requireContext())

        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = hotAdapter
    }

    override fun initInterfaceData() {
        // With no arguments bundle, nothing is loaded and the adapter keeps no login data.
        arguments?.let {
            hotAdapter?.setLoginUserId(UserSPUtil.getString(context, "imAccount"))
            hotAdapter?.setLoginNickName(UserSPUtil.getString(context, "userName"))
            hotAdapter?.setSOURCE_TYPE(it.getString(SOURCE_TYPE))
            index = 1
            getListData()
        }
    }


    //    定制号或者 公众平台
    private fun getListData() {
        // getInt returns 0 for a missing key, so the default mpImIds of 0 goes straight to
        // getList.
        val mpImIds = arguments?.getInt(MP_IM_IDS)
        if (mpImIds == 1) {
            // When labelSize is 1, the first call only sets isInitShow and clears isInit without
            // requesting anything; later calls, such as a pull-to-refresh, fall through to the
            // else branch.
            if (arguments != null && arguments?.getInt(LABEL_SIZE) == 1 && !isInitShow) {
                isInitShow = true
                isInit = false
            } else {
                // Logged-out users get the empty-subscription state and no request is sent.
                if (UserSPUtil.notLogin(context)) {
                    hotAdapter?.setEmptySub()
                } else {
                    getPubList()
                }
            }
        } else getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 1
        getListData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more always calls getList, never getPubList, so the next page (for example index 1
        // to 2) uses the mpListId from the last refresh.
        index++
        getList()
    }

    override fun onNoMore(str: String) {
        bind.smartRefresh.setNoMoreData(true)
    }

    override fun onSuccess(list: List<HotContent?>) {
        super<ListCallBack>.onSuccess(list)
    }

    override fun onAddSuccess(list: List<HotContent?>) {
        super<ListCallBack>.onAddSuccess(list)
    }

    /**
     * Stops both animations, since either a refresh or a load-more may be the one running.
     */
    override fun onComplete() {
        bind.smartRefresh.finishLoadMore()
        bind.smartRefresh.finishRefresh()
    }

    /**
     * A failed load-more keeps the current list and only shows a toast; a failed first page
     * replaces the list with the empty state.
     */
    override fun onError(str: String, loadMore: Boolean) {
        super<ListCallBack>.onError(str, loadMore)
        if (loadMore) showToast(str)
        else hotAdapter?.setEmpty()
    }

    override fun onEmptyData(str: String) {
        super<ListCallBack>.onEmptyData(str)
    }

    override fun onStartRequest() {
        super<ListCallBack>.onStartRequest()
    }

    //获取公众平台id
    private fun getPubList() {
        //打包闪退问题
        if (coreManager == null) {
            // Without a core manager no request is made and the list shows the empty state.
            hotAdapter?.setEmpty()
            return
        }
        var url: String? = null
        val params: MutableMap<String?, String?> = HashMap()
        arguments?.let {
            // The token defaults to an empty string when the key is absent and is sent as
            // access_token.
            var token = it.getString(MP_TOKEN, "")
            params["access_token"] = token
            url = it.getString(MP_URL)
        }
        // url stays null if there are no arguments.
        HttpUtils.get().url(url).params(params).build().execute(object :
            ListCallback<AttentionUser?>(AttentionUser::class.java) {
            override fun onResponse(result: ArrayResult<AttentionUser?>) {
                // resultCode 1 means success; any other code empties the list and shows resultMsg
                // when one is present.
                if (result.resultCode == 1) {
                    val imIds = StringBuffer()
                    // Each kept id gets a trailing comma; for example, user A with type 2 and user
                    // B with type 1 give "A,".
                    for (user in result.data) {
                        // 跳过30001，只保留toUserType为2的用户
                        if ("30001" != user!!.toUserId && user.toUserType == 2) {
                            imIds.append(user.toUserId).append(",")
                        }
                    }
                    mpListId = imIds.toString()
                    // No qualifying users means the empty-subscription state and no list request.
                    if (TextUtils.isEmpty(mpListId)) {
                        hotAdapter?.setEmptySub()
                        closeSmart()
                    } else {
                        // Drops the final comma, so "A,C," becomes "A,C"; this is reached only
                        // when the string is non-empty.
                        mpListId = mpListId!!.substring(0, mpListId!!.length - 1)
                        getList()
                    }
                } else {
                    hotAdapter?.setEmpty()
                    closeSmart()
                    if (result.resultMsg != null) showToast(
                        result.resultMsg
                    )
                }
            }

            override fun onError(
                call: Call,
                e: Exception
            ) {
                hotAdapter?.setEmpty()
                closeSmart()
                if (e.message != null) showToast(e.message!!)
            }
        })
    }

    private fun getList() {
        val body = HotPointBody()

        arguments?.let {
            body.newsSectionId = it.getString(SECTION_ID)
        }


        // Null unless getPubList has produced ids.
        body.mpImIds = mpListId
        body.userId = UserSPUtil.getString(context, "userId")
        body.pageIndex = index
        // The page size is fixed at 15 per request.
        body.pageSize = 15

        // The same body goes to either endpoint; only login state decides which one is called.
        val observable = if (UserSPUtil.notLogin(context)) HttpHelper.getInstance()
            .nobodyHotPointMsg(
                LanguageUtil.getLanguage(context),
                body
            ) else HttpHelper.getInstance().hotPointMsg(
            LanguageUtil.getLanguage(context),
            body
        )
        // RxJavaUtils.autoDispose(this) ties the subscription to this fragment.
        observable.compose(RxJavaUtils.applySchedulers<Result<MutableList<HotPointBean>>>())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object :
                CallBack<Result<MutableList<HotPointBean>>>() {
                override fun onSuccess(result: Result<MutableList<HotPointBean>>) {
                    closeSmart()
                    // Status 1000 carries data and 1002 means nothing more to show; any other
                    // status goes through onFail. With index 1, initData replaces the list; with
                    // index 3, addData appends.
                    if (result.status == 1000) {
                        // 1000 列表
                        if (index == 1) hotAdapter?.initData(result.result)
                        else hotAdapter?.addData(result.result)
                    } else if (result.status == 1002) {
                        // 列表数据为空
                        if (index == 1) hotAdapter?.setEmpty()
                        else bind.smartRefresh.setNoMoreData(true)
                    } else onFail(result.msg)
                }

                override fun onFail(msg: String?) {
                    closeSmart()
                    // Rolls the page counter back so the next load-more retries the same page: a
                    // failed page 3 sets index to 2, and the next load-more asks for 3 again.
                    if (index > 1) index--
                    if (msg != null) showToast(msg)
                }
            })
    }

    private fun closeSmart() {
        bind.smartRefresh.finishLoadMore()
        bind.smartRefresh.finishRefresh()
    }

    companion object {
        private const val LABEL_SIZE = "labelSize"
        private const val SECTION_ID = "SectionId"
        private const val SOURCE_TYPE = "sourceType"
        private const val MP_IM_IDS = "mpImIds"

        private const val MP_TOKEN = "mp_token"

        private const val MP_URL = "url"


        /**
         * With the defaults (labelSize -1, mpImIds 0) the fragment loads the section list
         * directly; url and token only matter when mpImIds is 1.
         */
        fun getInstance(
            newsSectionId: String,
            sourceType: String,
            labelSize: Int = -1,
            mpImIds: Int = 0,
            url: String? = "",
            token: String? = ""
        ): FragmentList {
            val fragment = FragmentList()
            val bundle = Bundle()
            bundle.putInt(LABEL_SIZE, labelSize)
            bundle.putString(SECTION_ID, newsSectionId)
            bundle.putString(SOURCE_TYPE, sourceType)
            bundle.putInt(MP_IM_IDS, mpImIds)
            bundle.putString(MP_URL, url)
            bundle.putString(MP_TOKEN, token)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        var status = event.status
        when (status) {
            1 -> {
                // Only the resumed fragment reacts, so other instances receiving the same event
                // stay put; autoRefresh ends up in onRefresh through the listener.
                if (!isResumed) return
                bind.recyclerView.scrollToPosition(0)
                bind.smartRefresh.autoRefresh()
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        // Opts this fragment in to event-bus registration, which refresh relies on.
        return true
    }
}
