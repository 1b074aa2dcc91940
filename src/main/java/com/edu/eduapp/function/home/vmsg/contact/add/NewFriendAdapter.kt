/*
 * Shows friend-request messages in a list. The adapter keeps a list of NewFriendMessage, builds
 * one holder per row from item_new_friend, and passes each non-null item to that holder's setData.
 * The holder fills in the name, time and avatar. It then uses the message state to choose the info
 * text, its colour, and whether the agree and ignore buttons show. Taps on the avatar or either
 * button go to the listener set through setListener, along with the row's adapter position, so the
 * caller tells the buttons apart by the view it receives.
 */
package com.edu.eduapp.function.home.vmsg.contact.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.function.chat.listener.OnItemChildClickListener
import com.edu.eduapp.koltin.extend.getResourcesColor
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper

class NewFriendAdapter(context: Context) : BaseAdapter<NewFriendMessage>(context) {

    private var listener: OnItemChildClickListener? = null

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewFriendViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_friend, parent, false)
        )
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: NewFriendMessage?, position: Int) {
        // Rows whose holder is of another type, or whose item is null, are left unbound.
        if (holder is NewFriendViewHolder && bean != null) {
            holder.setData(bean)
        }
    }

    /**
     * Replaces the whole list and redraws every row with no diffing, so pass it the full current
     * list each time.
     */
    fun setData(data: List<NewFriendMessage>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemChildClickListener?) {
        this.listener = listener
    }

    inner class NewFriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val context = itemView.context
        var mIvHead: ImageView = itemView.findViewById(R.id.iv_head)
        private val mTvName: TextView = itemView.findViewById(R.id.tv_name)
        private val mTvInfo: TextView = itemView.findViewById(R.id.tv_information)
        private val mTvTime: TextView = itemView.findViewById(R.id.tv_time)
        var mBtnAgree: Button = itemView.findViewById(R.id.btn_agree)
        var ignore: Button = itemView.findViewById(R.id.btn_ignore)

        /**
         * The holder itself is the one click listener for all three views, and onClick forwards
         * whichever view was tapped.
         */
        init {
            mIvHead.setOnClickListener(this)
            mBtnAgree.setOnClickListener(this)
            ignore.setOnClickListener(this)
        }

        fun setData(data: NewFriendMessage) {
            // Holders are reused, so both buttons and the info colour are reset here before the
            // state turns them back on; otherwise a row could keep buttons from an earlier item.
            mBtnAgree.visibility = View.GONE
            ignore.visibility = View.GONE
            mTvTime.text = TimeUtil.getFriendlyTimeDesc(data.timeSend)
            mTvName.text = data.nickName
            AvatarHelper.getInstance().displayAvatar(data.nickName, data.userId, mIvHead, true)
            mTvInfo.setTextColor(context.getResourcesColor(R.color.edu_default_text_gary_color_1))
            // The info line is derived from the message state
            when (data.state) {
                // Only state 11 shows the agree and ignore buttons, with the sender's nickname
                // followed by the want_to_add_you string.
                11 -> {
                    mBtnAgree.visibility = View.VISIBLE
                    ignore.visibility = View.VISIBLE
                    mTvInfo.text =
                        data.nickName + context.getString(R.string.want_to_add_you)
                }

                12, 13 -> {
                    mTvInfo.text = context.getString(R.string.is_friend)
                }

                16 -> {
                    mTvInfo.text =
                        context.getString(R.string.cancel_attention) + data.nickName
                }

                // State 10 is the only case that recolours the info text, using the button colour
                // in place of the grey set above.
                10 -> {
                    mTvInfo.text = context.getString(R.string.wait_confirm)
                    mTvInfo.setTextColor(context.getResourcesColor(R.color.edu_default_button_color))
                }
                22 -> {
                    mTvInfo.text = context.getString(
                        R.string.attention_public_num_success,
                        data.nickName
                    )
                }
            }
        }

        /**
         * Sends the tapped view and the row's current adapter position; nothing happens if no
         * listener is set.
         */
        override fun onClick(v: View) {
            listener?.onItemChildClick(v, adapterPosition)
        }
    }
}
