/*
 * Loads lists of public accounts, follows and unfollows accounts over HTTP, and pushes the results
 * into a SideBarLayout and a PublicNumAdapter. getSubscribeList requests one account type
 * directly. For an empty type it hands off to getPublicList, which fetches the user's attention
 * list, stores public-account entries in FriendDao and passes them to loadData. Both list paths
 * turn entries into Friend rows, sort them through SortHelper, collect their distinct first
 * letters for the sidebar and then set the adapter data. addFriend and deleteFriend wrap their
 * request in showDialog(true) and showDialog(false), update FriendDao on success and post
 * RefreshPublicEvent, while coreManager supplies the access token, endpoint URLs and signed-in
 * user to every call.
 */
package com.edu.eduapp.function.home.vmsg.public_num

import android.content.Context
import com.edu.eduapp.R
import com.edu.eduapp.event.CloseChatEvent
import com.edu.eduapp.event.RefreshPublicEvent
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.sortlist.BaseSortModel
import com.edu.eduapp.utils.sortlist.SortHelper
import com.edu.eduapp.widget.sidebar.SideBarLayout
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.AddAttentionResult
import com.edu.eduapp.xmpp.bean.AttentionUser
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.bean.PublicNumber
import com.edu.eduapp.xmpp.bean.User
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.callback.ListCallback
import com.edu.eduapp.xmpp.okhttp.result.ArrayResult
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult
import com.edu.eduapp.xmpp.okhttp.result.Result
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class FragmentPublicPresenter {
    /**
     * Source of the access token sent with every request, of the endpoint URLs, and of the
     * signed-in user whose id is used when writing to FriendDao.
     */
    val coreManager: CoreManager

    constructor(coreManager: CoreManager) {
        this.coreManager = coreManager
    }

    /**
     * Fills one page of accounts. onComplete runs once per request from whichever callback fires,
     * before the result is examined, so a caller can stop its refresh indicator even when the
     * request fails.
     */
    fun getSubscribeList(
        imId: String,
        type: String,
        sidebarLayout: SideBarLayout,
        adapter: PublicNumAdapter?,
        onComplete: () -> Unit
    ) {
        // An empty type selects the followed-accounts page, which uses the attention-list endpoint
        // instead of the typed one.
        if (type.isEmpty()) {
            getPublicList(sidebarLayout, adapter, onComplete)
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = coreManager.selfStatus.accessToken
        params["mpType"] = type
        params["userImId"] = imId
        HttpUtils.get().url(coreManager.config.PUBLIC_NUMBER)
            .params(params)
            .build()
            .execute(object : ListCallback<PublicNumber>(PublicNumber::class.java) {
                override fun onResponse(result: ArrayResult<PublicNumber>) {
                    onComplete()
                    // Any code other than 1 is a failure: the sidebar letters are cleared and the
                    // server message, if any, is shown.
                    if (result.resultCode != 1) {
                        sidebarLayout.litter = null
                        result.resultMsg?.let { showToast(it) }
                        return
                    }
                    // A null or empty list leaves the sidebar letters as they were and only
                    // switches the adapter to an empty state.
                    if (result.data == null || result.data.size == 0) {
                        if (type.isEmpty())
                            adapter?.setEmptySub()
                        else adapter?.setEmpty()
                        return
                    }

                    val friendList: MutableList<Friend> = ArrayList()
                    for (publicNumber in result.data) {
                        val friend = Friend()
                        friend.userId = publicNumber.userId.toString()
                        friend.nickName = publicNumber.nickname
                        friend.mpType = publicNumber.mpType
                        // The followed flag is stored in the type field, so each row carries its
                        // follow state to the adapter.
                        friend.type = publicNumber.isFollowed
                        friendList.add(friend)
                    }
                    // Rows are keyed by their display name through the NameMapping, with an empty
                    // HashMap passed as SortHelper's second argument.
                    val dataList: MutableList<BaseSortModel<Friend>> = SortHelper.toSortedModelList(
                        friendList as List<Friend>?, HashMap(),
                        object : SortHelper.NameMapping<Friend> {
                            override fun getName(name: Friend): String {
                                return name.showName
                            }
                        })
                    // Collects distinct first letters in the order of dataList, keeping the first
                    // occurrence of each. For first letters A, A, B the sidebar gets [A, B].
                    val stringList: MutableList<String> = ArrayList()
                    for (friendBaseSortModel in dataList) {
                        if (!stringList.contains(friendBaseSortModel.firstLetter)) {
                            stringList.add(friendBaseSortModel.firstLetter)
                        }
                    }
                    sidebarLayout.setLitter(stringList.toTypedArray())
                    adapter?.setData(dataList)

                }

                // On a network failure the exception message is shown first and onComplete runs
                // after it. The sidebar and adapter keep their previous content.
                override fun onError(call: Call, e: Exception) {
                    e.message?.let { showToast(it) }
                    onComplete()
                }
            })
    }

    /**
     * Fetches every account the user follows. Only entries with toUserType 2 are saved to
     * FriendDao and shown.
     */
    private fun getPublicList(
        sidebarLayout: SideBarLayout,
        adapter: PublicNumAdapter?,
        onComplete: () -> Unit
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = coreManager.selfStatus.accessToken
        HttpUtils.get().url(
            coreManager.config.FRIENDS_ATTENTION_LIST)
            .params(params)
            .build()
            .execute(object : ListCallback<AttentionUser>(AttentionUser::class.java) {
                override fun onResponse(result: ArrayResult<AttentionUser>) {
                    onComplete()
                    if (result.resultCode == 1) {
                        // Only the first entry with this id is removed. The loop breaks right
                        // after the removal, so it never continues over the changed list.
                        for (user in result.data) {
                            if (user.toUserId == "30001") { // 过滤掉该系统账号
                                result.data.remove(user)
                                break
                            }
                        }

                        // 保存关注的公众号到FriendDao
                        for (user in result.data) {
                            // Entries are saved before display, so FriendDao holds the followed
                            // public accounts even when loadData later filters the list down to
                            // nothing.
                            if (user.toUserType == 2) {
                                FriendDao.getInstance().createOrUpdatePublicFriend(user)
                            }
                        }
                        loadData(sidebarLayout, result.data, adapter)
                    } else {
                        // On a failure code the adapter and sidebar keep their previous content.
                        if (result.resultMsg != null)
                            showToast(result.resultMsg.toString())
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    onComplete()
                    e.message?.let { showToast(it) }
                }
            })
    }

    /**
     * Builds Friend rows from attention entries and drops the excluded ids. It then either shows
     * the followed-accounts empty state or sets the sorted data and sidebar letters.
     */
    private fun loadData(
        sidebarLayout: SideBarLayout,
        attentionUsers: MutableList<AttentionUser>,
        adapter: PublicNumAdapter?
    ) {
        val friendList: MutableList<Friend> = ArrayList()
        for (user in attentionUsers) {
            if (user.toUserType != 2) { // 不是公众号  过滤掉
                continue
            }
            val friend = Friend()
            friend.ownerId = user.userId
            friend.mpType = user.mpType
            friend.userId = user.toUserId
            friend.nickName = user.toNickName
            friend.status = 8
            friendList.add(friend)
        }
        //移除关注表里自带的
        var i = friendList.size
        // Walks from the last index down, so a removal never shifts entries that are still to be
        // checked, and every match of either id is removed.
        while (--i >= 0) {
            val friend: Friend = friendList[i]
            if (friend.userId == "1100" || friend.userId == "10000") {
                friendList.remove(friend)
            }
        }
        // An empty result clears the sidebar letters and shows the followed-accounts empty state.
        // This includes a list whose entries were all filtered out.
        if (friendList.isEmpty()) {
            sidebarLayout.setLitter(null)
            adapter?.setEmptySub()
        } else {
            val dataList: MutableList<BaseSortModel<Friend>> = SortHelper.toSortedModelList(
                friendList as List<Friend>?, HashMap(),
                object : SortHelper.NameMapping<Friend> {
                    override fun getName(name: Friend): String {
                        return name.showName
                    }
                })
            val stringList: MutableList<String> = ArrayList()
            for (friendBaseSortModel in dataList) {
                if (!stringList.contains(friendBaseSortModel.firstLetter)) {
                    stringList.add(friendBaseSortModel.firstLetter)
                }
            }
            sidebarLayout.setLitter(stringList.toTypedArray())
            adapter?.setData(dataList)
        }
    }

    /**
     * Follows the user's account. showDialog(true) runs before the request and showDialog(false)
     * runs first in both callbacks, so the dialog closes on every outcome.
     */
    fun addFriend(user: User, showDialog: (Boolean) -> Unit, success: () -> Unit) {

        TalkingTools.onEventCount("公众号-关注")
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = coreManager.selfStatus.accessToken
        params["toUserId"] = user.userId
        params["fromAddType"] = "5"
        showDialog.invoke(true)
        HttpUtils.get().url(
            coreManager.config.FRIENDS_ATTENTION_ADD)
            .params(params)
            .build()
            .execute(object :
                BaseCallback<AddAttentionResult>(AddAttentionResult::class.java) {

                override fun onResponse(result: ObjectResult<AddAttentionResult>) {
                    showDialog.invoke(false)
                    if (result.resultCode == 1 && result.data != null) {
                        // 关注成功后保存到FriendDao
                        if (result.data.type == 2 || result.data.type == 4) {
                            success.invoke()
                            showToast(R.string.add_attention_success)
                            FriendDao.getInstance().createPublicFriend(user, coreManager.self.userId)
                            EventBus.getDefault().post(RefreshPublicEvent())
                        } else if (result.data.type == 5) { // 关注失败
                            showToast(R.string.add_attention_fail)
                        }
                    } else {
                        // A failure code or null data shows the server message if there is one.
                        if (result.resultMsg != null)
                            showToast(result.resultMsg.toString())
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    showDialog.invoke(false)
                    showToast(R.string.net_exception)
                }
            })

    }

    /**
     * Unfollows the account whose id is subIM. subIM must be non-null, because the !! assertion
     * throws before any request is built. context is used only by Result.checkSuccess.
     */
    fun deleteFriend(
        context: Context?,
        subName: String?,
        subIM: String?,
        showDialog: (Boolean) -> Unit,
        success: () -> Unit
    ) {
        showDialog.invoke(true)
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = coreManager.selfStatus.accessToken
        params["toUserId"] = subIM!!
        HttpUtils.get().url(
            coreManager.config.FRIENDS_DELETE)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void?>(Void::class.java) {

                override fun onResponse(result: ObjectResult<Void?>) {
                    showDialog.invoke(false)
                    if (Result.checkSuccess(context, result)) {
                        success.invoke()
                        // 发送取消关注的消息
                        val user = User()
                        user.userId = subIM
                        user.nickName = subName
                        // The message is created with the signed-in user and a User holding only
                        // subIM and subName, then sent to subIM through coreManager.
                        val newMessage = NewFriendMessage.createWillSendMessage(
                            coreManager.self,
                            505,
                            null,
                            user
                        )
                        coreManager.sendNewFriendMessage(subIM, newMessage)
                        showToast(R.string.cancel_attention_success)
                        // The local record is deleted under the signed-in user's id.
                        // RefreshPublicEvent and CloseChatEvent(0) are then posted to EventBus
                        // subscribers.
                        FriendDao.getInstance().deleteFriend(coreManager.self.userId, subIM)
                        EventBus.getDefault().post(RefreshPublicEvent())
                        EventBus.getDefault().post(CloseChatEvent(0))

                    } else {
                        if (result.resultMsg != null)
                            showToast(result.resultMsg.toString())

                    }
                }

                // A network failure shows the unfollow-failed text and leaves FriendDao unchanged.
                override fun onError(call: Call, e: Exception) {
                    showDialog.invoke(false)
                    showToast(R.string.cancel_attention_fail)
                }

            })

    }

}
