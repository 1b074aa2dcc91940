/*
 * Searches the stored chat messages with one contact or group for typed text and lists the
 * matches. initData reads the logged-in account, the peer id and the chat kind, then looks up the
 * matching Friend. initView wires the result list, its image, file and item callbacks and the
 * search box. Each edit in the search box goes to editChange, which cancels the previous query job
 * before launching a new one. Tapping a result opens the single or group chat screen with that
 * message's doubleTimeSend.
 */
package com.edu.eduapp.function.search

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.base.custom.SearchEditText
import com.edu.eduapp.databinding.ActivitySearchChatHistoryBinding
import com.edu.eduapp.function.chat.ChatActivity
import com.edu.eduapp.function.chat.MucChatActivity
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.StatusUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import com.edu.eduapp.xmpp.db.dao.FriendDao
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 聊天记录搜索
 */
class SearchChatHistoryActivity : ViewActivity<ActivitySearchChatHistoryBinding>(),
    SearchEditText.SearchTextListener {
    private var adapter: SearchChatAdapter? = null
    private var mLoginUserId: String? = null
    private var mFriendId: String? = null
    private var mFriend: Friend? = null
    /**
     * Defaults to false when the extra is missing, so results then open the group chat screen.
     */
    private var isSingleChat = false
    /**
     * Holds the query for the latest keystroke so that the next edit can cancel it before starting
     * its own.
     */
    private var job: Job? = null
    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        StatusUtil.setStatusColor(this)
    }


    override fun setLayout() {
        setBind(ActivitySearchChatHistoryBinding.inflate(getLayoutInflater()))
    }

    override fun initData() {
        mLoginUserId = UserSPUtil.getString(this, "imAccount")
        mFriendId = getIntent().getStringExtra("userId")
        isSingleChat = getIntent().getBooleanExtra("isSingleChat", false)
        // Looked up by both the account and the peer id; null when no record matches.
        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, mFriendId)
        // The screen stays open on null and search still works, but item taps are refused at the
        // check below.
        if (mFriend == null) {
            showToast(R.string.data_exception)

        }
    }

    override fun initView() {
        adapter = SearchChatAdapter(getContext())
        getBind().recyclerView.layoutManager = LinearLayoutManager(this)
        getBind().recyclerView.adapter = adapter
        // Opens the keyboard on the search field straight away, so typing can start without a tap.
        InputUtil.openInput(this, getBind().searchText.editText)
        getBind().searchText.setSearchTextListener(this)
        adapter?.setOnClickImage {
            // 需要跳转全部图片页面
            val intent = Intent(
                this,
                SearchImgVideoContent::class.java
            )
            intent.putExtra("friendId", mFriendId)
            startActivity(intent)
        }
        adapter?.setOnClickFile {
            // 需要跳转全部文件页面
            val intent = Intent(
                this,
                SearchFileContent::class.java
            )
            intent.putExtra("friendId", mFriendId)
            startActivity(intent)
        }
        // The position is resolved to its message before the null check; a null bean sends a null
        // jilu_id.
        adapter?.setOnClickItem { position ->
            val bean: ChatMessage? = adapter?.getItemBean(position)
            if (mFriend == null) {
                com.edu.eduapp.koltin.extend.showToast(R.string.data_exception)
                return@setOnClickItem
            }
            InputUtil.hideInput(this)
            val intent = Intent()
            // A single chat gets the whole Friend as a Serializable, while a group chat gets only
            // its id and nickname plus the isGroupChat flag.
            if (isSingleChat) {
                intent.setClass(this, ChatActivity::class.java)
                intent.putExtra("friend", mFriend as Serializable)
            } else {
                intent.setClass(this, MucChatActivity::class.java)
                intent.putExtra("userId", mFriend?.userId)
                intent.putExtra("nickName", mFriend?.nickName)
                intent.putExtra("isGroupChat", true)
            }
            // Both chat kinds get the search flag and the tapped message's doubleTimeSend under
            // jilu_id.
            intent.putExtra("isserch", true)
            intent.putExtra("jilu_id", bean?.doubleTimeSend as Serializable?)
            startActivity(intent)
        }
        // Starts the list in its cleared state before any text is typed.
        adapter?.clearSearch()
    }

    override fun editChange(text: String) {
        // 搜索请求
        adapter?.setKeyWord(text)
        if (job != null) {
            job?.cancel()
        }
        // Empty text only clears the list and launches no query.
        if (TextUtils.isEmpty(text)) {
            adapter?.clearSearch()
        } else {
            job = launch {
                try {
                    val message = ChatMessageDao.getInstance().queryChatMessageByContent(
                        mLoginUserId,
                        mFriendId,
                        text
                    )
                    // A null or empty result shows the no-data state. Otherwise the whole match
                    // set replaces the list, and noMoreSearch follows because one query returns
                    // everything.
                    if (message == null || message.isEmpty()) {
                        adapter?.setSearchNoData()
                        return@launch
                    } else {
                        adapter?.initData(message)
                        adapter?.noMoreSearch()
                    }
                } catch (e: Exception) {
                    ToastUtil.show(R.string.data_exception)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The search bar's cancel action closes the screen.
     */
    override fun cancel() {
        finish()
    }

}
