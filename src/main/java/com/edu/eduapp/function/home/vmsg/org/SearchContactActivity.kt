/*
 * An Android screen that searches contacts by name through a paged HTTP request and lists them,
 * with its behaviour switched by the FROM_TYPE intent extra. Each edit in the search box restarts
 * the search at page 1, and each pull-up asks for the next page. A response fills or extends the
 * adapter only while its keyword is still in the box. Tapping a contact opens a chat, first
 * storing a local Friend row if none exists, or in forward mode sends that contact as a card. A
 * commit bar hands group or card selections to GroupPresenter or SendCardTool, and three EventBus
 * events close the screen.
 */
package com.edu.eduapp.function.home.vmsg.org

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.custom.SearchEditText
import com.edu.eduapp.databinding.ActivitySearchContactBinding
import com.edu.eduapp.databinding.PublicSelectAllBinding
import com.edu.eduapp.event.CloseForwardEvent
import com.edu.eduapp.event.InviteEvent
import com.edu.eduapp.event.SendCardEvent
import com.edu.eduapp.function.chat.ChatActivity
import com.edu.eduapp.function.chat.forward.ForwardTool
import com.edu.eduapp.function.chat.listener.OnItemClickListener
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.StatusUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.common.CommonPersist
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.util.PreferenceUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The search box reports text changes through editChange and its cancel action through cancel,
 * both defined below.
 */
