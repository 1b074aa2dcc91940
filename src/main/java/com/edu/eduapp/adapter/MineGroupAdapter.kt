/*
 * Shows a list of group Friend entries as rows with an avatar, a name and a member count.
 * onCreateView inflates a row, and its holder caches the three views and reports clicks to
 * itemClickListener with the row position. bindView fills the views from data and picks a
 * background from groupType and the row's place in the list.
 */
package com.edu.eduapp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.function.chat.listener.OnItemClickListener
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.koltin.extend.setRadiusBackground
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper

class MineGroupAdapter(private val context: Context) : BaseAdapter<Friend>(context) {

    var itemClickListener: OnItemClickListener? = null

    /**
     * Zero selects the plain style, where only the last row gets rounded bottom corners; any other
     * value hands the background to setRadiusBackground with the list size and position.
     */
    var groupType = 0

    fun getItem(position: Int) = data[position] as Friend

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.public_item_friend_model, parent, false)
        return MineGroupViewHolder(view)
    }

    override fun bindView(itemHolder: RecyclerView.ViewHolder, bean: Friend?, position: Int) {
        if (itemHolder is MineGroupViewHolder) {

            val bean = data[position]

            AvatarHelper.getInstance().displayAvatar(CoreManager.requireSelf(context).userId, bean, itemHolder.mIvHead)


            // The remark name wins when it is non-empty, so a blank remark falls back to the
            // nickname.
            itemHolder.mTvName.text = if (!TextUtils.isEmpty(bean.remarkName)) bean.remarkName else bean.nickName
            itemHolder.mTvInfo.text = context.getString(R.string.room_group_num,bean.roomNum)


            itemHolder.itemView.tag = bean

            if (groupType != 0){
                itemHolder.itemView.setRadiusBackground(data.size, position)
            }else{
                // With 3 rows, position 2 gives 2 + 1 == 3, so only that row gets the
                // bottom-rounded white drawable; rows 0 and 1 get the theme's layout colour.
                if (position + 1 == data.size){
                    itemHolder.itemView.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white)
                }else{
                    itemHolder.itemView.setBackgroundColor(context.getThemeAttrColor(R.attr.background_default_layout_color))
                }
            }

        }
    }


    inner class MineGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var mIvHead: ImageView
        lateinit var mTvName: TextView
        lateinit var mTvInfo: TextView

        init {
            mIvHead = itemView.findViewById(R.id.iv_head)
            mTvName = itemView.findViewById(R.id.tv_name)
            mTvInfo = itemView.findViewById(R.id.tv_information)


            // adapterPosition is read at click time, not bind time; when no listener is set,
            // clicks are dropped.
            itemView.setOnClickListener { view ->
                itemClickListener?.onItemClick(view, adapterPosition)
            }
        }

    }
}
