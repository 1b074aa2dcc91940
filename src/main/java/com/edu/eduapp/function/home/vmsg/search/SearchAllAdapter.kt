/*
 * Shows one list of search results that mixes section headers, result rows, a scope picker, an
 * empty-result row and footers, and opens the matching screen when a row is tapped. onCreateView
 * maps the companion constants to holder kinds, and any other view type gets a ContentHolder.
 * Header and content rows decide what to show and where to go by comparing the bean's modelTitle
 * with localized string resources, so a bean's modelTitle must match one of those strings exactly.
 * The keyword set through setKeyWord is shared by every holder: it is highlighted in names and
 * message text, and header taps pass it on as searchText.
 */
package com.edu.eduapp.function.home.vmsg.search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.adapter.EmptyHolderSearch
import com.edu.eduapp.adapter.EmptyViewHolder
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemSearchChatBinding
import com.edu.eduapp.databinding.ItemSearchHeaderTitleBinding
import com.edu.eduapp.databinding.MsgSearchSelectLayoutBinding
import com.edu.eduapp.function.chat.ChatActivity
import com.edu.eduapp.function.chat.FileHelperActivity
import com.edu.eduapp.function.chat.MucChatActivity
import com.edu.eduapp.function.chat.access.BasicInfoActivity
import com.edu.eduapp.function.home.alumni.MpUtil
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumInfoActivity
import com.edu.eduapp.http.bean.GroupRoomBean
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toHtml
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.db.dao.FriendDao
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.google.gson.Gson

class SearchAllAdapter(val context: Context) : BaseAdapter<SearchBean>(context) {
    /**
     * Read once, when the adapter is built; setChat compares it with a parsed GroupRoomBean.userid
     * to decide which side's name to show.
     */
    var myImId: String = UserSPUtil.getString(context, "imAccount")
    private var keyWord = ""
    var searchType = "searchAll"
    /**
     * A null keyword becomes "" so the string concatenation and replace calls in the holders
     * always get a non-null String.
     */
    fun setKeyWord(keyWord: String?) {
        if (keyWord != null)
            this.keyWord = keyWord
        else
            this.keyWord = ""
    }

    /**
     * View type codes for onCreateView; setSearchNoData and setSelect store SELECT_NO and SELECT
     * in a bean's dataType.
     */
    companion object {
        const val HEADER_TITLE = 1
        const val FOOTER = 2
        const val SELECT = 3
        const val SELECT_NO = 4
        const val SELECT_NO_MORE = 5
    }

    /**
     * Replaces every result with one placeholder bean, and the full refresh redraws the list as a
     * single empty-result row.
     */
    fun setSearchNoData() {
        data.clear()
        var bean = SearchBean()
        bean.dataType = SELECT_NO

        data.add(bean)
        notifyDataSetChanged()
    }