class SearchContactActivity : ViewActivity<ActivitySearchContactBinding>() ,SearchEditText.SearchTextListener{
    private var inputManager: InputMethodManager? = null
    /**
     * Set from FROM_TYPE in initView. 0 and 2 hide the select bar, 1 wires a GroupPresenter from
     * room extras, 2 forwards a tapped contact, and 3 sends selected cards through SendCardTool.
     */
    private var fromType = 0
    /**
     * userId
     */
    private var toUserId:String? = null
    private var messageId:String? = null
        //群聊
    private var roomJid: String? = null
    private var roomId: String? = null
    private var mImId: String? = null
    private var creator:kotlin.String? = null
    lateinit var selectBind: PublicSelectAllBinding
    var groupPresenter: GroupPresenter? = null

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        StatusUtil.setStatusColor(this)
    }

    private var mAdapter: SearchContactAdapter? = null
    /**
     * page is 1-based and is sent as pageIndex; rows is the fixed pageSize of 20.
     */
    private var page = 1
    private val rows = 20
    override fun setLayout() {
        bind = ActivitySearchContactBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mImId = UserSPUtil.getString(this, "imAccount")
        // mUserId is declared further down and goes out as "userId" in every search request.
        mUserId =UserSPUtil.getString(this, "userId")
        mAdapter = SearchContactAdapter(this)
        toUserId = intent.getStringExtra("toUserId")
        messageId = intent.getStringExtra("messageId")
    }

    override fun initView() {
        inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Pull-to-refresh is off and load-more runs only on an explicit pull, and only when the
        // list fills the screen, so onLoadMore follows a user gesture.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setEnableAutoLoadMore(false)
        bind.searchText.setSearchTextListener(this)
        InputUtil.openInput(this, bind.searchText.editText)
        val layoutManager = LinearLayoutManager(this)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = mAdapter
        bind.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        mAdapter?.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val friend = mAdapter?.getItem(position)
                if (friend == null) {
                    LogUtil.d(this@SearchContactActivity.javaClass, "数据出错，请检查>>>>>>>>>>>>>>>>>>")
                    return
                }
                if (TextUtils.isEmpty(friend.imId)) {
                    showToast(R.string.edu_im_error)
                    return
                }
                // This check comes before the self-chat check, so in forward mode the user's own
                // account can also be picked as the card.
                if (fromType == 2) {
                    // Forward mode: send the selected contact as a card
                    ForwardTool.showDialog(context, friend.imId, friend.name, supportFragmentManager) {
                        ForwardTool.sendCard(
                            context,
                            imId,
                            imName,
                            toUserId,
                            friend.imId,
                            friend.name,
                            messageId, coreManager
                        )
                    }
                    return
                }
                // Refuses to open a chat with oneself by comparing against the imAccount stored at
                // login.
                if (TextUtils.equals(friend.imId, mImId)) {
                    showToast(R.string.edu_not_self_chat)
                    return
                }
                // Looks up the stored Friend for the pair (own imId, contact imId). When there is
                // none, one is built from the search result's name and saved, so ChatActivity
                // always receives a persisted Friend.
                var mFriend  = FriendDao.getInstance().getFriend(mImId, friend.imId)
                if (mFriend == null) {
                    mFriend = Friend()
                    mFriend.ownerId = mImId
                    mFriend.userId = friend.imId
                    mFriend.nickName = friend.name
                    mFriend.remarkName = friend.name
                    mFriend.timeCreate = (System.currentTimeMillis())
                    mFriend.status = (1)
                    mFriend.offlineNoPushMsg = (0)
                    mFriend.topTime = (0)
                    // Writes 0 under "message_read_fire" plus the contact's imId plus the current
                    // user's id.
                    PreferenceUtils.putInt(
                        MyApplication.getContext(),
                        "message_read_fire" + friend.imId + CoreManager.requireSelf(
                            MyApplication.getContext()
                        ).userId, 0
                    )
                    mFriend.chatRecordTimeOut = (0.0)
                    mFriend.roomFlag = (0)
                    FriendDao.getInstance().createOrUpdateFriend(mFriend)
                }
                // The Friend travels to ChatActivity as the Serializable extra "friend".
                startActivity(Intent(this@SearchContactActivity, ChatActivity::class.java).apply {
                    putExtra("friend", mFriend as Serializable)
                })
            }

        })
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (inputManager != null && inputManager!!.isActive) {
                        inputManager!!.hideSoftInputFromWindow(bind.searchText.windowToken, 0)
                    }
                }
            }
        })
        // This is read after the click listener is attached, but the listener reads fromType only
        // when tapped, so it sees this value. The adapter gets the same value.
        fromType = intent.getIntExtra("FROM_TYPE", 0)
        mAdapter?.fromType = fromType

        mAdapter?.setAdapterListener(object : SearchContactAdapter.AdapterListener {
            override fun refreshSelectNum() {
                this@SearchContactActivity.refreshSelectNum()
            }
        })
        selectBind = bind.select
        if (fromType == 0) {
            selectBind.root.visibility = View.GONE
        } else if (fromType == 1) {
            roomId = intent.getStringExtra("roomId")
            roomJid = intent.getStringExtra("roomJid")
            creator = intent.getStringExtra("roomCreator")
            // The presenter's fields must be filled here before onClick calls commitGroup. Its
            // boolean callback shows the prompt dialog on true and dismisses it on false.
            groupPresenter = GroupPresenter(this)
            groupPresenter?.coreManager = coreManager
            groupPresenter?.lifecycleOwner = this
            groupPresenter?.mLoginImId = UserSPUtil.getString(this, "imAccount")
            groupPresenter?.mLoginName = UserSPUtil.getString(this, "userName")
            groupPresenter?.roomId = roomId
            groupPresenter?.roomJid = roomJid
            groupPresenter?.creator = creator
            groupPresenter?.setShowDialog {
                if (it){
                    showPromptDialog()
                }else{
                    dismissPromptDialog()
                }
            }
            selectBind.cbChooseAll.visibility = View.GONE
            selectBind.btnCommit.setOnClickListener(this::onClick)
            refreshSelectNum()
        } else if (fromType == 2) {
            selectBind.root.visibility = View.GONE
        } else if (fromType == 3) {
            selectBind.cbChooseAll.visibility = View.GONE
            selectBind.btnCommit.setOnClickListener(this::onClick)
            refreshSelectNum()
        }
    }

    private var mUserId: String? = null

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_commit -> {
                // Type 3 goes to SendCardTool, whose callback drives the prompt dialog the same
                // way. Any other type falls through to groupPresenter, which is only created for
                // type 1, so otherwise the call is skipped.
                if (fromType == 3) {
                    SendCardTool().sendCard(this, this){
                        if (it){
                            showPromptDialog()
                        }else{
                            dismissPromptDialog()
                        }
                    }
                    return
                }
                groupPresenter?.commitGroup(supportFragmentManager)
            }
        }
    }

    /**
     * 刷新已选中数量
     */
    fun refreshSelectNum() {
        // Type 1 lets CommonPersist set the button label. Type 3 formats send_tag with the number
        // of selected cards. Other types leave the button unchanged.
        if (fromType == 1) {
            CommonPersist.setNumber(this,selectBind.btnCommit)
        } else if (fromType == 3) {
            selectBind.btnCommit.text =
                getString(R.string.send_tag, CommonPersist.getSelectCardSize())
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no keyword there is nothing to page, so the load-more spinner is stopped without a
        // request.
        if (TextUtils.isEmpty(searchStr)) {
            refreshLayout.finishLoadMore()
            return
        }
        // page is raised before the request and is lowered again if it fails, so the next pull
        // asks for the same page.
        page++
        searchContact(searchStr)
    }

    private fun searchContact(s: String?) {
        // For example, a second pull for "li" sends userId, userName "li", pageIndex 2 and
        // pageSize 20.
        val map: MutableMap<String, Any?> = HashMap()
        map["userId"] = mUserId
        map["userName"] = s
        map["pageIndex"] = page
        map["pageSize"] = rows
        // The app language is sent with the request. autoDispose ties the subscription to this
        // activity's lifecycle.
        HttpHelper.getInstance().searchContact(map, LanguageUtil.getLanguage(context))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<ImUserInfoBean>>>() {
                override fun onSuccess(response: Result<List<ImUserInfoBean>>) {
                    bind.loadingView.loadingFinish()
                    val currentKeyword = bind.searchText.text
                    // If the box was cleared meanwhile, editChange has already emptied the list,
                    // so the response is dropped.
                    if (TextUtils.isEmpty(currentKeyword)) {
                        return
                    }
                    // Ignore responses for a keyword that is no longer in the search box
                    if (s != currentKeyword) {
                        return
                    }
                    // Status 1000 carries rows: page 1 replaces the list and later pages append.
                    // Status 1002 means no rows: page 1 shows the empty view, and later pages mark
                    // the end of the list. Any other status shows the server message.
                    if (response.status == 1000) {
                        val result = response.result
                        if (page == 1) {
                            mAdapter?.initData(result)
                        } else {
                            mAdapter?.addData(result)
                        }
                    } else if (response.status == 1002) {
                        if (page == 1) {
                            bind.loadingView.setEmpty(getString(R.string.no_search_contact))
                            mAdapter?.clear()
                        } else {
                            showToast(R.string.edu_no_more_data)
                            bind.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        showToast(response.msg)
                    }
                    bind.refreshLayout.finishLoadMore()
                }

                override fun onFail(errorMsg: String) {
                    bind.loadingView.loadingFinish()
                    // Only pages above 1 are stepped back, so a failed first search stays at page
                    // 1.
                    if (page > 1) page--
                    showToast(errorMsg)
                    bind.refreshLayout.finishLoadMore()
                }
            })
    }

    private var searchStr: String? = null
    /**
     * searchStr is kept for onLoadMore. A non-empty keyword restarts at page 1, sets the adapter's
     * keyWord for the new text and shows loading. An empty one clears the list without a request.
     */
    override fun editChange(str: String) {
        searchStr = str
        if (TextUtils.isEmpty(str)) {
            mAdapter?.clear()
            bind.loadingView.loadingFinish()
            return
        }
        page = 1
        mAdapter?.keyWord = str
        bind.loadingView.loading()
        searchContact(str)
    }

    /**
     * The search box's cancel action closes the screen.
     */
    override fun cancel() {
        finish()
    }
    /**
     * Each of the three subscribers below closes this screen on the main thread when its event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishEvent(event: CloseForwardEvent) {
        finish()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendCardEvent(event: SendCardEvent){
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishState(event: InviteEvent){
        finish()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
