/*
 * Binds a list of friends, each wrapped in a sort model, into RecyclerView rows that show an
 * avatar, name, department text and role badges parsed from JSON. A letter header appears only on
 * the first row of each initial-letter group, found by scanning the adapter's data, so headers
 * depend on the data being grouped by letter. Tapping a row checks the network first, then opens
 * either the file helper screen or a basic-info screen for that friend's user id.
 */
package com.edu.eduapp.function.home.vmsg.contact

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.function.chat.FileHelperActivity
import com.edu.eduapp.function.chat.access.BasicInfoActivity
import com.edu.eduapp.http.bean.RoleListBean
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.utils.sortlist.BaseSortModel
import com.edu.eduapp.xmpp.bean.Friend
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper

import java.util.Locale

class FriendsAdapter(val context: Context) : BaseAdapter<BaseSortModel<Friend>>(context) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_contact_friend, parent, false)
        return ViewHolder(view)
    }


    /**
     * Header choice: with rows whose first letters are A, A, B, B, row 2 has section code 66 and
     * the first row with that code is 2, so it shows "B", while row 3 hides its header.
     */
    override fun bindView(itemHolder: RecyclerView.ViewHolder, bean: BaseSortModel<Friend>, position: Int) {
        if (itemHolder is ViewHolder) {
            val friend = bean.bean
            val holder = itemHolder
            val section = getSectionForPosition(position)
            if (position == getPositionForSection(section)) {
                itemHolder.letter.visibility = View.VISIBLE
                itemHolder.letter.text = bean.firstLetter
            } else {
                itemHolder.letter.visibility = View.GONE
            }
            AvatarHelper.getInstance().displayAvatar(friend.nickName, friend.userId, holder.mIvHead, true)
            holder.mTvName.text = friend.nickName
            holder.mTvInfo.text = friend.depeName
            // Holders are reused, so old badges must be cleared or they would pile up across
            // binds.
            holder.mLlRelation.removeAllViews()
            // Only the final row gets the rounded-bottom background; every other row is reset to
            // the theme color because a reused holder may carry the rounded one.
            if (position + 1 == data.size) {
                itemHolder.itemView.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white)
            } else {
                itemHolder.itemView.setBackgroundColor(getThemeAttrColor(context, R.attr.background_default_layout_color))
            }
            // The role list arrives as a JSON string; a null or empty result adds no badges.
            val objectList = JSON.parseArray(friend.roleList, RoleListBean::class.java)
            if (objectList != null && objectList.isNotEmpty()) {
                RoleUtil.addRole(context, objectList, holder.mLlRelation)
            }
        }
    }


    /**
     * Takes the character code of the first character of firstLetter as it is, so firstLetter must
     * not be empty.
     */
    fun getSectionForPosition(position: Int): Int {
        return data[position].firstLetter[0].code
    }

    /**
     * Linear scan over all rows that returns the first row whose uppercased first letter has this
     * code, or -1 when none matches.
     */
    fun getPositionForSection(section: Int): Int {
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            if (data[i].firstLetter.uppercase(Locale.ROOT)[0].code == section) {
                return i
            }
        }
        return -1
    }


    inner class ViewHolder(itemView: View)  : RecyclerView.ViewHolder(itemView) {

        var mIvHead: ImageView = itemView.findViewById(R.id.iv_head)
        var mTvName: TextView  = itemView.findViewById(R.id.tv_name)
        var mLlRelation: LinearLayout = itemView.findViewById(R.id.ll_relationship)
        var mTvInfo: TextView  = itemView.findViewById(R.id.tv_information)
        var letter: TextView = itemView.findViewById(R.id.letter)

        /**
         * Both the whole row and the badge container share one click path.
         */
        init {
            itemView.setOnClickListener { v -> onClick(v) }
            mLlRelation.setOnClickListener { v -> onClick(v) }
        }

        /**
         * Without a network it hands off to NetworkUtils.intent and returns before reading the
         * clicked row.
         */
        fun onClick(view: View) {
            if (!NetworkUtils.isNet(context)) {
                NetworkUtils.intent(context)
                return
            }
            // This one fixed user id opens the file helper screen instead of the info screen.
            if (data[adapterPosition].bean.userId == "30001") {
                intent(context, FileHelperActivity::class.java)
            } else {
                val intent = Intent(context, BasicInfoActivity::class.java)
                intent.putExtra("otherImId", data[adapterPosition].bean.userId)
                context.startActivity(intent)
            }
        }

    }
}
