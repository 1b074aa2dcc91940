/*
 * Handles the confirm action on the member-selection screen. It reads the selection count, the
 * selected people and departments, and the mode from CommonPersist. It then does one of three
 * things: it opens CreateConfirmActivity to create a group; it calls the server's inviteMember for
 * an existing room; or, when the room needs owner approval and the user is not the creator, it
 * asks for a reason and sends an approval request to the creator as a chat message. Callers must
 * set the public fields before calling commitGroup. A successful invite posts InviteEvent and
 * finishes the activity.
 */
package com.edu.eduapp.function.home.vmsg.org

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.dialog.InviteReasonDialog
import com.edu.eduapp.event.InviteEvent
import com.edu.eduapp.event.RefreshRoom
import com.edu.eduapp.function.chat.create.CreateConfirmActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.CreateGroupBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.common.CommonPersist
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import com.edu.eduapp.xmpp.util.JsonUtils
import com.edu.eduapp.xmpp.util.PreferenceUtils
import com.edu.eduapp.xmpp.util.TimeUtils
import com.edu.eduapp.xmpp.xmpp.ListenerManager

import java.util.UUID

import org.greenrobot.eventbus.EventBus

/**
 * Holds no selection state of its own; everything selected is read from CommonPersist at the
 * moment of the call.
 */
class GroupPresenter(private var context: Activity){
    /**
     * Needed only on the approval-request path, where it is dereferenced with !!.
     */
    var coreManager: CoreManager? = null
    /**
     * Ties the inviteMember request to this owner's lifecycle through autoDispose.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var mLoginImId: String? = null
    var mLoginName: String? = null
    var creator: String? = null
    /**
     * Names the per-room approval preference and keys the local copy of the approval request.
     */
    var roomJid: String? = null
    /**
     * Sent as the room id in inviteMember; must be non-null there.
     */
    var roomId: String? = null
    /**
     * Called with true before the server request and with false on success or failure; if unset,
     * no loading indicator is shown.
     */
    private var showDialog: ((Boolean)->Unit)? = null

    fun setShowDialog(showDialog: (Boolean)->Unit){
        this.showDialog = showDialog
    }

    fun commitGroup(manager: FragmentManager){
        // 1是创建群 2是邀请好友
        if (CommonPersist.getSelectNumber() > 2000) {
            ToastUtil.show(R.string.person_num_is_max)
            return
        }
        if (CommonPersist.getSelectNumber() == 0){
            ToastUtil.show(R.string.please_choose_invite)
            return
        }

        // Status values other than 1 and 2 do nothing.
        when(CommonPersist.getStatus()){
            1-> {
                // 开始创建群
                // 如果未选择成员,提示选择成员
                if (CommonPersist.getSelectNumber() == 0){
                    ToastUtil.show(R.string.please_choose_select_number)
                } else {
                    val intent = Intent()
                    // Started without extras; the new screen relies on the selection still held in
                    // CommonPersist, and this activity stays open.
                    intent.setClass(context, CreateConfirmActivity::class.java)
                    context.startActivity(intent)
                }
            }
            2->{
                // 确实是否要邀请谁
                if (CommonPersist.getSelectNumber() == 0){
                    ToastUtil.show(R.string.please_choose_invite)
                    return
                }
                // The key is the flag name followed by roomJid, so each room has its own setting;
                // if it was never stored, false is used and the invite goes straight through.
                val isAuth = PreferenceUtils.getBoolean(context, "is_need_owner_allow_normal_invite_friend"+roomJid, false)
                // The creator always invites directly whatever the flag says; with Kotlin ==, if
                // both values are null they also count as equal.
                if (creator == (mLoginImId)){
                    inviteFriend()
                } else{
                    if (isAuth){
                        showReasonDialog(context, manager)
                    } else{
                        inviteFriend()
                    }
                }
            }
        }
    }

    private fun showReasonDialog(context: Context, manager: FragmentManager){
        val dialog = InviteReasonDialog()
        val bundle = Bundle()
        bundle.putString("text", context.getString(R.string.input_invite_reason))
        dialog.arguments = bundle
        dialog.setListener(object : InviteReasonDialog.OnOperaClickListener{
            override fun onClicked(view: View, input: EditText) {
                // With an empty reason the dialog stays open and shows a toast. The dialog is
                // dismissed before the message is sent.
                when(view.id){
                    R.id.define->{
                        val text = input.text.toString()
                        if (TextUtils.isEmpty(text)){
                            ToastUtil.show(R.string.please_input_reason)
                            return
                        } else{
                            dialog.dismiss()
                            sendInviteMsg(text)
                        }
                    }
                }
                if (view.id == R.id.cancel){
                    dialog.dismiss()
                }
            }

        })
        // Shown under the tag "invite_activity" in the given FragmentManager.
        dialog.show(manager, "invite_activity")
    }

