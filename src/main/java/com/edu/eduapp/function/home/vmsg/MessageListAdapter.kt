package com.edu.eduapp.function.home.vmsg

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.adapter.EmptyViewHolder
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.base.custom.BaseBean
import com.edu.eduapp.databinding.ItemMessageListBinding
import com.edu.eduapp.function.home.AdapterListener
import com.edu.eduapp.http.bean.GroupRoomBean
import com.edu.eduapp.koltin.extend.setRadiusBackground
import com.edu.eduapp.utils.CommonUtil
import com.edu.eduapp.utils.HtmlUtils
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.google.gson.Gson

class MessageListAdapter(
    val context: Context,
    var loginUserId: String,

    ) : BaseAdapter<BaseBean>(context) {

    companion object {
        /**
         * Used both as view types and as the dataType that setError gives its single error row.
         */
        private const val IM_ERROR = 1
        private const val NET_ERROR = 2
    }

    var listener: AdapterListener? = null
    /**
     * Position of the row whose swipe menu was last opened; -1 until any row has been swiped.
     */
    var swipePosition: Int = -1

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than the two error types gets the normal message row.
        val holder: RecyclerView.ViewHolder = if (viewType == IM_ERROR) {
            val itemView = inflater.inflate(R.layout.fragment_message_error, parent, false)
            IMERRORHolder(itemView)
        } else if (viewType == NET_ERROR) {
            val itemView = inflater.inflate(R.layout.item_message_list_header_no_net, parent, false)
            EmptyViewHolder(itemView)
        } else {
            val binding = ItemMessageListBinding.inflate(inflater, parent, false)
            MessageListViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(
        itemHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the whole row is rebound through the base adapter.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(itemHolder, position, payloads)
        } else {
            // The "swipe" payload only closes the swipe menu and skips a full rebind; other
            // payloads are ignored.
            if (itemHolder is MessageListViewHolder && payloads[0].toString() == "swipe") itemHolder.bind.swipeLayout.close()
        }
    }

    override fun initData(listData: MutableList<out BaseBean>?) {
        // Both null and empty input leave one placeholder row with dataType -1000, so the list is
        // never empty. Only the empty case sets the white rounded background.
        data.clear()

        if (listData == null) {
            val bean = Friend()
            bean.dataType = -1000
            data.add(bean)
        } else {
            if (listData.isEmpty()) {
                val bean = Friend()
                bean.dataType = -1000
                bean.layoutBackground = R.drawable.rounded_corners_background_8_white
                data.add(bean)
            } else {
                // Every element must be a Friend, because bindView casts each bean to Friend.
                @Suppress("UNCHECKED_CAST")
                data.addAll(listData as Collection<Friend>)
            }
        }

        notifyDataSetChanged()
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: BaseBean, position: Int) {
        bindView(holder, (bean as Friend), position)
    }

    fun bindView(holder: RecyclerView.ViewHolder, bean: Friend, position: Int) {
        if (holder is MessageListViewHolder) {
            holder.bindData(bean)
        } else if (holder is IMERRORHolder) {
            holder.tipMsg?.text = bean.describe
        }
    }

    fun setAdapter(listener: AdapterListener?) {
        this.listener = listener
    }

    inner class MessageListViewHolder(val bind: ItemMessageListBinding) :
        RecyclerView.ViewHolder(bind.root),
        View.OnClickListener {

        init {
            bind.flMsgItem.setOnClickListener(this)
            bind.tvMsgTop.setOnClickListener(this)
            bind.tvMsgDelete.setOnClickListener(this)
            bind.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
                override fun onStartOpen(layout: SwipeLayout) {
                    // Closes the previously opened row through the "swipe" payload before this row
                    // becomes swipePosition, so only one menu stays open.
                    notifyItemChanged(swipePosition, "swipe")
                    super.onStartOpen(layout)
                    swipePosition = adapterPosition
                }
            })
        }

        override fun onClick(view: View) {
            try {
                // Without a listener, a click shows the data error toast and does nothing else.
                if (listener == null) {
                    ToastUtil.show(R.string.data_exception)
                    return
                }
                when (view.id) {
                    R.id.fl_msg_item -> listener?.intentChat(adapterPosition)
                    R.id.tv_msg_top -> {
                        // The menu is closed before the listener acts, so the row is not left open
                        // after pinning or deleting.
                        bind.swipeLayout.close()
                        listener?.isTop(adapterPosition)
                    }

                    R.id.tv_msg_delete -> {
                        bind.swipeLayout.close()
                        listener?.deleteItem(adapterPosition)
                    }
                }

            } catch (e: Exception) {
                ToastUtil.show(R.string.data_exception)
                e.printStackTrace()
            }
        }

        fun bindData(friend: Friend) {
            try {
                // For status 100, nickName holds GroupRoomBean JSON. The title shows the other
                // side: tousername when the login user is userid, otherwise username.
                if (friend.status != 100) {
                    bind.tvMsgNickName.text = if (TextUtils.isEmpty(friend.remarkName)) {
                        friend.nickName
                    } else {
                        friend.remarkName
                    }
                } else {
                    try {
                        val groupRoomBean = Gson().fromJson(
                            friend.nickName,
                            GroupRoomBean::class.java
                        )
                        if (loginUserId == groupRoomBean.userid) {
                            bind.tvMsgNickName.text =
                                context.getString(R.string.edu_alumni_comefrom) + groupRoomBean.tousername
                        } else {
                            bind.tvMsgNickName.text =
                                context.getString(R.string.edu_alumni_comefrom) + groupRoomBean.username
                        }

                    } catch (e: Exception) {
                        try {
                            bind.tvMsgNickName.text = if (TextUtils.isEmpty(friend.remarkName)) {
                                friend.nickName
                            } else {
                                friend.remarkName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                bind.tvMsgTime.text = TimeUtil.getFriendlyTimeDesc(friend.timeSend)
                val unReadNum = CommonUtil.getUnReadNum(friend.unReadNum)
                // INVISIBLE rather than GONE keeps the row layout the same whether or not a count
                // is shown.
                bind.tvMsgNum.apply { visibility = if (TextUtils.isEmpty(unReadNum)) View.INVISIBLE else View.VISIBLE }.text = unReadNum
    
                if (friend.roomFlag == 0) {
                    if (friend.status == 8) {
                        bind.imgMsgType.visibility = View.VISIBLE
                        when (friend.mpType) {
                            3 -> bind.imgMsgType.setImageResource(R.drawable.edu_subscribe1)
                            4 -> bind.imgMsgType.setImageResource(R.drawable.edu_subscribe2)
                            5 -> bind.imgMsgType.setImageResource(R.drawable.edu_subscribe)
                        }
                        AvatarHelper.getInstance().subscribeAvatar(friend.userId, bind.imgMsgHead)
                    } else {
                        AvatarHelper.getInstance().displayAvatar(friend.nickName, friend.userId, bind.imgMsgHead, true)
                        bind.imgMsgType.visibility = View.INVISIBLE
                    }
    
                } else {
                    bind.imgMsgType.visibility = View.INVISIBLE
                    AvatarHelper.getInstance().displayAvatar("", friend, bind.imgMsgHead)
                }
                bind.imgMsgCloseNotify.visibility = if (friend.offlineNoPushMsg == 1) View.VISIBLE else View.INVISIBLE
                bind.imgMsgTop.visibility = if (friend.topTime != 0L) View.VISIBLE else View.INVISIBLE
                // Swipe settings are applied on every bind because holders are recycled between
                // rows.
                bind.swipeLayout.apply {
                    isRightSwipeEnabled = true
                    isLeftSwipeEnabled = false
                    isBottomSwipeEnabled = false
                    isTopSwipeEnabled = false
                    showMode = SwipeLayout.ShowMode.PullOut
                }.addDrag(SwipeLayout.DragEdge.Left, bind.swipeMoreLayout)
                bind.tvMsgTop.text = if (friend.topTime == 0L) context.getString(R.string.msg_top) else context.getString(R.string.msg_cancel_top)
                bind.tips.visibility = View.GONE
                var message = ""
                if (friend.type == 1) {
                    val content: String = friend.content
                    if (TextUtils.isEmpty(content)) {
                        LogUtil.d(javaClass, "草稿消息为空>>>>>>>>>>>>>>>")
                    } else {
                        // "&8824" 标记草稿消息，"&#12288" 的内容不显示
                        if (content.contains("&8824", false)) {
                            // Only the first marker is removed, and the draft label is shown.
                            message = Regex("&8824").replaceFirst(content, "")
                            bind.tips.visibility = View.VISIBLE
                            bind.tips.text = context.getString(R.string.draft)
                        } else if (!content.contains("&#12288", false)) {
                            message = content
                        }
                        bind.tvMsgLastContent.text = HtmlUtils.addSmileysToMessage( ChatMessage.getSimpleContent(context, friend.type, message), false)
                    }
                } else {
                    bind.tvMsgLastContent.text = HtmlUtils.addSmileysToMessage( ChatMessage.getSimpleContent(context, friend.type, friend.content), false)
                }
                // The background depends on the list size and this row's position, so it can
                // change as rows are added or removed.
                bind.flMsgItem.setRadiusBackground(data.size, adapterPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * Shows the message from setError in its tips view.
     */
    class IMERRORHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tipMsg: TextView? = null

        init {
            tipMsg = itemView.findViewById<TextView>(R.id.tips)
        }
    }


    fun setError(msg: String) {
        data.clear()
        val bean = Friend()
        bean.dataType = IM_ERROR
        bean.describe = msg
        data.add(bean)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a bad position or a non-Friend row. getPositionFriend throws in those
     * cases.
     */
    fun getData(position: Int): Friend? {
        return try {
            data[position] as Friend
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPositionFriend(position: Int): Friend {
        return data[position] as Friend
    }

    fun delete(position: Int) {
        val friend = data[position] as Friend
        // For a one-to-one chat the message table is dropped as well. Rooms only have their
        // conversation entry reset.
        if (friend.roomFlag == 0) {
            //重置会话列表
            FriendDao.getInstance().resetFriendMessage(loginUserId, friend.userId)
            // 删除消息表
            ChatMessageDao.getInstance().deleteMessageTable(loginUserId, friend.userId)
        } else {
            FriendDao.getInstance().resetFriendMessage(loginUserId, friend.userId)
        }
        // The unread count is broadcast as a decrease before the row is removed, so the total
        // badge stays in step.
        if (friend.unReadNum > 0) {
            MsgBroadcast.broadcastMsgNumUpdate(context, false, friend.unReadNum)
        }
        data.removeAt(position)
        // Removing the last row swaps in the placeholder instead of leaving the list empty.
        if (data.isEmpty()){
            clearView()
        }else{
            notifyItemRemoved(position)
        }
    }

    /**
     * Resets the conversation and keeps the message table, for rooms and one-to-one chats alike.
     */
    fun deleteFile(position: Int) {

        val friend = data[position] as Friend
        FriendDao.getInstance().resetFriendMessage(loginUserId, friend.userId)
        if (friend.unReadNum > 0) {
            MsgBroadcast.broadcastMsgNumUpdate(context, false, friend.unReadNum)
        }
        data.removeAt(position)
        if (data.isEmpty()){
            clearView()
        }else{
            notifyItemRemoved(position)
        }
    }

    private fun clearView() {
        data.clear()
        val bean = Friend()
        bean.dataType = -1000
        bean.layoutBackground = R.drawable.rounded_corners_background_8_white
        data.add(bean)
        notifyDataSetChanged()
    }

    fun updateUnReadNum(updateFriend: Friend) {

        // The loop does not stop at the first match, so every row with this userId is replaced.
        for (i in 0 until data.size) {
            if (TextUtils.equals((data[i] as Friend).userId, updateFriend.userId)) {
                data[i] = updateFriend
                notifyItemChanged(i)
            }
        }
    }
}
