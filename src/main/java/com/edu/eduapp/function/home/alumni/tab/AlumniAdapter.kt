/*
 * Builds the alumni feed from a list of AlumniListBean plus two optional rows: a login prompt at
 * the top after setLoginView, and a text row at the bottom while an empty message is set.
 * getItemViewType maps each position to one of these rows, to a dynamic row, or to a profile
 * header when an item's type is HEADER. A header whose user has a non-zero mpType uses the MP
 * header layout. Dynamic rows show the text with the search keyword highlighted, pictures,
 * forwarded content and counts. Likes go through AlumniPresenter, and deletes go through
 * MoreWindow back into deleteDy. Header buttons report to FriendListener, and deletions also
 * report to AdapterListener.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ItemAlumniMainHeaderBinding
import com.edu.eduapp.databinding.ItemAlumniMainListBinding
import com.edu.eduapp.databinding.ItemAlumniMainLoginTipBinding
import com.edu.eduapp.databinding.ItemAlumniMainMpHeaderBinding
import com.edu.eduapp.function.home.alumni.AlumniInfoActivity
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.MpUtil
import com.edu.eduapp.function.home.alumni.SeePictureActivity
import com.edu.eduapp.function.home.alumni.UserCenterActivity
import com.edu.eduapp.function.home.vfx.detail.DetailActivity
import com.edu.eduapp.function.login.LoginActivity
import com.edu.eduapp.http.bean.AlumniListBean
import com.edu.eduapp.http.bean.AlumniUserBean
import com.edu.eduapp.http.bean.RefreshDyBean
import com.edu.eduapp.popupwindow.MoreWindow
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.ninegrid.NineGridTestLayout

/**
 * 校友圈动态列表。行类型：动态、个人主页头部（type -1000，带 AlumniUserBean）、未登录提示、空白提示、搜索无结果。
 * 个人主页（setCenter）头部提供加好友、私信、关注公众号（FriendListener）；列表项可点赞、删除（MoreWindow）、进入详情。
 */