    /** 发送入群审核消息 */
    private fun sendInviteMsg(reason: String){
        // Joins the selected ids with commas and drops the trailing comma, so ["a","b"] becomes
        // "a,b"; an empty selection gives "".
        val builder = StringBuilder()
        val deptBuilder = StringBuilder()
        val deptNameBuilder = StringBuilder()
        for (name in CommonPersist.selectPeople){
            builder.append(name).append(",")
        }
        if (!TextUtils.isEmpty(builder)){
            builder.deleteCharAt(builder.length-1)
        }
        // Department ids and names are joined in the same loop, so position n in both lists is the
        // same department.
        for (dept in CommonPersist.selectDepts){
            deptBuilder.append(dept.deptId).append(",")
            deptNameBuilder.append(dept.deptName).append(",")
        }
        if (!TextUtils.isEmpty(deptBuilder)){
            deptBuilder.deleteCharAt(deptBuilder.length-1)
        }
        if (!TextUtils.isEmpty(deptNameBuilder)){
            deptNameBuilder.deleteCharAt(deptNameBuilder.length-1)
        }

        val chatMessage = ChatMessage()
        // 此处为审核入群邀请
        chatMessage.type = 916
        chatMessage.fromUserId = mLoginImId
        chatMessage.toUserId = creator
        chatMessage.fromUserName = mLoginName
        chatMessage.isEncrypt = 0
        // Passed to the JSON builder as an empty at-user value.
        var at_user_id: String? = ""
        // 构造object
        chatMessage.objectId = JsonUtils.initJsonContent(builder.toString(), at_user_id, roomJid, "0", reason, deptNameBuilder.toString(), deptBuilder.toString())
        chatMessage.doubleTimeSend = TimeUtils.sk_time_current_time_double()
        // A random UUID with its hyphens removed, giving 32 hex characters.
        chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")

        // Sent to the creator's user id, not to the room.
        coreManager!!.sendChatMessage(creator,chatMessage)

        //        保存到面板聊天背景
        val msg = chatMessage.clone(false)
        // 将其变为文字消息,便于展示
        msg.type = 10
        msg.content = context.getString(R.string.tip_send_reason_success)
        // The request has already been sent at this point. The save decides only whether the user
        // sees success or failure; on success, listeners are notified so open chat screens show
        // the tip in the room conversation.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginImId, roomJid, msg)) {
            ListenerManager.getInstance().notifyNewMesssage(mLoginImId, roomJid, msg, true)
            ToastUtil.show(R.string.invite_success)
            // 使用eventBus告知群成员界面刷新数据
            val event = InviteEvent()
            event.inviteStatus = 1
            EventBus.getDefault().post(event)
            context.finish()
        } else {
            ToastUtil.show(R.string.invite_fail)
            LogUtil.e(javaClass, "保存消息失败!")
        }
    }

    /**
     * Unlike sendInviteMsg, sends only department ids and no department names.
     */
    private fun inviteFriend(){
        val builder = StringBuilder()
        val deptBuilder = StringBuilder()
        for (name in CommonPersist.selectPeople){
            builder.append(name).append(",")
        }
        if (!TextUtils.isEmpty(builder)){
            builder.deleteCharAt(builder.length-1)
        }
        for (dept in CommonPersist.selectDepts){
            deptBuilder.append(dept.deptId).append(",")
        }
        if (!TextUtils.isEmpty(deptBuilder)){
            deptBuilder.deleteCharAt(deptBuilder.length-1)
        }

        val map = hashMapOf<String,Any>()
        map["userImId"] = builder.toString()
        map["dept"] = deptBuilder.toString()
        // Throws if roomId or mLoginImId was not set before commitGroup.
        map["roomId"] = roomId!!
        map["imId"] = mLoginImId!!

        showDialog?.invoke(true)
        HttpHelper.getInstance().inviteMember(map, LanguageUtil.getLanguage(context)).compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<CreateGroupBean>>() {
                override fun onSuccess(result: Result<CreateGroupBean>) {
                    showDialog?.invoke(false)
                    // Only status 1000 counts as success: it posts InviteEvent and RefreshRoom,
                    // then finishes. Any other status shows the server message and keeps the
                    // screen open.
                    if (result.status == 1000) {
                        ToastUtil.show(R.string.invite_success)
                        // 使用eventBus告知群成员界面刷新数据
                        val event = InviteEvent()
                        event.inviteStatus = 1
                        EventBus.getDefault().post(event)
                        EventBus.getDefault().post(RefreshRoom())
                        context.finish()
                    } else{
                        ToastUtil.show(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.show(msg)
                    showDialog?.invoke(false)
                }

            })
    }
}
