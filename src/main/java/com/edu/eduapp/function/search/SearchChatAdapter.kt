/*
 * Backs a list of chat-message search results, where the same list also holds placeholder messages
 * whose dataType marks a non-result row: a start panel, a no-results tip and a no-more footer.
 * onCreateView picks the holder by matching the view type against these constants, and any other
 * value becomes a content row. The stored keyword is shared by the no-results tip and the content
 * highlighting, so setKeyWord should run before the matching data is bound. Click handling stays
 * outside: holders call lambdas that the host installs through the setOnClick methods.
 */
package com.edu.eduapp.function.search

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.adapter.EmptyHolderSearch
import com.edu.eduapp.adapter.EmptyViewHolder
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemSearchChatBinding
import com.edu.eduapp.databinding.ItemSearchHistoryBinding
import com.edu.eduapp.koltin.extend.setRadiusBackground
import com.edu.eduapp.koltin.extend.toHtml
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.xmpp.bean.message.ChatMessage
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper

class SearchChatAdapter(context: Context) : BaseAdapter<ChatMessage>(context) {
    /**
     * Receives the adapter position of a tapped content row.
     */
    var item: ((Int) -> Unit)? = null
    private var keyWord = ""

    fun setKeyWord(str: String?) {
        // A null keyword is stored as an empty string, so later string building never sees null.
        str?.let {
            keyWord = str
        } ?: let {
            keyWord = ""
        }
    }

    fun setSearchNoData() {
        // Replaces the whole list with a single placeholder row, unlike noMoreSearch, which
        // appends.
        data.clear()
        val errorChatMessage = ChatMessage()
        errorChatMessage.dataType = SELECT_NO
        data.add(errorChatMessage)
        notifyDataSetChanged()
    }

    fun clearSearch() {
        data.clear()
        val errorChatMessage = ChatMessage()
        errorChatMessage.dataType = INIT
        data.add(errorChatMessage)
        notifyDataSetChanged()
    }

    fun noMoreSearch() {
        // Appends a footer after the current results without clearing them, so calling it twice
        // adds two footers.
        val noMoreChatMessage = ChatMessage()
        noMoreChatMessage.dataType = SELECT_NO_MORE
        data.add(noMoreChatMessage)
        notifyDataSetChanged()
    }


    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INIT -> {
                InitHolder(ItemSearchHistoryBinding.inflate(inflater, parent, false))
            }
            SELECT_NO -> {
                EmptyHolderSearch(inflater.inflate(R.layout.empty_no_data_search_alumni_layout, parent, false))
            }

            SELECT_NO_MORE -> {
                EmptyViewHolder(inflater.inflate(R.layout.item_search_footer_no_more_layout, parent, false))
            }

            else -> {
                ContentHolder(ItemSearchChatBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: ChatMessage, position: Int) {
        if (holder is EmptyHolderSearch) {
            // The keyword is wrapped in a font tag and the whole sentence is parsed as HTML, so
            // only the keyword shows in the highlight colour.
            val highlight = "“<font color=#008BFF>${keyWord}</font>“"
            holder.tip.text = "没有找到与${highlight}相关结果".toHtml()
        } else if (holder is ContentHolder) {
            holder.bindData(bean)
            // Passes the last index and this row's position to the background helper.
            holder.itemView.setRadiusBackground(data.size - 1, position)
        }
    }


    var imageOrVideo: (() -> Unit)? = null
    var file: (() -> Unit)? = null


    fun setOnClickImage(click: () -> Unit) {
        this.imageOrVideo = click
    }

    fun setOnClickFile(click: () -> Unit) {
        this.file = click
    }

    fun setOnClickItem(click: (Int) -> Unit) {
        this.item = click
    }


    inner class ContentHolder(val bind: ItemSearchChatBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindData(chatMessage: ChatMessage?) {
            chatMessage?.let { data ->
                AvatarHelper.getInstance().displayAvatar(data.fromUserId, bind.imgMsgHead)
                bind.tvMsgNickName.text = data.fromUserName

                bind.tvMsgTime.text = TimeUtil.getFriendlyTimeDesc(data.timeSend)
                // Matching is case-sensitive (ignoreCase is false), so content "Abab" with keyword
                // "ab" gets only the second "ab" wrapped.
                val content = data.content
                // Highlight every occurrence of the search keyword
                bind.tvMsgLastContent.text =
                    Html.fromHtml(
                        content.replace(
                            keyWord,
                            "<font color=#008BFF>$keyWord</font>",
                            false
                        )
                    )
            }
        }

        fun onClick(view: View) {
            // The position is read when the tap happens, so it reflects any inserts or removals
            // since binding.
            item?.invoke(adapterPosition)
        }

        init {
            itemView.setOnClickListener {
                onClick(it)
            }
            // The message-type icon is hidden once, when the holder is created, so it stays hidden
            // however the holder is rebound.
            bind.imgMsgType.isVisible = false
        }
    }


    inner class InitHolder(val bind: ItemSearchHistoryBinding) : RecyclerView.ViewHolder(bind.root) {

        fun onClick(v: View) {
            when (v.id) {
                // The image and video entries share one callback, so the host cannot tell which of
                // the two was tapped.
                R.id.s_image_tv, R.id.s_video_tv -> {
                    imageOrVideo?.invoke()
                }
                R.id.s_file_tv -> {
                    file?.invoke()
                }
            }
        }

        init {
            bind.sImageTv.setOnClickListener {
                onClick(it)
            }
            bind.sVideoTv.setOnClickListener {
                onClick(it)
            }
            bind.sFileTv.setOnClickListener {
                onClick(it)
            }
        }
    }

    companion object {
        const val INIT = 1
        const val SELECT_NO = 2
        const val SELECT = 3
        const val SELECT_NO_MORE = 5
    }
}
