/*
 * Searches for accounts to add as friends while the user types, and lists the results 20 at a time
 * in a RecyclerView, with the typed text highlighted in each name. Each text change resets to page
 * 1 and asks the presenter with a last argument of 0. Load-more asks for the next page with 1. The
 * presenter replies through onResponse, Empty or onError, each carrying the search text it
 * answered, and replies for text other than the current searchStr are ignored. Page 1 replaces the
 * list and later pages append to it. Tapping a row opens BasicInfoActivity for that user.
 */
package com.edu.eduapp.function.home.vmsg.addf

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.adapter.EmptyHolder
import com.edu.eduapp.base.TextChangeListener
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityAddFriendBinding
import com.edu.eduapp.function.chat.access.BasicInfoActivity
import com.edu.eduapp.function.chat.tools.QrCodeActivity
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.koltin.extend.toHtml
import com.edu.eduapp.koltin.extend.setRadiusBackground
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class AddFriendActivity : ViewActivity<ActivityAddFriendBinding>(),
    AddFriendPresenter.AddFriendView,
    OnLoadMoreListener {

    /**
     * Latest text in the search box, compared with the text echoed back in each presenter
     * callback.
     */
    private var searchStr: String? = null
    private val adapter = AddFriendAdapter()
    /**
     * Page number starting at 1; set back to 1 on each text change, raised in onLoadMore and
     * lowered again when that page fails.
     */
    private var page = 1
    /**
     * Page size; load-more stays enabled only while a reply fills a whole page.
     */
    private val rows = 20

    private var presenter: AddFriendPresenter? = null
    override fun setLayout() {
        setBind(ActivityAddFriendBinding.inflate(layoutInflater))
    }

    private var inputManager: InputMethodManager? = null

    override fun initView() {
        inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        presenter = AddFriendPresenter(this, this)
        presenter?.setLife(this)
        InputUtil.openInput(this, bind.etText)
        bind.title.setText(R.string.add_friend)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)


        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter

        // Pull-to-refresh is off, and load-more neither fires on its own nor runs when the results
        // don't fill the screen.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setEnableAutoLoadMore(false)
        bind.refreshLayout.setOnLoadMoreListener(this)
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //SCROLL_STATE_DRAGGING 拖动
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (inputManager != null && inputManager!!.isActive) {
                        inputManager?.hideSoftInputFromWindow(bind.etText.windowToken, 0)
                    }
                }
            }
        })
        bind.etText.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(text: String) {
                searchStr = text
                // Empty text sends no request; the list is cleared and load-more turned off.
                if (TextUtils.isEmpty(searchStr)) {
                    adapter.clear()
                    bind.refreshLayout.setEnableLoadMore(false)
                } else {
                    // New text restarts at page 1 and clears any earlier no-more-data state, so
                    // paging works again for the new search.
                    page = 1
                    bind.refreshLayout.setNoMoreData(false)
                    presenter?.onSearchFriend(searchStr, page, rows, 0)
                }
            }

        })
    }


    /**
     * Handles clicks by view id: back closes the screen, the QR code item opens QrCodeActivity and
     * the right button opens the scanner.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.tv_mine_qr_code -> {
                startActivity(Intent(this, QrCodeActivity::class.java))
            }

            R.id.right_btn -> {
                startActivity(Intent(this, ScanQRActivity::class.java))
            }
        }
    }

    inner class AddFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows shown by the list; a bean whose viewType is 2000 is the empty-result placeholder
         * rather than a user.
         */
        private val dates = ArrayList<ImUserInfoBean>()

        fun initData(dates: List<ImUserInfoBean>?) {
            this.dates.clear()
            // The caller must pass a non-null list, because the !! throws on null.
            this.dates.addAll(dates!!)
            notifyDataSetChanged()
        }

        fun addData(dates: List<ImUserInfoBean>?) {
            this.dates.addAll(dates!!)
            notifyDataSetChanged()
        }

        fun clear() {
            this.dates.clear()
            notifyDataSetChanged()
        }

        /**
         * Replaces the contents with a single placeholder bean, which onCreateViewHolder turns
         * into an EmptyHolder.
         */
        fun setEmpty() {
            this.dates.clear()
            val bean = ImUserInfoBean()
            bean.viewType = 2000
            this.dates.add(bean)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                // Only 2000 selects the empty layout; every other view type gets a friend row.
                2000 -> EmptyHolder(
                    layoutInflater.inflate(
                        R.layout.empty_no_data_layout,
                        parent,
                        false
                    )
                )

                else -> AddFriendViewHolder(
                    layoutInflater.inflate(
                        R.layout.public_item_friend,
                        parent,
                        false
                    )
                )
            }
        }

        override fun getItemViewType(position: Int): Int {
            return dates[position].viewType
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder) {
                is AddFriendViewHolder -> {
                    val bean = dates[position]

                    AvatarHelper.getInstance().displayAvatar(bean.imId, viewHolder.mIvHead)
                    val name = bean.name

                    // Wraps each case-sensitive match of the box text in a blue font tag and
                    // parses the result as HTML. For example, name "Zhang San" with text "San"
                    // becomes "Zhang <font color=#008BFF>San</font>".
                    val searchStr = bind.etText.text.toString()
                    viewHolder.mTvName.text = name.replace(
                        searchStr,
                        "<font color=#008BFF>$searchStr</font>"
                    ).toHtml()
                    viewHolder.mTvInfo.text = bean.depeName
                    RoleUtil.addRole(context, bean.roleList, viewHolder.mLlRelation)
                    // The row background is chosen from the list size and the row's position.
                    viewHolder.itemView.setRadiusBackground(dates.size, position)
                }

                is EmptyHolder -> {
                    viewHolder.Tips.setText(R.string.search_account_is_empty)
                    viewHolder.itemView.setBackgroundResource(R.drawable.rounded_corners_background_8_white)
                }
            }
        }

        override fun getItemCount(): Int {
            return dates.size
        }

        inner class AddFriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var mIvHead: ImageView = itemView.findViewById(R.id.iv_head)
            var mTvName: TextView = itemView.findViewById(R.id.tv_name)
            var mLlRelation: LinearLayout = itemView.findViewById(R.id.ll_relationship)
            var mTvInfo: TextView = itemView.findViewById(R.id.tv_information)
            init {
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                try {
                    // adapterPosition can be -1 while the row is being laid out or removed; the
                    // resulting index error is caught and shown as a data-error toast.
                    val bean: ImUserInfoBean = this@AddFriendAdapter.dates[adapterPosition]
                    val intent = Intent(context, BasicInfoActivity::class.java)
                    intent.putExtra("otherImId", bean.imId)
                    intent.putExtra("otherUserId", bean.userId)
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast(R.string.data_exception)
                }
            }
        }
    }


    override fun onResponse(data: List<ImUserInfoBean>, text: String) {
        // Drops replies for stale text: after typing "ab" then "abc", a late reply for "ab" leaves
        // the list unchanged.
        if (text != searchStr) return
        // A full page of 20 keeps load-more on, while 7 results turn it off because no further
        // page can exist.
        bind.refreshLayout.setEnableLoadMore(data.size >= rows)
        bind.refreshLayout.finishLoadMore()
        dismissPromptDialog()
        if (page == 1) {
            adapter.initData(data)
        } else {
            adapter.addData(data)
        }
    }

    override fun Empty(type: Int, searchStr: String) {
        if (searchStr != this.searchStr) return
        // An empty first page shows the placeholder, while an empty later page only marks that
        // there is no more data.
        if (page == 1) adapter.setEmpty() else bind.refreshLayout.setNoMoreData(true)
        bind.refreshLayout.finishLoadMore()
    }

    override fun onError(errorMsg: String, searchStr: String) {
        // Steps page back only for the current search past page 1, so the next load-more asks for
        // the same page again. For example, if page 3 fails, page goes back to 2 and the next
        // load-more requests 3.
        if (searchStr == this.searchStr && page > 1) page--
        dismissPromptDialog()
        showToast(errorMsg)
        bind.refreshLayout.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no search text there is nothing to page, so the list is cleared and no request is
        // made.
        if (TextUtils.isEmpty(searchStr)) {
            adapter.clear()
            return
        }
        // Raises page before the request, so onResponse and Empty already see the new page and
        // append rather than replace.
        val nextPage = ++page
        presenter?.onSearchFriend(searchStr, nextPage, rows, 1)
    }
}