    /**
     * Replaces every result with one row that offers the chat, contact and public-number search
     * scopes.
     */
    fun setSelect() {
        data.clear()
        var bean = SearchBean()
        bean.dataType = SELECT

        data.add(bean)
        notifyDataSetChanged()
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TITLE -> {
                HeaderHolder(ItemSearchHeaderTitleBinding.inflate(inflater, parent, false))
            }
            SELECT -> {
                SelectHolder(MsgSearchSelectLayoutBinding.inflate(inflater, parent, false))
            }
            // FOOTER and SELECT_NO_MORE rows are static layouts in a plain EmptyViewHolder, and
            // bindView binds nothing to them.
            FOOTER -> {
                EmptyViewHolder(inflater.inflate(R.layout.item_search_footer_layout, parent, false))
            }
            SELECT_NO_MORE -> {
                EmptyViewHolder(inflater.inflate(R.layout.item_search_footer_no_more_layout, parent, false))
            }
            SELECT_NO -> {
                EmptyHolderSearch(
                        inflater.inflate(R.layout.empty_no_data_search_alumni_layout, parent, false))
            }
            else -> {
                ContentHolder(ItemSearchChatBinding.inflate(inflater, parent, false))
            }

        }
    }

    /**
     * Holders other than header, content and empty-result rows are left as inflated, and a null
     * bean only affects the holders that use it.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, bean: SearchBean?, position: Int) {
        if (holder is HeaderHolder) {
            holder.bindData(bean)
        } else if (holder is ContentHolder) {
            holder.bindData(bean)
        } else if (holder is EmptyHolderSearch) {
            // The keyword is wrapped in a font tag, and toHtml renders it, so keyWord "abc" shows
            // abc in blue inside the no-results sentence.
            var s = "“<font color=#008BFF>" + keyWord +"</font>“"
            holder.tip.text = "没有找到与${s}相关结果".toHtml()
        }
    }

    inner class SelectHolder(bind: MsgSearchSelectLayoutBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.chat.setOnClickListener { onClick(it) }
            bind.contact.setOnClickListener { onClick(it) }
            bind.subNumber.setOnClickListener { onClick(it) }
        }

        /**
         * Each scope button starts MsgSearchActivity with its own searchType: chat gives
         * "searchChat", contact gives "searchPeople" and subNumber gives "searchNum". Only
         * searchType is put on this intent.
         */
        fun onClick(view: View) {
            val intent = Intent(context, MsgSearchActivity::class.java)
            when (view.id) {
                R.id.chat -> {
                    intent.putExtra("searchType", "searchChat")
                }

                R.id.contact -> {
                    intent.putExtra("searchType", "searchPeople")
                }
                R.id.subNumber -> {
                    intent.putExtra("searchType", "searchNum")
                }

            }
            context.startActivity(intent)
        }
    }

    inner class HeaderHolder(val bind: ItemSearchHeaderTitleBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.lookMore.setOnClickListener { onClick(it) }
        }

        /**
         * searchText always carries the current keyword, and searchType is added only when the
         * header's modelTitle matches one of the five section strings.
         */
        fun onClick(view: View) {
            val intent = Intent(context, MsgSearchActivity::class.java)
            intent.putExtra("searchText", keyWord)
            when (view.id) {
                R.id.lookMore -> {
                    // adapterPosition is used directly as an index into data, so a header's
                    // position in the list must equal its index in data.
                    val bean = data[adapterPosition]
                    val modelTitle = bean.modelTitle
                    // For example, a header titled with R.string.group_chat opens
                    // MsgSearchActivity with searchType "searchChatGroup" and the keyword as
                    // searchText.
                    if (modelTitle == context.getString(R.string.single_chat)) {
                        intent.putExtra("searchType", "searchChatPeople")
                    } else if (modelTitle == context.getString(R.string.group_chat)) {
                        intent.putExtra("searchType", "searchChatGroup")
                    } else if (modelTitle == context.getString(R.string.public_num_chat)) {
                        intent.putExtra("searchType", "searchChatNum")
                    } else if (modelTitle == context.getString(R.string.edu_user_contact)) {
                        intent.putExtra("searchType", "searchPeople")
                    } else if (modelTitle == context.getString(R.string.edu_public_num)) {
                        intent.putExtra("searchType", "searchNum")
                    }
                }
            }
            context.startActivity(intent)
        }

        fun bindData(bean: SearchBean?) {
            bean?.apply {

                bind.itemTitle.text = modelTitle
                // "Look more" is shown only for sections flagged isMoreInfo, and it is hidden
                // otherwise because holders are reused.
                if (isMoreInfo) {
                    bind.lookMore.visibility = View.VISIBLE
                } else {
                    bind.lookMore.visibility = View.GONE
                }

            }

        }
    }

    inner class ContentHolder(val bind: ItemSearchChatBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            itemView.setOnClickListener { onClick(it) }
        }

        /**
         * Binds one result row in a different way for each of the five section titles.
         */
        fun bindData(bean: SearchBean?) {
            bean?.apply {
                // Reset first because holders are recycled, so a row that last showed a
                // public-number chat does not keep its type icon or content area.
                bind.imgMsgType.visibility = View.GONE
                bind.contentLayout.visibility = View.GONE
                // A modelTitle that matches no branch leaves the row with only the reset
                // visibility.
                when (modelTitle) {

                    context.getString(R.string.single_chat) -> {
                        setChat(bind, bean)
                        AvatarHelper.getInstance().displayAvatar("", bean.im, bind.imgMsgHead, true)
                    }
                    context.getString(R.string.group_chat) -> {
                        setChat(bind, bean)
                        GlideUtil.groupCircle(bind.imgMsgHead, context, AvatarHelper.getGroupAvatarUrl(bean.im, true))
                    }
                    context.getString(R.string.public_num_chat) -> {
                        setChat(bind, bean)
                        AvatarHelper.getInstance().subscribeAvatar(bean.im, bind.imgMsgHead)
                        bind.imgMsgType.visibility = View.VISIBLE
                        // MpUtil.getMpType turns the bean's mpType into the drawable resource for
                        // the small type icon.
                        bind.imgMsgType.setImageResource(MpUtil.getMpType(bean.mpType))
                    }
                    context.getString(R.string.edu_user_contact) -> {
                        // replace with ignoreCase false is case-sensitive, so name "Tom Li" with
                        // keyword "Li" becomes "Tom <font color=#008BFF>Li</font>", while keyword
                        // "li" highlights nothing.
                        bind.tvMsgNickName.text = name.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>", false).toHtml()
                        // The content area stays hidden when the contact has no content text.
                        if (!TextUtils.isEmpty(content)) {
                            bind.contentLayout.visibility = View.VISIBLE
                            bind.tvMsgLastContent.text = content
                        }

                        AvatarHelper.getInstance().displayAvatar("", bean.im, bind.imgMsgHead, true)
                    }
                    context.getString(R.string.edu_public_num) -> {
                        bind.tvMsgNickName.text = name.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>", false).toHtml()
                        AvatarHelper.getInstance().subscribeAvatar(bean.im, bind.imgMsgHead)
                    }

                }

            }
        }

        /**
         * Shared by single, group and public-number chat results: it shows the time and content
         * area, picks the display name and highlights the keyword in the last message.
         */
        fun setChat(bind: ItemSearchChatBinding, bean: SearchBean) {
            bind.tvMsgTime.visibility = View.VISIBLE
            bind.contentLayout.visibility = View.VISIBLE
            bind.tvMsgTime.text = TimeUtil.getFriendlyTimeDesc(bean.time)
            // Status 100: the name holds a GroupRoomBean as JSON
            if (bean.accountStatus == 100) {
                try {
                    // When the JSON cannot be parsed, the catch below falls back to showing the
                    // raw name string.
                    val userBean = Gson().fromJson(bean.name, GroupRoomBean::class.java)
                    // If the current user is the record's userid, the other party is tousername,
                    // otherwise username, and the edu_alumni_comefrom string is put in front of
                    // it.
                    if (myImId == userBean.userid) {
                        bind.tvMsgNickName.text = context.getString(R.string.edu_alumni_comefrom) + userBean.tousername
                    } else {
                        bind.tvMsgNickName.text = context.getString(R.string.edu_alumni_comefrom) + userBean.username
                    }
                } catch (e: Exception) {
                    bind.tvMsgNickName.text = bean.name

                }
            } else {
                bind.tvMsgNickName.text = bean.name
            }
            // The keyword is highlighted case-sensitively in the message text, the same way as in
            // names.
            bind.tvMsgLastContent.text = bean.content.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>", false).toHtml()
        }

        fun onClick(view: View) {
            // The bean is taken from data at the holder's current adapter position when the row is
            // tapped, not at bind time.
            val bean = data[adapterPosition]
            // IM id of the file helper conversation
            if ("30001" == bean.im) {
                intent(context, FileHelperActivity::class.java)
                return
            }
            // The logged-in IM account and the result's IM id together look up the locally stored
            // friend record.
            val loginUserId = UserSPUtil.getString(context, "imAccount")
            val intent = Intent()
            when (bean.modelTitle) {
                context.getString(R.string.public_num_chat), context.getString(R.string.single_chat) -> {
                    intent.setClass(context, ChatActivity::class.java)
                    val friend = FriendDao.getInstance().getFriend(loginUserId, bean.im)
                    // If the friend lookup finds no record, a data_exception toast is shown and no
                    // chat screen opens.
                    if (friend == null) {
                        showToast(R.string.data_exception)
                        return
                    }
                    intent.putExtra("friend", friend)
                    // Single and public-number chats open ChatActivity with the friend record,
                    // while group chats open MucChatActivity with id and name. Both send isserch
                    // and the bean's chatRecordTimeOut as jilu_id.
                    intent.putExtra("isserch", true)
                    intent.putExtra("jilu_id", bean.chatRecordTimeOut)
                }
                context.getString(R.string.group_chat) -> {
                    intent.setClass(context, MucChatActivity::class.java)
                    intent.putExtra("userId", bean.im)
                    intent.putExtra("nickName", bean.name)
                    intent.putExtra("isGroupChat", true)
                    intent.putExtra("isserch", true)
                    intent.putExtra("jilu_id", bean.chatRecordTimeOut)
                }
                context.getString(R.string.edu_user_contact) -> {

                    // Contact results open a profile screen and pass both the IM id and the user
                    // id.
                    intent.setClass(context, BasicInfoActivity::class.java)
                    intent.putExtra("otherImId", bean.im)
                    intent.putExtra("otherUserId", bean.userId)
                }
                context.getString(R.string.edu_public_num) -> {
                    intent.setClass(context, PublicNumInfoActivity::class.java)
                    intent.putExtra("userId", bean.im)

                }
            }
            context.startActivity(intent)
        }
    }
}
