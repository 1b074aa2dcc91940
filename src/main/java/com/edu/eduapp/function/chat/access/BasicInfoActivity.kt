/*
 * Shows another IM user's profile, loaded through BasicInfoPresenter, and lets the viewer open a
 * chat, add the user as a friend, remove them, or block and unblock them. initData reads the
 * intent extras and the local friend record and registers this screen as a NewFriendListener.
 * initView wires the clicks and asks the presenter for the profile, and onResponse passes the
 * result to updateUI, which fills the views and stores info and mUser, which the later actions
 * need. Each action first makes an HTTP request, then sends a NewFriendMessage and keeps its
 * packetId in one of four fields. onNewFriendSendStateChange matches the reported packetId against
 * those fields to run the success or failure handling, which then reloads the profile.
 */
package com.edu.eduapp.function.chat.access

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityBasicInfoBinding
import com.edu.eduapp.dialog.NoTitleDialog
import com.edu.eduapp.dialog.TipsPUBDialog
import com.edu.eduapp.event.BlackListEvent
import com.edu.eduapp.event.CloseChatEvent
import com.edu.eduapp.function.chat.ChatActivity
import com.edu.eduapp.function.home.cantact.HeadPortraitActivity
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.permissionDialog
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.utils.TelUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.bean.AddAttentionResult
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.bean.User
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage
import com.edu.eduapp.xmpp.broadcast.CardCastUiUpdateUtil
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.db.dao.NewFriendDao
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult
import com.edu.eduapp.xmpp.okhttp.result.Result
import com.edu.eduapp.xmpp.util.TimeUtils
import com.edu.eduapp.xmpp.xmpp.ListenerManager
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.edu.eduapp.xmpp.xmpp.helper.FriendHelper
import com.edu.eduapp.xmpp.xmpp.listener.NewFriendListener
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import java.io.Serializable
import java.util.HashMap
import java.util.regex.Pattern
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's BasicInfoView, as a NewFriendListener receiving message send states, and
 * as the OnClickListener of the "more" popup, whose menu choices come back here.
 */
