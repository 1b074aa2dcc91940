/*
 * Runs a message-screen search that, depending on the searchType extra, looks through local chat
 * history, the contact directory through AddFriendPresenter, public accounts over HTTP, or all
 * three, and builds one flat list of SearchBean rows for SearchAllAdapter. A non-empty keyword
 * from editChange, or a refresh or load-more gesture, goes into getList, which clears the buffers
 * on page 1 and sends the search to the matching source. In the all-in-one mode the steps are
 * chained: chat history first, then a four-row contact query, then public accounts, and only that
 * last step calls searchEnd. Each step drops a result whose keyword no longer matches the search
 * box, and searchEnd hands searchList to the adapter only while the box still shows that keyword.
 */
package com.edu.eduapp.function.home.vmsg.search

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.base.custom.SearchEditText
import com.edu.eduapp.databinding.MsgSearchAllLayoutBinding
import com.edu.eduapp.function.home.vmsg.addf.AddFriendPresenter
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.http.bean.SearchAllBean
import com.edu.eduapp.koltin.extend.setDefault
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.StatusUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.User
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * The activity is its own search-text listener, contact-search view and refresh/load-more
 * listener, so every callback lands on this instance and shares the fields below.
 */
class MsgSearchActivity : ViewActivity<MsgSearchAllLayoutBinding>(),
    SearchEditText.SearchTextListener, AddFriendPresenter.AddFriendView, OnRefreshLoadMoreListener {
    private var adapter: SearchAllAdapter? = null
    private var addPresenter: AddFriendPresenter? = null
    /**
     * Read from shared preferences under "imAccount"; getChatList uses it to pick the recent
     * conversations to scan.
     */
    private var mLoginUserId: String? = null
    /**
     * Holds one of the companion type constants, replaced in initData by the required intent
     * extra; it decides the sources, the row caps per section and whether load-more is allowed.
     */
    private var searchType = SEARCH_ALL //搜索类型

    private var searchText = ""//搜索内容

    /**
     * These three buckets are filled only by getChatList from local messages and are cleared
     * together with searchList whenever page is 1.
     */
    private val publicNumList: MutableList<SearchAllBean> = ArrayList() //搜索的公众号
    private val friendList: MutableList<SearchAllBean> = ArrayList() //搜索的好友
    private val groupList: MutableList<SearchAllBean> = ArrayList() //搜索的群
    /**
     * Rows in display order: dataType 1 section headers, plain result rows, dataType 2 spacers and
     * a dataType 5 no-more row; later pages insert rows before the last element.
     */
    private val searchList: MutableList<SearchBean> = ArrayList() //最终搜索结果的集合

    /**
     * One-based; the contact search receives it as is, while the public-account request sends page
     * - 1, so page 2 asks the server for "1".
     */
    private var page = 1
    /**
     * A page shorter than this ends paging in the single-kind remote modes.
     */
    private var pageSize = 15

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        StatusUtil.setStatusColor(this)
    }

    override fun setLayout() {
        val bind = MsgSearchAllLayoutBinding.inflate(layoutInflater)
        setBind(bind)
    }

    override fun initData() {
        super.initData()
        mLoginUserId = UserSPUtil.getString(this, "imAccount")
        addPresenter = AddFriendPresenter(this, this)
        addPresenter?.setLife(this)
        // The !! makes the activity throw if it is started without the SEARCH_TYPE extra.
        searchType = intent.getStringExtra(SEARCH_TYPE)!!
    }

    override fun initView() {
        bind.searchText.setSearchTextListener(this)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SearchAllAdapter(this)
        adapter?.searchType = searchType
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.setDefault()
        // The all mode shows the selection view and never pages, because it only fetches the first
        // few rows of each kind.
        if (searchType == SEARCH_ALL) { //全部
            adapter?.setSelect()
            bind.smartRefresh.setEnableLoadMore(false)
        } else {
            when (searchType) {
                MsgSearchActivity.SEARCH_CHAT -> { //历史聊天记录
                    bind.smartRefresh.setEnableLoadMore(false)
                    bind.searchText.setHintText(getString(R.string.search_cht_log))
                }

                MsgSearchActivity.SEARCH_CHAT_GROUP -> { //群聊天记录
                    bind.smartRefresh.setEnableLoadMore(false)
                    bind.searchText.setHintText(getString(R.string.search_group))
                }

                // Contacts and public accounts keep load-more enabled; they are the only modes
                // that page through the server.
                MsgSearchActivity.SEARCH_PEOPLE -> { //联系人
                    bind.searchText.setHintText(getString(R.string.search_contacts_hint))
                }

                MsgSearchActivity.SEARCH_CHAT_PEOPLE -> { //单聊
                    bind.smartRefresh.setEnableLoadMore(false)
                    bind.searchText.setHintText(getString(R.string.edu_search_chat))
                }

                MsgSearchActivity.SEARCH_NUM -> { //公众号
                    bind.searchText.setHintText(getString(R.string.edu_search_chat_pb))
                }

                MsgSearchActivity.SEARCH_CHAT_NUM -> { //公众号聊天
                    bind.smartRefresh.setEnableLoadMore(false)
                    bind.searchText.setHintText(getString(R.string.edu_search_chat_number))
                }
            }
        }
        // Refresh stays off until editChange sees non-empty text, so a pull-to-refresh never runs
        // with an empty keyword.
        bind.smartRefresh.setEnableRefresh(false)
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)
        // Without a SEARCH_TEXT extra the !! throws, and the catch opens the keyboard on the edit
        // field instead of prefilling it.
        try {
            searchText = intent.getStringExtra(SEARCH_TEXT)!!
            bind.searchText.setText(searchText)
            bind.searchText.editText.setSelection(searchText.length)
        } catch (e: Exception) {
            e.printStackTrace()
            InputUtil.openInput(this, bind.searchText.editText)
        }
    }

    //搜索
    override fun editChange(text: String?) {
        if (text == null) {
            bind.smartRefresh.setEnableRefresh(false)
        } else if (TextUtils.isEmpty(text)) {
            bind.smartRefresh.setEnableRefresh(false)
            if (searchType == SEARCH_ALL) {
                adapter?.setSelect()
            } else {
                adapter?.clearData()
            }
        } else {
            // Each new keyword restarts from page 1 so that getList clears the old rows before new
            // results arrive.
            page = 1
            bind.smartRefresh.setEnableRefresh(true)
            adapter?.setKeyWord(text)
            getList(text)
        }
    }

    //点击取消
    override fun cancel() {
        finish()
    }

    /**
     * 搜索功能逻辑解释
     *
     * 1,如果需要搜好友，调addPresenter.onSearchFriend()方法，会回调onResponse()方法，也是一个异步方法，需要在里面做一些逻辑处理，例如拼接数据。
     *
     * 2,如果是在搜索聊天记录的界面，需要调getChatList()方法，会从本地数据库拿到聊天记录再拼接数据
     *
     * 3,如果是搜索公众号，调searchPublicNum方法，也是拿到结果后再拼接数据
     *
     * 4,searchEnd()方法调用时机，需要在如上步骤1、2、3，每个异步流程执行完成时判断一下。
     *
     * 5,例如在全局搜索中，需要搜索好友、需要执行searchType == SEARCH_ALL 的逻辑，该逻辑中会流转到searchPublicNum
     * 方法，此时需要等待【2】和【3】的异步请求完成后，才可以调用searchEnd()方法。
     *
     * 6, 例如在公众号搜索界面，只搜索公众号，那此时需要等待searchPublicNum异步请求完成后，才可以调用searchEnd()方法。
     *
     */
    fun getPublicNumList(): MutableList<SearchAllBean> {
        // These getters return the live lists themselves, so rows added through them land in the
        // same buffers that searchEnd shows.
        return publicNumList
    }

    fun getFriendList(): MutableList<SearchAllBean> {
        return friendList
    }

    fun getGroupList(): MutableList<SearchAllBean> {
        return groupList
    }

    fun getSearchList(): MutableList<SearchBean> {
        return searchList
    }

    private fun getChatList(searchStr: String) {
        launch {
            val list: MutableList<SearchAllBean> = java.util.ArrayList()
            // Each recent conversation of the logged-in user is queried for messages whose content
            // matches the keyword, and all hits are gathered before sorting.
            for (friend in FriendDao.getInstance().getNearlyFriendMsg(mLoginUserId)) {
                val searchAll =
                    ChatMessageDao.getInstance().queryMessageByContent(friend, searchStr)
                list.addAll(searchAll)
            }
            // If the box changed while the query ran, the coroutine returns before touching the
            // buckets or calling searchEnd.
            if (searchStr != bind.searchText.text) return@launch
            for (b in list) {
                // roomFlag 0 with status 8 goes to public accounts, roomFlag 0 with any other
                // status to one-to-one chats, and any other roomFlag to groups.
                if (b.roomFlag == 0) {
                    if (b.status == 8) { //公众号
                        getPublicNumList().add(b)
                    } else {
                        getFriendList().add(b)
                    }
                } else {
                    getGroupList().add(b)
                }
            }
            // The all mode and SEARCH_CHAT show the single, group and public-account sections in
            // that order; the narrower chat modes show only their own section.
            when (searchType) {
                SEARCH_ALL, MsgSearchActivity.SEARCH_CHAT -> {
                    setList(getString(R.string.single_chat), getFriendList())
                    setList(getString(R.string.group_chat), getGroupList())
                    setList(getString(R.string.public_num_chat), getPublicNumList())
                }

                MsgSearchActivity.SEARCH_CHAT_GROUP -> {
                    setList(getString(R.string.group_chat), getGroupList())
                }

                MsgSearchActivity.SEARCH_CHAT_PEOPLE -> { //聊天记录的搜好友，其实就是搜单聊
                    setList(getString(R.string.single_chat), getFriendList())
                }

                MsgSearchActivity.SEARCH_CHAT_NUM -> {
                    setList(getString(R.string.public_num_chat), getPublicNumList())
                }
            }
            // The all mode continues the chain with a page-1, four-row contact query; its callback
            // then runs searchPublicNum, which finally calls searchEnd.
            if (searchType == SEARCH_ALL) {
                addPresenter?.onSearchFriend(searchStr, 1, 4, 1)
            } else {
                searchEnd(searchStr)
            }
        }
    }


    /**
     * An empty list adds nothing. Five matches in SEARCH_CHAT give a header with moreInfo, three
     * rows and a spacer; in SEARCH_CHAT_GROUP all five rows appear, and the header still gets
     * moreInfo because the size exceeds 3.
     */
    private fun setList(title: String, list: List<SearchAllBean>) {
        if (list.isNotEmpty()) {
            val bean = SearchBean()
            bean.modelTitle = title
            bean.dataType = 1 //标题
            if (list.size > 3) {
                bean.moreInfo = true
            } //添加头
            searchList.add(bean)
            var i = 0
            for (b in list) {
                // The three single-kind chat modes list every match; all other modes stop after
                // three rows.
                if (searchType != SEARCH_CHAT_PEOPLE && searchType != SEARCH_CHAT_GROUP && searchType != SEARCH_CHAT_NUM) {
                    if (i >= 3) {
                        break
                    }
                }
                val b1 = SearchBean()
                b1.modelTitle = title
                b1.name = b.nickName
                b1.content = b.content
                b1.im = b.userId
                b1.time = b.timeSend
                b1.mpType = b.mpType
                b1.accountStatus = b.status
                b1.chatRecordTimeOut = b.chatRecordTimeOut


                searchList.add(b1)
                i++
            }
            val bean1 = SearchBean()
            bean1.dataType = 2 //间隔
            searchList.add(bean1)
        }
    }

    //搜索好友
    override fun onResponse(data: List<ImUserInfoBean>?, text: String) {
        // A stale contact result is ignored entirely, without reaching searchEnd or the
        // public-account step.
        if (text != bind.searchText.text) return
        if (data != null) {
            // Page 1 builds a whole section: contact mode lists every row without a more link,
            // while other modes break at the fourth row, so the all mode's four-row query yields
            // moreInfo plus three rows.
            if (page == 1) {
                val b = SearchBean()
                b.modelTitle = getString(R.string.edu_user_contact)
                b.dataType = 1
                if (searchType == SEARCH_PEOPLE) {
                    b.moreInfo = false
                } else {
                    if (data.size > 3) {
                        b.moreInfo = true
                    }
                }
                searchList.add(b)
                var i = 0
                for (b1 in data) {
                    if (searchType == SEARCH_PEOPLE) {
                    } else {
                        if (i > 2) {
                            break
                        }
                    }
                    val bean = SearchBean()
                    bean.modelTitle = getString(R.string.edu_user_contact)
                    bean.name = b1.name
                    bean.content = b1.depeName
                    bean.im = b1.imId
                    bean.userId = b1.userId
                    searchList.add(bean)
                    i++
                }
                val b1 = SearchBean()
                b1.dataType = 2
                searchList.add(b1)
            } else {
                // Later pages insert each row at size - 1, before the section spacer; header, 15
                // rows and spacer make 17 items, so page 2 rows go to indexes 16, 17 and on,
                // staying in order above the spacer.
                for (b in data) {
                    val bean = SearchBean()
                    bean.modelTitle = getString(R.string.edu_user_contact)
                    bean.name = b.name
                    bean.content = b.depeName
                    bean.im = b.imId
                    bean.userId = b.userId
                    searchList.add(searchList.size - 1, bean)
                }
            }
        }

        // The all mode does not end here; the public-account search runs next whatever the contact
        // result was.
        if (searchType == SEARCH_ALL) { //全部 调用通讯录接口后搜索公众号
            searchPublicNum(text)
        } else {
            // A short page disables load-more and appends the no-more row after the spacer; null
            // data skips this check.
            if (data != null && data.size < pageSize) {
                bind.smartRefresh.setEnableLoadMore(false)
                addNoMoreData()
            }
            searchEnd(text)
        }
    }

    /**
     * On page 1 nothing is added, so searchEnd shows the no-data view if no other rows exist; on a
     * later page a no-more row is added and paging stops.
     */
    override fun Empty(type: Int, searchStr: String) { //搜索好友无数据
        if (searchType == SEARCH_ALL) { //全部 调用通讯录接口后搜索公众号
            searchPublicNum(searchStr)
        } else {
            if (page == 1) { //第一页
                searchEnd(searchStr)
            } else {
                addNoMoreData()
                bind.smartRefresh.setEnableLoadMore(false)
                searchEnd(searchStr)
            }
        }
    }

    override fun onError(errorMsg: String?, searchStr: String) { //搜索好友异常
        if (searchType == SEARCH_ALL) { //全部 调用通讯录接口后搜索公众号
            searchPublicNum(searchStr)
        } else {
            if (errorMsg != null) {
                showToast(errorMsg)
            }
            // After a failed later page, the page is stepped back and the spinners are stopped, so
            // the rows already shown stay as they were.
            if (page == 1) { //第一页
                searchEnd(searchStr)
            } else {
                page--
                bind.smartRefresh.finishRefresh()
                bind.smartRefresh.finishLoadMore()
            }
        }
    }

    private fun searchPublicNum(searchStr: String) {
        val params: MutableMap<String, String> = java.util.HashMap()
        val accessToken = coreManager!!.selfStatus.accessToken
        params["access_token"] = accessToken
        // The server page is zero-based, hence page - 1.
        params["page"] = (page - 1).toString()
        params["limit"] = pageSize.toString()
        params["keyWorld"] = searchStr
        HttpUtils.get().url(coreManager!!.config.PUBLIC_SEARCH).params(params).build()
            .execute(object : ListCallback<User>(User::class.java) {
                override fun onResponse(result: ArrayResult<User>) {
                    if (searchStr != bind.searchText.text) return
                    // Rows are added only for resultCode 1 with non-empty data; otherwise
                    // searchEnd still runs, so in the all mode the chat and contact sections
                    // gathered earlier are still shown.
                    if (result.resultCode == 1 && result.data != null && result.data.isNotEmpty()) {
                        // Equivalent to page == 1: the first page builds the header, capped rows
                        // and spacer like the contact section.
                        if (page - 1 == 0) {
                            val b = SearchBean()
                            b.modelTitle = getString(R.string.edu_public_num)
                            b.dataType = 1
                            if (searchType == SEARCH_NUM) {
                                b.moreInfo = false
                            } else {
                                if (result.data.size > 3) {
                                    b.moreInfo = true
                                }
                            }
                            getSearchList().add(b)
                            var i = 0
                            for (b1 in result.data) {
                                if (searchType == SEARCH_NUM) {
                                } else {
                                    if (i > 2) {
                                        break
                                    }
                                }
                                val bean = SearchBean()
                                bean.modelTitle = getString(R.string.edu_public_num)
                                bean.name = b1.nickName
                                bean.im = b1.userId
                                getSearchList().add(bean)
                                i++
                            }

                            val b1 = SearchBean()
                            b1.dataType = 2
                            getSearchList().add(b1)
                        } else {
                            for (b in result.data) {
                                val bean = SearchBean()
                                bean.modelTitle = getString(R.string.edu_public_num)
                                bean.name = b.nickName
                                bean.im = b.userId
                                // Later pages insert before the last element, as in the contact
                                // paging.
                                getSearchList().add(getSearchList().size - 1, bean)
                            }
                        }
                        // The all mode is excluded because searchEnd appends its own no-more row
                        // there.
                        if (searchType != SEARCH_ALL && result.data.size < pageSize) { //说明只有一页数据
                            addNoMoreData()
                            bind.smartRefresh.setEnableLoadMore(false)
                        }

                    }
                    searchEnd(searchStr)
                }

                override fun onError(call: Call, e: Exception) {
                    // A failed request steps page back so the next load-more asks for the same
                    // page again, and still ends the search so the spinners stop.
                    if (page > 1) page--
                    searchEnd(searchStr)
                }
            })
    }

    private fun searchEnd(searchStr: String) { //搜索结束
        // Spinners stop even for a stale keyword, while the adapter is updated only when the box
        // still matches.
        bind.smartRefresh.finishRefresh()
        bind.smartRefresh.finishLoadMore()
        if (bind.searchText.text == searchStr) { //有些网络请求加载太慢，等最后一个网络请求回调时，看搜索框内容是否是想要的搜索内容
            if (searchList.isEmpty()) {
                adapter?.setSearchNoData()
            } else {
                // Modes that never page get the no-more row appended here once; the contact and
                // public-account modes add it themselves after a short page.
                if (searchType == SEARCH_ALL ||
                    searchType == SEARCH_CHAT ||
                    searchType == SEARCH_CHAT_PEOPLE ||
                    searchType == SEARCH_CHAT_GROUP ||
                    searchType == SEARCH_CHAT_NUM
                ) { //除了上述类型，其余都是单类型搜索，都可以加载更多
                    addNoMoreData()
                }
                adapter?.initData(searchList)
            }
        }
    }

    //添加没有更多数据的条目
    private fun addNoMoreData() {
        val b3 = SearchBean()
        // The adapter treats dataType 5 as the no-more-data row.
        b3.dataType = 5
        searchList.add(b3)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reruns the current box text from page 1, which clears all buffers first.
        page = 1
        val text = bind.searchText.text
        getList(text)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more advances the page before getList, so the buffers are kept and the new rows are
        // inserted into the existing section.
        page++
        val text = bind.searchText.text
        getList(text)
    }

    private fun getList(searchText: String) {
        if (page == 1) {
            publicNumList.clear()
            friendList.clear()
            groupList.clear()
            searchList.clear()
            // A page-1 search re-enables load-more for the two remote paging modes, since a
            // previous short page may have turned it off.
            if (searchType == SEARCH_PEOPLE || searchType == SEARCH_NUM) {
                bind.smartRefresh.setEnableLoadMore(true)
            }
        }
        when (searchType) {
            SEARCH_PEOPLE -> { //联系人
                addPresenter?.onSearchFriend(searchText, page, pageSize, 1)
            }

            SEARCH_CHAT -> { //聊天记录 需要从本地拿数据

                getChatList(searchText)
            }

            SEARCH_CHAT_GROUP -> {

                getChatList(searchText)
            }

            SEARCH_NUM -> { //公众号

                searchPublicNum(searchText)
            }

            SEARCH_CHAT_PEOPLE -> {

                getChatList(searchText)
            }

            SEARCH_CHAT_NUM -> {

                getChatList(searchText)
            }

            else -> getChatList(searchText)
        }
    }

    companion object {
        /**
         * Intent extra keys; the values below are the accepted searchType strings.
         */
        const val SEARCH_TYPE = "searchType"
        const val SEARCH_TEXT = "searchText"
        const val SEARCH_ALL = "searchAll" //全部
        const val SEARCH_CHAT = "searchChat" //聊天记录搜索
        const val SEARCH_CHAT_GROUP = "searchChatGroup" //群聊天记录搜索
        const val SEARCH_PEOPLE = "searchPeople" //联系人列表搜索
        const val SEARCH_CHAT_PEOPLE = "searchChatPeople" //聊天记录中搜索联系人-单聊
        const val SEARCH_NUM = "searchNum" //公众号列表搜索
        const val SEARCH_CHAT_NUM = "searchChatNum" //聊天记录中搜索公众号
    }
}