class AlumniAdapter(context: Context?, private val owner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View types. TYPE_HEADER and TYPE_MP_HEADER come from items whose type is HEADER,
         * TYPE_LOGIN and TYPE_EMPTY from the extra rows, and TYPE_DY from every other item.
         */
        private const val TYPE_DY = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_MP_HEADER = 2
        private const val TYPE_LOGIN = 3
        private const val TYPE_EMPTY = 4

        /** 个人主页头部行的 type */
        private const val HEADER = -1000
    }

    /**
     * A null context throws here, when the adapter is constructed.
     */
    private val context: Context = context!!
    private val inflater = LayoutInflater.from(context)
    private val data = ArrayList<AlumniListBean>()
    /**
     * Built with the adapter's context and owner; like results come back through its callback.
     */
    private val presenter = AlumniPresenter(context, owner)
    private var isCenter = false
    private var manager: FragmentManager? = null
    private var listener: AdapterListener? = null
    private var friendListener: FriendListener? = null
    /**
     * When true, one login row sits before the items, and offset() adds it to every item position.
     */
    private var isLoginTip = false
    /**
     * Null means there is no empty row. Any other value, even "", adds one row after the items.
     */
    private var emptyText: String? = null
    private var emptyHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var keyWord: String = ""
    private var isAttention = false

    fun setCenter(center: Boolean) {
        isCenter = center
    }

    fun setManager(manager: FragmentManager?) {
        this.manager = manager
    }

    fun setAdapterListener(listener: AdapterListener) {
        this.listener = listener
    }

    fun setFriendListener(listener: FriendListener) {
        friendListener = listener
    }

    /**
     * Also removes the login row and the empty row.
     */
    fun init(list: List<AlumniListBean>) {
        data.clear()
        data.addAll(list)
        isLoginTip = false
        emptyText = null
        notifyDataSetChanged()
    }

    fun addData(list: List<AlumniListBean>) {
        val start = data.size
        data.addAll(list)
        // The new rows start after the existing items and the login row, and the empty row stays
        // last; e.g. with 4 items and the login row shown, adding 2 inserts positions 5 and 6.
        notifyItemRangeInserted(start + offset(), list.size)
    }

    /**
     * 未登录：顶部显示登录提示，下面是公开动态
     */
    fun setLoginView(list: List<AlumniListBean>?) {
        data.clear()
        if (list != null) data.addAll(list)
        isLoginTip = true
        emptyText = null
        notifyDataSetChanged()
    }

    @JvmOverloads
    fun setEmpty(text: String?, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        emptyText = text ?: ""
        emptyHeight = height
        // On a profile page the items, header included, are kept and the empty row appears below
        // them. Elsewhere the empty row replaces the list.
        if (!isCenter) data.clear()
        notifyDataSetChanged()
    }

    fun setSearchEmpty() {
        data.clear()
        // Uses the keyword last given to refreshText, so that call must come first.
        emptyText = "没有找到与“$keyWord”相关的动态"
        emptyHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        notifyDataSetChanged()
    }

    /**
     * 搜索关键字，动态正文里高亮显示
     */
    fun refreshText(text: String) {
        keyWord = text
    }

    fun clear() {
        data.clear()
        emptyText = null
        isLoginTip = false
        notifyDataSetChanged()
    }

    /**
     * 个人主页删除动态后：只剩头部时由页面重新设置空白提示
     */
    fun deleteData() {
        emptyText = null
        notifyDataSetChanged()
    }

    fun deleteDy(dyId: Long) {
        // Items are matched by id, so an unknown id changes nothing.
        val index = data.indexOfFirst { it.id == dyId }
        if (index < 0) return
        data.removeAt(index)
        notifyDataSetChanged()
    }

    fun refreshDy(dyId: Long, bean: RefreshDyBean) {
        val index = data.indexOfFirst { it.id == dyId }
        if (index < 0) return
        val item = data[index]
        item.commentNum = bean.commentNum
        item.fabulousNum = bean.fabulousNum
        item.forwardNum = bean.forwardNum
        item.isFabulous = bean.isFabulous
        // Only the counters and the like flag are copied. The row is redrawn at its item index
        // shifted by the login row.
        notifyItemChanged(index + offset())
    }

    /**
     * 关注公众号成功后刷新头部
     */
    fun attentionStatus(attention: Boolean) {
        isAttention = attention
        // Only a header held in the first item is refreshed, at position offset().
        if (data.isNotEmpty() && data[0].type == HEADER) notifyItemChanged(offset())
    }

    private fun offset(): Int = if (isLoginTip) 1 else 0

    private fun hasEmpty(): Boolean = emptyText != null

    /**
     * E.g. login row on, 3 items and empty text set gives 1 + 3 + 1 = 5 rows: position 0 is the
     * login row, positions 1 to 3 are items 0 to 2, and position 4 is the empty row.
     */
    override fun getItemCount(): Int = offset() + data.size + if (hasEmpty()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (isLoginTip && position == 0) return TYPE_LOGIN
        val index = position - offset()
        // Any index past the items is the empty row, which getItemCount only adds while emptyText
        // is set.
        if (index >= data.size) return TYPE_EMPTY
        val bean = data[index]
        if (bean.type == HEADER) {
            val user = bean.userBean
            return if (user != null && user.mpType != 0) TYPE_MP_HEADER else TYPE_HEADER
        }
        return TYPE_DY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOGIN -> LoginHolder(ItemAlumniMainLoginTipBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> HeaderHolder(ItemAlumniMainHeaderBinding.inflate(inflater, parent, false))
            TYPE_MP_HEADER -> MpHeaderHolder(ItemAlumniMainMpHeaderBinding.inflate(inflater, parent, false))
            TYPE_EMPTY -> {
                val text = TextView(context)
                text.gravity = android.view.Gravity.CENTER
                // Built in code. Its text and height are set on each bind from emptyText and
                // emptyHeight, so setEmpty takes effect without a new holder.
                text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                EmptyHolder(text)
            }
            else -> DyHolder(ItemAlumniMainListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bindData(data[position - offset()].userBean)
            is MpHeaderHolder -> holder.bindData(data[position - offset()].userBean)
            is DyHolder -> holder.bindData(data[position - offset()])
            is EmptyHolder -> {
                holder.text.text = emptyText
                holder.text.layoutParams.height = emptyHeight
            }
        }
    }

    /**
     * Compares the stored "userId" string with the header user's id as text.
     */
    private fun isMine(user: AlumniUserBean): Boolean =
        UserSPUtil.getString(context, "userId") == user.userId.toString()

    inner class LoginHolder(bind: ItemAlumniMainLoginTipBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.goLogin.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("close", true)
                context.startActivity(intent)
            }
        }
    }

    inner class HeaderHolder(val bind: ItemAlumniMainHeaderBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindData(user: AlumniUserBean?) {
            if (user == null) return
            GlideUtil.circleHead(bind.userHeader, context, user.photo)
            bind.userName.text = user.nickName
            bind.userSign.text = user.sign
            bind.mpType.visibility = View.GONE
            bind.mpStatus.visibility = View.GONE
            val mine = isMine(user)
            // Your own profile shows the edit entry. Other users get add-friend and chat buttons,
            // each only when its flag is 1.
            bind.setUserInfo.visibility = if (mine) View.VISIBLE else View.GONE
            bind.addFriend.visibility = if (!mine && user.isAddFrends == 1) View.VISIBLE else View.GONE
            bind.chat.visibility = if (!mine && user.isMessage == 1) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so a reused header acts on the user it now
            // shows.
            bind.setUserInfo.setOnClickListener { context.startActivity(Intent(context, AlumniInfoActivity::class.java)) }
            bind.allInfo.setOnClickListener { if (mine) context.startActivity(Intent(context, AlumniInfoActivity::class.java)) }
            bind.addFriend.setOnClickListener { friendListener?.addFriends(user) }
            bind.chat.setOnClickListener { friendListener?.friendImId(user) }
        }
    }

    inner class MpHeaderHolder(val bind: ItemAlumniMainMpHeaderBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindData(user: AlumniUserBean?) {
            if (user == null) return
            GlideUtil.circleHead(bind.userHeader, context, user.photo)
            bind.userName.text = user.nickName
            bind.userSign.text = user.sign
            bind.mpType.setImageResource(MpUtil.getMpType(user.mpType))
            // The follow state comes from attentionStatus, not from the user bean, and a tap while
            // already followed does nothing.
            bind.mpStatus.text = if (isAttention) "已关注" else "关注"
            bind.mpStatus.setOnClickListener { if (!isAttention) friendListener?.followMp(user) }
        }
    }

    class EmptyHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    inner class DyHolder(val bind: ItemAlumniMainListBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * A nullable view that is absent from the layout is simply skipped. The grids, orgMp and
         * forward views must be present.
         */
        private val headPortrait: ImageView? = itemView.findViewById(R.id.headPortrait)
        private val nickName: TextView? = itemView.findViewById(R.id.nickName)
        private val time: TextView? = itemView.findViewById(R.id.time)
        private val content: TextView? = itemView.findViewById(R.id.content)
        private val label: TextView? = itemView.findViewById(R.id.label)
        private val location: TextView? = itemView.findViewById(R.id.location)
        private val praiseNum: TextView? = itemView.findViewById(R.id.praiseNum)
        private val commentNum: TextView? = itemView.findViewById(R.id.commentNum)
        private val forwardNum: TextView? = itemView.findViewById(R.id.forwardNum)
        private val moreOperation: View? = itemView.findViewById(R.id.moreOperation)
        private val nineGridLayout: NineGridTestLayout = itemView.findViewById(R.id.nineGridLayout)
        private val orgMp: LinearLayout = itemView.findViewById(R.id.orgMp)
        private val forwardLayout: View = itemView.findViewById(R.id.forwardLayout)
        private val forwardContent: TextView = itemView.findViewById(R.id.forwardContent)
        private val forwardMp: LinearLayout = itemView.findViewById(R.id.forwardMp)
        private val forwardNineGridLayout: NineGridTestLayout = itemView.findViewById(R.id.forwardNineGridLayout)

        fun bindData(bean: AlumniListBean) {
            headPortrait?.let { GlideUtil.circleHead(it, context, bean.photo) }
            nickName?.text = bean.nickName
            time?.text = TimeUtil.getTimeFormatText(bean.createDateStemp)
            content?.let {
                it.visibility = if (TextUtils.isEmpty(bean.content)) View.GONE else View.VISIBLE
                // The text is split on the keyword, each part is HTML-escaped and its newlines
                // become <br>, and the parts are joined with the escaped keyword inside a colored
                // font tag; e.g. "a kw b" with "kw" gives "a <font color=#008BFF>kw</font> b".
                // Without a keyword the raw text is used.
                it.text = if (keyWord.isEmpty() || bean.content == null) bean.content
                else Html.fromHtml(bean.content.split(keyWord).joinToString("<font color=#008BFF>${TextUtils.htmlEncode(keyWord)}</font>") { part -> TextUtils.htmlEncode(part).replace("\n", "<br>") })
            }
            label?.let {
                it.visibility = if (TextUtils.isEmpty(bean.lableName)) View.GONE else View.VISIBLE
                it.text = bean.lableName
            }
            location?.let {
                // INVISIBLE rather than GONE keeps the address line's space when there is no
                // address.
                it.visibility = if (TextUtils.isEmpty(bean.address)) View.INVISIBLE else View.VISIBLE
                it.text = bean.address
            }
            pictures(nineGridLayout, bean.image)
            // actionType 5 是转发：正文下显示原动态（或已删除），同详情页
            val forward = bean.actionType == 5
            // The original is shown only when it is not deleted. Otherwise the forward text is the
            // deleted-content string, and its grid gets no pictures.
            val original = forward && bean.oriDynamicIsDelete == 0
            forwardLayout.visibility = if (forward) View.VISIBLE else View.GONE
            // Follows the forward layout, so both are hidden for dynamics that are not forwards.
            forwardContent.visibility = forwardLayout.visibility
            forwardContent.text = if (original) bean.oriDynamic.nickName + "：" + bean.oriDynamic.content
            else context.getString(R.string.edu_alumni_content_delete)
            pictures(forwardNineGridLayout, if (original) bean.oriDynamic.image else null)
            MpUtil.addView(context, orgMp, forwardMp, bean)
            praiseNum?.text = bean.fabulousNum.toString()
            // The selected state marks the like; isFabulous 1 means liked.
            praiseNum?.isSelected = bean.isFabulous == 1
            commentNum?.text = bean.commentNum.toString()
            forwardNum?.text = bean.forwardNum.toString()

            // Click listeners are set again on every bind so they act on the bean this row now
            // shows.
            headPortrait?.setOnClickListener {
                val intent = Intent(context, UserCenterActivity::class.java)
                intent.putExtra(UserCenterActivity.USER_ID, bean.userId.toString())
                context.startActivity(intent)
            }
            itemView.setOnClickListener { openDetail(bean) }
            commentNum?.setOnClickListener { openDetail(bean) }
            praiseNum?.setOnClickListener { praise(bean) }
            moreOperation?.setOnClickListener { more(it, bean) }
        }

        /** 九宫格图片（"原图-缩略图"，逗号分隔），点击进入大图，同详情页 */
        private fun pictures(grid: NineGridTestLayout, image: String?) {
            // An empty or null string gives the grid no URLs.
            grid.setUrlList(if (TextUtils.isEmpty(image)) null else image!!.split(","))
            grid.setListener { index, _, urls, _ ->
                val intent = Intent(context, SeePictureActivity::class.java)
                intent.putStringArrayListExtra("picture", ArrayList(urls))
                intent.putExtra("position", index)
                context.startActivity(intent)
            }
        }

        private fun openDetail(bean: AlumniListBean) {
            // Without a login, detail and like taps do nothing.
            if (UserSPUtil.notLogin(context)) return
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(DetailActivity.DY_ID, bean.id.toString())
            context.startActivity(intent)
        }

        private fun praise(bean: AlumniListBean) {
            if (UserSPUtil.notLogin(context)) return
            // The position comes from the moment of the tap and is handed back in the callback.
            // The bean itself is updated, and a result other than 1 or 2 leaves it unchanged but
            // still redraws the row.
            presenter.praise(bean.id.toString(), adapterPosition) { result, position ->
                // 1 点赞，2 取消
                if (result == 1) {
                    bean.isFabulous = 1
                    bean.fabulousNum++
                } else if (result == 2) {
                    bean.isFabulous = 0
                    bean.fabulousNum--
                }
                if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
            }
        }

        private fun more(view: View, bean: AlumniListBean) {
            // Only an AppCompatActivity context can host the window; with any other context the
            // tap is ignored.
            val activity = context as? AppCompatActivity ?: return
            val window = MoreWindow(activity, bean, manager)
            window.show(view)
            window.setListener(object : MoreWindow.Listener {
                // The position from the window is not used: the item is removed by its id, then
                // the page is told.
                override fun deleteDynamic(position: Int) {
                    deleteDy(bean.id)
                    listener?.deleteDynamic()
                }
            })
        }
    }

    /**
     * deleteDynamic has an empty default body, so implementers only have to write smoothScrollBy.
     */
    interface AdapterListener {
        fun smoothScrollBy(dy: Int)

        fun deleteDynamic() {}
    }

    interface FriendListener {
        fun addFriends(userBean: AlumniUserBean)

        fun friendImId(userBean: AlumniUserBean)

        fun followMp(userBean: AlumniUserBean)
    }
}