class BasicInfoActivity : ViewActivity<ActivityBasicInfoBinding>(), BasicInfoPresenter.BasicInfoView,
    NewFriendListener, InfoPopupWindow.OnClickListener {
    companion object{
        /**
         * Intent key for the screen mode. It defaults to 0, and the value 1 makes updateUI hide
         * every action button.
         */
        const val USE_TYPE = "useType"
        const val newFriend = 1
    }

    /**
     * The two IDs are passed to every getUserInfo call. mineImId comes from the "imAccount"
     * preference and otherImId from the intent.
     */
    var mineImId:String? = null
    var otherImId:String? = null
    /**
     * Owner ID for FriendDao lookups, taken from the logged-in session. It is kept separately from
     * mineImId, and the two are compared separately.
     */
    private var mLoginUserId: String? = null

    var presenter: BasicInfoPresenter? = null
    private var useType = 0

    @JvmField
    var addblackid: String? = null
    private var addhaoyouid: String? = null
    private var deletehaoyou: String? = null
    private var removeblack: String? = null

    /**
     * TelClickText skips the call when this is true and resets it to false after every click.
     */
    private var longClick = false

    /**
     * The last profile loaded. It is assigned only in updateUI after the useType check, so it
     * stays null when useType is 1 or before the first response.
     */
    private var info:ImUserInfoBean? = null

    /**
     * Local friend record, which can be null. It is reread after an add, and its status is changed
     * in memory after blocking (-1) or unblocking (2).
     */
    private var mFriend: Friend? = null
    /**
     * Built in updateUI from the profile's imId and name. addFriend returns early while this is
     * null, so the add button does nothing until a profile has loaded.
     */
    private var mUser: User? = null

    /**
     * Set by the add response: 0 when the server answers type 1 or 3, 1 when it answers type 2 or
     * 4. msgSendSuccess picks its toast and state changes from it.
     */
    private var isyanzheng = 0

    override fun setLayout() {
        bind = ActivityBasicInfoBinding.inflate(layoutInflater)
    }

    /**
     * Intent "addType". When it is empty, addFriend replaces it with "5", and the field keeps that
     * value for later adds.
     */
    private var fromAddType:String? = null
    override fun initData() {
        useType = intent.getIntExtra(USE_TYPE,0)
        mineImId = UserSPUtil.getString(context,"imAccount")
        otherImId = intent.getStringExtra("otherImId")
        fromAddType = intent.getStringExtra("addType")
        presenter = BasicInfoPresenter(context, this)
        presenter?.setLife(this)

        // Throws if there is no coreManager, so the screen needs an active IM session.
        mLoginUserId = coreManager!!.self.userId

        // Null when the other user is not in the local friend table.
        mFriend = FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
        // Registered here and removed in onDestroy; the two calls must stay paired so the listener
        // does not outlive the screen.
        ListenerManager.getInstance().addNewFriendListener(this)
    }

    override fun initView() {
        bind.titleLayout.title.setText(R.string.edu_user_information)
        bind.titleLayout.imgRight2.setImageResource(R.drawable.img_basic_info_more)
        // The "more" button starts hidden; updateUI shows it depending on the relation.
        bind.titleLayout.imgRight2.setOnClickListener(this::onClick)
        bind.titleLayout.imgRight2.visibility = View.GONE
        bind.titleLayout.imgBack.setOnClickListener(this::onClick)
        bind.sendMsg.setOnClickListener(this::onClick)
        bind.addFriend.setOnClickListener(this::onClick)
        bind.ivHead.setOnClickListener(this::onClick)
        // Starts the profile load. The result arrives through onResponse or onError.
        presenter?.getUserInfo(mineImId,otherImId)

        // Long-pressing any of these fields copies its current text.
        bind.content.setOnLongClickListener(this::onLongClick)
        bind.tvTelephone.setOnLongClickListener(this::onLongClick)
        bind.spareTelephone.setOnLongClickListener(this::onLongClick)
        bind.tvName.setOnLongClickListener(this::onLongClick)
        bind.userStatus.setOnLongClickListener(this::onLongClick)
    }

    fun onLongClick(v: View):Boolean{
        when(v.id){
            R.id.content -> {
                copyText(bind.content.toText())
            }
            R.id.tv_telephone -> {
                copyText(bind.tvTelephone.toText())
            }
            R.id.spareTelephone -> {
                copyText(bind.spareTelephone.toText())
            }
            R.id.tv_name -> {
                copyText(bind.tvName.toText())
            }
            R.id.userStatus -> {
                copyText(bind.userStatus.toText())
            }
        }
        // Returns true for every view, so the long click is always consumed.
        return true
    }

    fun onClick(v: View) {
        when(v.id){
            R.id.img_back -> {
                this.finish()
            }
            R.id.sendMsg -> {
                // Opening a chat is blocked unless the "imStatus" preference equals 1.
                if (UserSPUtil.getInt(context,"imStatus") != 1){
                    showToast(R.string.edu_im_error)
                    return
                }
                val intent = Intent(this, ChatActivity::class.java)
                // With no local record, a minimal Friend (status 1, other flags zero) is saved
                // first so that ChatActivity always gets a Friend. This path depends on info
                // having been set by updateUI, because info!! throws otherwise.
                var friend = FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
                if(friend ==null){
                    friend = Friend()
                    friend.setOwnerId(mineImId)
                    friend.setUserId(info!!.imId)
                    friend.setNickName(info!!.name)
                    friend.setTimeCreate(System.currentTimeMillis())
                    friend.setStatus(1)
                    friend.setOfflineNoPushMsg(0)
                    friend.setTopTime(0)
                    friend.setChatRecordTimeOut(0.0)
                    friend.setRoomFlag(0)
                    FriendDao.getInstance().createOrUpdateFriend(friend)
                }
                intent.putExtra("friend", friend as Serializable)
                // The CloseChatEvent is posted before the new chat activity starts.
                EventBus.getDefault().post(CloseChatEvent(0))
                startActivity(intent)
                TalkingTools.onEventCount("联系人-发送消息")
            }
            R.id.addFriend -> {
                TalkingTools.onEventCount("联系人-用户-添加好友")
                addFriend()
            }
            R.id.img_right2 -> {
                showMorePopWindow(v)
            }
            R.id.iv_head -> {
                val intent = Intent(this, HeadPortraitActivity::class.java)
                // The full-size viewer gets the avatar URL of otherImId, not the URL of the image
                // on screen.
                intent.putExtra("picture",AvatarHelper.getAvatarUrl(otherImId,false))
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        ListenerManager.getInstance().removeNewFriendListener(this)
    }

    private fun copyText(mToText:String){
        // Empty or blank-free empty text copies nothing and shows no toast.
        if(TextUtils.isEmpty(mToText)) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("Label", mToText)
        clipboard.setPrimaryClip(clipData)
        showToast(R.string.edu_copy_success)
    }

    private fun showMorePopWindow(v: View){
        val infoPopupWindow = InfoPopupWindow(this,info)
        // The content view is measured with no size constraints before the popup is anchored under
        // the tapped view.
        infoPopupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        infoPopupWindow.setOnClick(this)
        infoPopupWindow.showAsDropDown(v)
    }

    /**
     * Adds otherImId as a friend. Success only sends the follow-up message; the local state
     * changes happen later in msgSendSuccess, once the send is confirmed.
     */
    private fun addFriend() {
        if (mUser == null) {
            return
        }
        // A loaded profile with an empty imId is treated as a failed greeting.
        if(TextUtils.isEmpty(info!!.imId)){
            ToastUtil.show(R.string.tip_hello_failed)
            return
        }

        // The parameter map allows nulls because otherImId and fromAddType are nullable.
        val params = HashMap<String, String?>()
        params["access_token"] = coreManager!!.selfStatus.accessToken
        params["toUserId"] = otherImId  //添加的好友id
        if(TextUtils.isEmpty(fromAddType)){
            fromAddType = 5.toString()
        }
        params["fromAddType"] = fromAddType  //来源类型，默认 5

        // The server's data.type picks the branch. Any other type value is silently ignored.
        HttpUtils.get().url(coreManager!!.config.FRIENDS_ATTENTION_ADD)
            .params(params)
            .build()
            .execute(object : BaseCallback<AddAttentionResult?>(AddAttentionResult::class.java) {
                override fun onResponse(result: ObjectResult<AddAttentionResult?>) {
                    if (result.resultCode == 1 && result.data != null) {
                        val type = result.data!!.type
                        // 1、3：打招呼等待验证；2、4：直接通过；5：添加失败
                        if (type == 1 || type == 3) {
                            isyanzheng = 0
                            // The greeting is sent with isyanzheng set to 0, so msgSendSuccess
                            // later shows the greeting-sent branch.
                            doSayHello(getString(R.string.hey_hello))
                        } else if (type == 2 || type == 4) {
                            isyanzheng = 1
                            // Direct pass: a type 508 message is saved locally, sent, and its
                            // packetId recorded. passFriendMsg is then called immediately, without
                            // waiting for the send result.
                            val message = NewFriendMessage.createWillSendMessage(
                                coreManager?.self,
                                508,
                                null,
                                mUser
                            )
                            NewFriendDao.getInstance().createOrUpdateNewFriend(message)
                            coreManager?.sendNewFriendMessage(mUser?.userId, message)
                            addhaoyouid = message.packetId
                            FriendDao.getInstance().passFriendMsg(
                                coreManager,
                                mUser?.userId,
                                mUser?.nickName
                            )
                        } else if (type == 5) {
                            showToast(R.string.add_attention_failed)
                        }
                    } else {
                        // A non-1 result code, or a null data field, shows the server's message as
                        // it is.
                        showToast(result.resultMsg)
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    showToast(R.string.net_exception)
                }
            })
    }

    /**
     * Builds a type 500 message carrying the greeting text, saves it locally, sends it, and
     * records its packetId as addhaoyouid.
     */
    private fun doSayHello(message: String) {
        val chatMessage = NewFriendMessage.createWillSendMessage(
            coreManager?.self,
            500,
            message,
            mUser
        )
        NewFriendDao.getInstance().createOrUpdateNewFriend(chatMessage)
        // mUser is non-null here because addFriend checks it before the request.
        coreManager?.sendNewFriendMessage(mUser!!.userId, chatMessage)
        addhaoyouid = chatMessage.packetId
    }

    /**
     * Fills the profile views and then decides which buttons show. It returns early in two cases,
     * useType 1 and the viewer's own profile, and each return skips everything after it.
     */
    private fun updateUI(data:ImUserInfoBean?){
        if (data == null) return
        AvatarHelper.getInstance().displayAvatar(data.imId, bind.ivHead, false)
        bind.tvName.text =  data.name
        // With roles present, the tags are drawn into flowLayout and roleContent is hidden; with
        // none, roleContent stays visible.
        if (data.roleList!= null && data.roleList.isNotEmpty()){
            bind.roleContent.visibility = View.GONE
            RoleUtil.userRole(this,data.roleList,bind.flowLayout)
        }else{
            bind.roleContent.visibility = View.VISIBLE
        }

        // An identityCode outside these cases leaves deptNameLayout with its previous visibility.
        when(data.identityCode){
            "OTHER" -> {
                bind.deptNameLayout.visibility = View.GONE
            }
            "SYSTEM","TEACHER" -> {
                //部门或者班级
                bind.deptNameLayout.visibility = View.VISIBLE
                bind.titleBM.setText(R.string.edu_bm)
            }
            "STUDENT","GRADUATE_STUDENT","NEW_STUDENT" -> {
                bind.deptNameLayout.visibility = View.VISIBLE
                bind.titleBM.setText(R.string.edu_bj)
            }
        }
        bind.content.text = data.depeName

        bind.userStatus.text = data.currentStatus
        if(!TextUtils.isEmpty(data.allJobName)){
            bind.positionLayout.visibility = View.VISIBLE
            bind.positionContent.text = data.allJobName
        }else{
            bind.positionLayout.visibility = View.GONE
        }

        //手机号设置是否展示
        bind.tel1.visibility = View.VISIBLE
        bind.tel2.visibility = View.VISIBLE
        // Numbers appear in full only when telLook is "1" or the profile is the viewer's own.
        // Otherwise both are masked with TelUtil.textHide and get no click handling.
        if(!("1" == data.telLook || data.imId == getImId())){
            if (!TextUtils.isEmpty(data.tel)) {
                bind.tvTelephone.text = TelUtil.textHide(data.tel)
            }
            // Unlike tel, the backup number is masked even when it is empty.
            bind.spareTelephone.text = TelUtil.textHide(data.backupNumber)
        }else{
            //关联手机号和备用手机号 手机号 不是保密状态
            if (!TextUtils.isEmpty(data.tel) ) {
                bind.tvTelephone.text = data.tel
                bind.tvTelephone.setTextColor(R.color.themeColor.getColor(context))
                bind.tvTelephone.setOnClickListener {
                    TalkingTools.onEventCount("联系人-用户-拨打手机号")
                    callTel(data.tel)
                }
            }
            //备用手机号适配多个手机号
            val backupNumber = data.backupNumber
            if(!TextUtils.isEmpty(backupNumber)){
                try {
                    // Finds either digits-dash-digits or runs of three or more digits. For
                    // "138001380000/021-5555" the matches are "138001380000" (the dash form fails
                    // at '/') and "021-5555".
                    val pattern = Pattern.compile("(\\d{2,}-\\d{1,})|(\\d{3,})")
                    val matcher = pattern.matcher(backupNumber)
                    val spannableString = SpannableString(backupNumber)
                    var start = 0
                    while (matcher.find()){
                        val matcherText = matcher.group(0)
                        if (matcherText != null){
                            val sp: TelClickText = TelClickText(this)
                            sp.tel = matcherText
                            // indexOf starts from start, so repeated numbers map to successive
                            // occurrences. For "123 123", the first match spans 0..3 and start
                            // becomes 3, so the second occurrence is found at 4 and spans 4..7.
                            spannableString.setSpan(
                                sp,
                                backupNumber.indexOf(matcherText, start),
                                backupNumber.indexOf(matcherText, start) + matcherText.length,
                                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            start =
                                backupNumber.indexOf(matcherText, start) + matcherText.length
                        }
                    }
                    bind.spareTelephone.text = spannableString
                    // LinkMovementMethod lets the ClickableSpans receive taps, and a highlight
                    // color of 0 removes the colored flash on press.
                    bind.spareTelephone.movementMethod = LinkMovementMethod.getInstance()
                    bind.spareTelephone.highlightColor = 0
                }catch (e: Exception){
                    // If anything in the span building throws, the raw text is shown with no
                    // clickable numbers.
                    bind.spareTelephone.text = backupNumber
                }
            }
        }

        //useType 为 1 时不显示加好友等操作
        if (useType == 1){
            // Returning here leaves info and mUser unset, which is why addFriend and the popup
            // stay inert in this mode.
            bind.allBtn.visibility = View.GONE
            return
        }

        info = data
        mUser = User()
        mUser?.userId = data.imId
        mUser?.nickName = data.name

        // On the viewer's own profile the menu and all action buttons are hidden.
        if(mineImId == data.imId){
            bind.titleLayout.imgRight2.visibility = View.GONE
            bind.allBtn.visibility = View.GONE
            return
        }

        // Relations -1 and 1 show the menu and send button and hide the add button. Relation 2
        // also shows the add button unless blackList is 1. Any other value hides the menu and send
        // button and shows only the add button.
        when(data.relation){
            -1 -> {
                bind.titleLayout.imgRight2.visibility = View.VISIBLE
                bind.sendMsg.visibility = View.VISIBLE
                bind.addFriend.visibility = View.GONE
            }
            2 -> {
                bind.titleLayout.imgRight2.visibility = View.VISIBLE
                if(data.blackList == 1){
                    //被拉黑  隐藏添加好友按钮
                    bind.addFriend.visibility = View.GONE
                }else{
                    bind.addFriend.visibility = View.VISIBLE
                }
                bind.sendMsg.visibility = View.VISIBLE
            }
            1 -> {
                bind.titleLayout.imgRight2.visibility = View.VISIBLE
                bind.sendMsg.visibility = View.VISIBLE
                bind.addFriend.visibility = View.GONE
            }
            else -> {
                bind.titleLayout.imgRight2.visibility = View.GONE
                bind.addFriend.visibility = View.VISIBLE
                bind.sendMsg.visibility = View.GONE

            }
        }
    }

    /**
     * Nothing is shown when a request starts.
     */
    override fun onRequest() {}

    override fun onRequestOver() {
        dismissPromptDialog()
    }

    /**
     * A null model is ignored by updateUI, so the screen keeps its previous content.
     */
    override fun onResponse(model: ImUserInfoBean?) {
        dismissPromptDialog()
        updateUI(model)
    }

    override fun onError(errorMsg: String?) {
        dismissPromptDialog()
        showToast(errorMsg)
    }

    /**
     * State 1 runs the success handling and state 2 the failure handling. Any other state only
     * dismisses the prompt dialog.
     */
    override fun onNewFriendSendStateChange(
        toUserId: String,
        message: NewFriendMessage,
        messageState: Int
    ) {
        Log.e(TAG, "onNewFriendSendStateChange: ")
        dismissPromptDialog()
        if (messageState == 1) {
            msgSendSuccess(message, message.packetId)
        } else if (messageState == 2) {
            msgSendFailed(message.packetId)
        }
    }

    override fun onNewFriend(message: NewFriendMessage): Boolean {
        // Reloads the profile when the incoming message concerns the user shown here (unless
        // otherImId equals the login ID), or when its type is 501. It returns false in every case.
        if (!TextUtils.equals(otherImId, mLoginUserId) && TextUtils.equals(message.userId, otherImId)) {
            presenter?.getUserInfo(mineImId,otherImId)
            return false
        }
        when (message.type) {
            501 -> presenter?.getUserInfo(mineImId,otherImId)
        }
        return false
    }

    /**
     * A packet matching none of the four recorded IDs only dismisses the dialog.
     */
    fun msgSendFailed(packet: String) {
        dismissPromptDialog()
        if (packet == addhaoyouid) {
            showToast(R.string.tip_hello_failed)
        } else if (packet == addblackid) {
            showToast(R.string.tip_put_black_failed)
        } else if (packet == removeblack) {
            showToast(R.string.tip_remove_black_failed)
        } else if (packet == deletehaoyou) {
            showToast(R.string.tip_remove_friend_failed)
        }
    }

    /**
     * Blocks userId on the server. On success, a type 507 message is sent and addblackid recorded
     * only when a local friend with status 2 exists; otherwise only an event is logged. In all
     * success cases the profile is reloaded.
     */
    private fun addBlacklist(friend: Friend?, userId:String) {
        val coreManager = coreManager ?: return
        val params = HashMap<String, String>()
        params["access_token"] = coreManager.selfStatus.accessToken
        params["toUserId"] = userId
        showPromptDialog()

        HttpUtils.get().url(coreManager.config.FRIENDS_BLACKLIST_ADD)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void?>(Void::class.java) {
                override fun onResponse(result: ObjectResult<Void?>) {
                    dismissPromptDialog()
                    if (result.resultCode == 1) {
                        if (friend != null) {
                            if (friend.status == 2) {
                                TalkingTools.onEventCount("联系人-用户-拉黑")
                                val message = NewFriendMessage.createWillSendMessage(
                                    coreManager.self,
                                    507,
                                    null,
                                    friend
                                )
                                coreManager.sendNewFriendMessage(friend.userId, message)
                                addblackid = message.packetId
                                MsgBroadcast.broadcastMsgNumUpdateNewFriend(context)
                            } else {
                                TalkingTools.onEventCount("消息-单聊-弱好友屏蔽")
                            }
                        }
                        presenter?.getUserInfo(mineImId,otherImId)
                    } else {
                        // Shows the server's message, or a generic server-error string when it is
                        // empty.
                        if (!TextUtils.isEmpty(result.resultMsg)) {
                            showToast(result.resultMsg)
                        } else {
                            showToast(R.string.tip_server_error)
                        }
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    dismissPromptDialog()
                    showToast(R.string.add_blacklist_fail)
                }
            })
    }
    /**
     * Deletes the friend on the server. On success it sends a type 505 message, records
     * deletehaoyou, deletes the local friend row at once, posts CloseChatEvent and reloads the
     * profile. It uses mUser!!, which only updateUI sets.
     */
    private fun deleteFriend(friend: Friend) {
        TalkingTools.onEventCount("联系人-用户-移除好友")
        val params = HashMap<String, String>()
        params["access_token"] = coreManager!!.selfStatus.accessToken
        params["toUserId"] = friend.userId
        showPromptDialog()

        HttpUtils.get().url(coreManager!!.config.FRIENDS_DELETE)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void?>(Void::class.java) {
                override fun onResponse(result: ObjectResult<Void?>) {
                    dismissPromptDialog()
                    // Failure handling on a non-success result is left to Result.checkSuccess;
                    // this callback shows nothing itself.
                    if (Result.checkSuccess(applicationContext, result)) {
                        val message = NewFriendMessage.createWillSendMessage(
                            coreManager?.self,
                            505,
                            null,
                            friend
                        )
                        coreManager?.sendNewFriendMessage(mUser!!.userId, message)
                        deletehaoyou = message.packetId
                        FriendDao.getInstance().deleteFriend(
                            coreManager?.self?.userId,
                            mUser?.userId
                        )
                        EventBus.getDefault().post(CloseChatEvent(0))
                        presenter?.getUserInfo(mineImId,otherImId)
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    dismissPromptDialog()
                    showToast(R.string.tip_remove_friend_failed)
                }
            })
    }

    /**
     * Unblocks the user on the server. On success it sends a type 509 message built from the
     * profile's ID and name, records removeblack, and reloads the profile.
     */
    private fun removeBlack(imUser: ImUserInfoBean) {
        val params = HashMap<String, String>()
        params["access_token"] = coreManager!!.selfStatus.accessToken
        params["toUserId"] = imUser.imId
        showPromptDialog()

        HttpUtils.get().url(coreManager?.config?.FRIENDS_BLACKLIST_DELETE)
            .params(params)
            .build()
            .execute(object : BaseCallback<Void?>(Void::class.java) {
                override fun onResponse(result: ObjectResult<Void?>) {
                    if (result.resultCode == 1) {
                        val message = NewFriendMessage.createWillSendMessage(
                            coreManager?.self,
                            509,
                            null,
                            imUser.imId,
                            imUser.name
                        )
                        coreManager?.sendNewFriendMessage(imUser.imId, message)
                        removeblack = message.packetId
                        presenter?.getUserInfo(mineImId,otherImId)
                    } else {
                        if (!TextUtils.isEmpty(result.resultMsg)) {
                            showToast(result.resultMsg)
                        } else {
                            showToast(R.string.net_exception)
                        }
                    }
                }

                override fun onError(call: Call, e: Exception) {
                    dismissPromptDialog()
                    showToast(R.string.tip_remove_black_failed)
                }
            })
    }

    /**
     * Checks the packet against the add, block, unblock and delete IDs in that order. Only the
     * first matching branch runs, and a packet matching none does nothing.
     */
    fun msgSendSuccess(message: NewFriendMessage, packet: String) {
        if (addhaoyouid != null && addhaoyouid == packet) {
            dismissPromptDialog()
            if(isyanzheng == 0){
                showToast(R.string.say_hello_success)

                val friendMsg = ChatMessage()
                friendMsg.content = "等待验证"
                friendMsg.setDoubleTimeSend(TimeUtils.sk_time_current_time_double())
                // The summary text is written as the last chat message of the "10001"
                // conversation; the block and unblock branches do the same.
                FriendDao.getInstance().updateLastChatMessage(mLoginUserId, "10001", friendMsg)
                // Sets the new-friend state code 10 for this user; the direct-pass branch below
                // uses 22 instead.
                NewFriendDao.getInstance().changeNewFriendState(mUser!!.userId, 10)
                ListenerManager.getInstance().notifyNewFriend(mLoginUserId, message, true)
                CardCastUiUpdateUtil.broadcastUpdateUi(this)

            }else if(isyanzheng == 1){
                showToast(R.string.add_friend_success)
                NewFriendDao.getInstance().ascensionNewFriend(message, 2)
                MsgBroadcast.broadcastMsgUiUpdate(MyApplication.getInstance())
                //新的好友的状态和相应的新的'好友消息'的数量
                MsgBroadcast.broadcastMsgNumUpdate(MyApplication.getInstance(), true, 1)

                val friendMsg = ChatMessage()
                friendMsg.content = "已添加好友:" + mUser!!.nickName
                friendMsg.setDoubleTimeSend(TimeUtils.sk_time_current_time_double())
                FriendDao.getInstance().updateLastChatMessage(mLoginUserId, "10001", friendMsg)
                NewFriendDao.getInstance().changeNewFriendState(mUser!!.userId, 22)
                ListenerManager.getInstance().notifyNewFriend(mLoginUserId, message, true)
                CardCastUiUpdateUtil.broadcastUpdateUi(this)
            }
            //需要再次获取本地好友
            mFriend = FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
        } else if (addblackid != null && addblackid == packet) {
            dismissPromptDialog()
            showToast(R.string.add_blacklist_succ)
            // If mFriend was null when the screen opened, it is read again from the local store.
            mFriend = mFriend ?: FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
            // The status is set to -1 both in memory and in the database, using the owner and user
            // of the confirmed message.
            mFriend?.status = -1
            FriendDao.getInstance().updateFriendStatus(message.ownerId, message.userId, -1)
            FriendHelper.addBlacklistExtraOperation(message.ownerId, message.userId)

            val friendMsg = ChatMessage()
            friendMsg.content = "加入黑名单 " + mUser!!.nickName
            friendMsg.setDoubleTimeSend(TimeUtils.sk_time_current_time_double())
            FriendDao.getInstance().updateLastChatMessage(mLoginUserId, "10001", friendMsg)
            CardCastUiUpdateUtil.broadcastUpdateUi(this)
            presenter?.getUserInfo(mineImId,otherImId)
        } else if (removeblack != null && removeblack == packet) {
            dismissPromptDialog()
            showToast(R.string.remove_black_list_success)
            mFriend?.status = 2

            // Restores the new-friend entry with state 2 when the last loaded relation was 1 or
            // -1, and 0 otherwise. This step is skipped when no profile is loaded.
            if (info != null) {
                if (info!!.relation == 1 || info!!.relation == -1) {
                    NewFriendDao.getInstance().ascensionNewFriend(message, 2)
                } else {
                    NewFriendDao.getInstance().ascensionNewFriend(message, 0)
                }
            }
            val friendMsg = ChatMessage()
            // The summary text uses the viewer's own nickname, taken from coreManager.
            friendMsg.content = coreManager!!.self.nickName + "移除"
            friendMsg.setDoubleTimeSend(TimeUtils.sk_time_current_time_double())
            FriendDao.getInstance().updateLastChatMessage(mLoginUserId, "10001", friendMsg)
            NewFriendDao.getInstance().createOrUpdateNewFriend(message)
            CardCastUiUpdateUtil.broadcastUpdateUi(this)
            EventBus.getDefault().post(BlackListEvent(0))
            presenter?.getUserInfo(mineImId,otherImId)
        } else if (deletehaoyou != null && deletehaoyou == packet) {
            dismissPromptDialog()
            showToast(R.string.msg_delete_success)
            // The local friend row was already deleted in deleteFriend; this branch calls
            // removeAttentionOrFriend as well.
            FriendHelper.removeAttentionOrFriend(mLoginUserId, message.userId)
            CardCastUiUpdateUtil.broadcastUpdateUi(this)
            presenter?.getUserInfo(mineImId,otherImId)
        }
    }


    /**
     * Asks for confirmation first. The friend is looked up again at tap time, and if there is no
     * local record the removal only logs an error.
     */
    override fun deleteFriend() {
        //移除好友
        val nrt = NoTitleDialog()
        val bundle = Bundle()
        bundle.putString("text",getString(R.string.sure_remove_friend))
        nrt.arguments = bundle
        nrt.show(supportFragmentManager, "deleteFriend")
        nrt.setRightListener(object : NoTitleDialog.RightListener {
            override fun rightOnClick() {
                //移除好友
                val friend = FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
                if (friend == null) {
                    LogUtil.e(BasicInfoActivity::class.java,"未找到对应的好友")
                    return
                }
                deleteFriend(friend)
            }
        })
    }

    /**
     * After confirmation, the block request runs even when there is no local friend record, but
     * only if a profile has been loaded.
     */
    override fun addBlackList() {
        val tipsPUBDialog = TipsPUBDialog()
        val bundle = Bundle()
        bundle.putString("title",getString(R.string.edu_prompt))  //Hint
        bundle.putString("text",getString(R.string.sure_add_blacklist))
        tipsPUBDialog.arguments = bundle
        tipsPUBDialog.show(supportFragmentManager, "addBlacklist")
        tipsPUBDialog.setRightListener(object :TipsPUBDialog.RightListener{
            override fun rightOnClick() {
                val friend = FriendDao.getInstance().getFriend(mLoginUserId, otherImId)
                info?.let {
                    addBlacklist(friend, it.imId)
                }
            }
        })
    }

    /**
     * A null user from the popup is ignored.
     */
    override fun removeBlackList(user: ImUserInfoBean?) {
        user?.let {
            removeBlack(it)
        }
    }

    /**
     * Null or empty numbers open nothing. Otherwise a BottomDialog offers copy and call, and
     * calling requests CALL_PHONE through XXPermissions before starting ACTION_CALL.
     */
    private fun callTel(tel: String?){
        if (!tel.isNullOrEmpty()){
            val callDialog = BottomDialog()
            callDialog.show(supportFragmentManager, "callDialog")
            callDialog.copyTel = {
                copyText(tel)
            }
            callDialog.callTel = {
                XXPermissions.with(this@BasicInfoActivity)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                            // The call starts only when every requested permission is granted; a
                            // partial grant shows a toast.
                            if (isAll) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_CALL
                                intent.data = Uri.parse("tel:" + tel)
                                startActivity(intent)
                            } else {
                                showToast(R.string.no_call_phone_permissions)
                            }
                        }

                        override fun noPermission(
                            denied: MutableList<String>,
                            quick: Boolean
                        ) {
                            // When quick is true, permissionDialog shows a prompt pointing to the
                            // settings; otherwise only a toast appears.
                            if (quick) {
                                permissionDialog(
                                    supportFragmentManager, context,
                                    getString(R.string.edu_pass_setting, "拨打电话")
                                )
                            } else {
                                showToast(R.string.no_call_phone_permissions)
                            }
                        }
                    })
            }
        }
    }

    /**
     * One span per matched backup number. It draws in the theme color without an underline, and a
     * tap calls the number it holds unless longClick is set.
     */
    inner class TelClickText(private val context: Context) : ClickableSpan() {
        var tel: String? = null
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(R.color.themeColor.getColor(context))
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            if (!longClick) {
                TalkingTools.onEventCount("联系人-用户-拨打备用号码")
                callTel(tel)
            }
            longClick = false
        }
    }

}
