/*
 * Shows one alumni-circle post in full and lets the user comment on it, praise it, forward it or
 * delete it. initView reads the post id from the intent and asks AlumniPresenter for details.
 * detail() then fills the card and builds a three-page pager for forwards, comments and praises.
 * Every click goes through onClick by view id, and those branches read dataBean, which is only set
 * once detail() has run. A comment flows from showInput through EditTextPop to
 * presenter.commentDynamic, and comes back in newComment, which raises the count and inserts the
 * entry into FragmentComment. Praise, delete and onDestroy post EventBus events so other screens
 * can refresh.
 */
package com.edu.eduapp.function.home.vfx.detail

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.adapter.DetailsPagerAdapter
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityDetailBinding
import com.edu.eduapp.event.DeleteDyEvent
import com.edu.eduapp.event.RefreshDyEvent
import com.edu.eduapp.event.RefreshPraiseEvent
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.LocationMapActivity
import com.edu.eduapp.function.home.alumni.MpUtil
import com.edu.eduapp.function.home.alumni.SeePictureActivity
import com.edu.eduapp.function.home.alumni.UserCenterActivity
import com.edu.eduapp.function.home.alumni.UserClickText
import com.edu.eduapp.function.home.vfx.DetailTabAdapter
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity
import com.edu.eduapp.http.bean.AlumniListBean
import com.edu.eduapp.http.bean.CommentBody
import com.edu.eduapp.http.bean.CommentList
import com.edu.eduapp.http.bean.DetailsBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.copyText
import com.edu.eduapp.koltin.extend.getDrawable
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.popupwindow.EditTextPop
import com.edu.eduapp.popupwindow.MoreWindow
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.ninegrid.NineGridTestLayout
import com.edu.eduapp.widget.ninegrid.OnItemPictureClickListener

import java.io.IOException
import java.util.Arrays

import org.greenrobot.eventbus.EventBus

import pl.droidsonroids.gif.GifDrawable

/**
 * The presenter reports back through both interfaces: detail/detailFail for loading the post, and
 * newComment/commentFail for sending a comment.
 */
class DetailActivity : ViewActivity<ActivityDetailBinding>(), AlumniPresenter.DetailsListener,
    AlumniPresenter.CommentLisenter {

    /**
     * Stays null until detail() stores the loaded post; the praise and comment callbacks change
     * its counts in place so the tab labels can be redrawn from it.
     */
    private var dataBean: DetailsBean? = null
    /**
     * Taken from the DY_ID extra. The same value is passed to all three fragments and parsed again
     * in onDestroy.
     */
    private var dynamicId: String = ""
    private var presenter: AlumniPresenter? = null
    /**
     * Only created in detail(), so each count update checks for null first.
     */
    private var tabAdapter: DetailTabAdapter? = null
    /**
     * Kept so that newComment can push a new comment or reply straight into the visible list.
     */
    private var comment: FragmentComment? = null

    override fun setLayout() {
        bind = ActivityDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TalkingTools.onEventCount("校友圈-列表-点击单条动态")
        bind.titleLayout.title.setText(R.string.edu_alumni_details)
        bind.titleLayout.imgBack.setOnClickListener(::onClick)

        presenter = AlumniPresenter(this, this)
        // Without an id the method returns before the loading view starts and before any request
        // is made, so the screen shows only the toast.
        val dynamicIdE = intent.getStringExtra(DY_ID)
        if (dynamicIdE != null) {
            dynamicId = dynamicIdE
        } else {
            showToast(R.string.data_exception)
            return
        }

        bind.loadingView.loading()
        // Retry sends the same details request again; a success calls detail() again, which
        // rebuilds the whole card.
        bind.loadingView.setRetry {
            presenter?.getDetails(dynamicId, this)
        }

        // Hides the bottom bar of the reused list-item layout, because this screen has its own
        // comment, praise and forward buttons.
        bind.alumniItem.bottomLayout.visibility = View.GONE

        presenter?.getDetails(dynamicId, this)

    }

    /**
     * Listeners are wired through method references in initView and detail(). Each branch is
     * chosen by the view id of the clicked view.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.img_back -> {
                finish()
            }

            R.id.detailsComment -> {
                // A top-level comment uses the post id as both actionId and parentId, at position
                // 0. Replies take a different body that comes in through reply().
                val body = CommentBody()
                body.userId = UserSPUtil.getString(context, "userId")
                body.actionId = dataBean!!.id.toString()
                body.parentId = dataBean!!.id.toString()
                body.position = 0
                val hit = getString(R.string.edu_alumni_comment)
                showInput(body, hit)
            }

            R.id.detailsPraise -> {
                // In the callback, type 1 means the post is now praised and type 2 means the
                // praise was removed; any other value changes nothing but still updates the tab
                // and posts the event.
                presenter?.praise(dataBean!!.id.toString(), 0, object : AlumniPresenter.PraiseListener {
                    override fun praise(type: Int, position: Int) {
                        if (type == 1) {
                            //点赞
                            try {
                                bind.detailsPraise.setImageResource(R.drawable.edu_alumni_list_praise)
                                // Plays the praise GIF exactly once over the icon. If the resource
                                // can't be decoded, the IOException is only printed, and the count
                                // below is still raised.
                                val gifFromResource =
                                    GifDrawable(resources, R.drawable.edu_alumni_praise)
                                gifFromResource.loopCount = 1
                                bind.praiseDetail.setImageDrawable(gifFromResource)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            dataBean!!.fabulousNum++
                        } else if (type == 2) {
                            // Clears the GIF overlay and puts back the unselected icon. On API 21
                            // and above it is tinted with the theme's icon_night_tint colour, the
                            // same as in setPraise.
                            bind.praiseDetail.setImageResource(0)
                            dataBean!!.fabulousNum--

                            val drawable = getDrawable(R.drawable.edu_alumni_list_praise_un_select,context)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (drawable != null){
                                    drawable.setTint(getThemeAttrColor(context,R.attr.icon_night_tint))
                                }
                            }
                            bind.detailsPraise.setImageDrawable(drawable)

                        }

                        if (tabAdapter != null) {
                            tabAdapter!!.setPraiseCount(dataBean!!.fabulousNum)
                        }

                        // Lets other screens know that a praise changed so they can refresh.
                        EventBus.getDefault().post(RefreshPraiseEvent(0))

                    }
                })
            }

            R.id.detailsForward -> {
                //转发
                val alumni = AlumniListBean()
                alumni.userId = dataBean!!.userId
                alumni.id = dataBean!!.id
                alumni.lableName = dataBean!!.lableName
                alumni.lableId = dataBean!!.lableId
                alumni.nickName = dataBean!!.nickName
                alumni.content = dataBean!!.content
                alumni.actionType = dataBean!!.actionType
                alumni.oriDynamic = dataBean!!.oriDynamic
                alumni.image = dataBean!!.image

                val intent = Intent(context, ReleaseInfoActivity::class.java)
                intent.putExtra("dynamic", alumni)
                intent.putExtra("DyType", 2000)
                context.startActivity(intent)
            }

            R.id.headPortrait -> {
                val ints = Intent(context, UserCenterActivity::class.java)
                ints.putExtra("userId", dataBean!!.userId.toString())
                context.startActivity(ints)
            }

            R.id.forwardLayout, R.id.forwardContent -> {
                // Opens a new DetailActivity for the original post only when oriDynamicIsDelete is
                // 0; otherwise the tap does nothing.
                if (dataBean!!.oriDynamicIsDelete == 0) {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra(DY_ID, dataBean!!.oriDynamic.id.toString())
                    context.startActivity(intent)
                }
            }

            R.id.orgMp -> {
                // The subscription account's id, name, type and quoted message are handed to
                // MpUtil.lookSubDetail, which opens that account's detail.
                val oriDynamic = dataBean!!.mpQuoteMsginfo
                val mpId = dataBean!!.mpImid
                val mpName = dataBean!!.nickName
                val mpType = dataBean!!.mpType
                MpUtil.lookSubDetail(context,mpId,mpName,mpType,oriDynamic)
            }

            R.id.moreOperation -> {
                // If deletion is confirmed in MoreWindow, a DeleteDyEvent carries the post id to
                // other screens and this screen closes.
                if (dataBean != null) {
                    val alumni = AlumniListBean()
                    alumni.userId = dataBean!!.userId
                    alumni.id = dataBean!!.id
                    alumni.isMpManger = dataBean!!.isMpManger
                    val window = MoreWindow(this,alumni,supportFragmentManager)
                    window.setRight(12f)
                    window.show(view)
                    window.setListener(object : MoreWindow.Listener {
                        override fun deleteDynamic(position: Int) {
                            EventBus.getDefault().post(DeleteDyEvent(dataBean!!.id))
                            finish()
                        }
                    })
                } else {
                    showToast("数据异常错误")
                }
            }

        }
    }

    /**
     * Runs on every successful load, including retries. It stores the bean, stops the loading
     * view, then fills the card, the forwarded part, the subscription views and the tab pager in
     * that order.
     */
    override fun detail(bean: DetailsBean) {
        dataBean = bean

        bind.loadingView.loadingFinish()

        GlideUtil.circleHead(bind.alumniItem.headPortrait, context, bean.photo)

        // userType 1 shows a badge whose image MpUtil picks from mpType.
        if (bean.userType == 1) {
            //分号
            bind.alumniItem.mpType.visibility = View.VISIBLE
            bind.alumniItem.mpType.setImageResource(MpUtil.getMpType(bean.mpType))
        }

        bind.alumniItem.headPortrait.setOnClickListener(::onClick)

        bind.alumniItem.nickName.text = bean.nickName

        // An empty address uses INVISIBLE, so the row keeps its space, while an empty campus,
        // content or label uses GONE. A tap on the address opens the map with the coordinates and
        // address text.
        if (TextUtils.isEmpty(bean.address)) {
            bind.alumniItem.location.visibility = View.INVISIBLE
        } else {
            bind.alumniItem.location.text = bean.address
            bind.alumniItem.location.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, LocationMapActivity::class.java)
                    intent.putExtra("latitude", java.lang.Double.valueOf(bean.latitude))
                    intent.putExtra("longitude", java.lang.Double.valueOf(bean.longitude))
                    intent.putExtra("addressName", bean.address)
                    intent.putExtra("addressDetail", bean.addressDetail)
                    startActivity(intent)
                }
            })
        }

        bind.alumniItem.moreOperation.setOnClickListener(::onClick)

        if (TextUtils.isEmpty(bean.campusName)) {
            bind.alumniItem.campus.visibility = View.GONE
        } else {
            bind.alumniItem.campus.text = bean.campusName
        }

        if (TextUtils.isEmpty(bean.content)) {
            bind.alumniItem.content.visibility = View.GONE
        } else {
            // A limit of 1000 lines shows the full post text on this screen.
            bind.alumniItem.content.setMaxLines(1000)
            bind.alumniItem.content.text = bean.content
            //长按复制文字
            bind.alumniItem.content.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    copyText(context, bean.content)
                    showToast(R.string.edu_copy_success)
                    return true
                }
            })
        }

        // image holds comma-separated URLs, so "a.jpg,b.jpg" becomes a two-item list for the grid.
        // When it is empty, the grid gets no URLs.
        if (TextUtils.isEmpty(bean.image)) {

        } else {
            val nineLayout = findViewById<NineGridTestLayout>(R.id.nineGridLayout)
            val urls = bean.image
            val split = urls.split(",".toRegex()).toTypedArray()
            nineLayout.setUrlList(ArrayList(Arrays.asList(*split)))
            nineLayout.setListener(object : OnItemPictureClickListener {
                override fun onItemPictureClick(
                    index: Int,
                    pictureBean: String?,
                    pictureCollect: List<String>,
                    ivItemPicture: ImageView?
                ) {
                    val intent = Intent(context, SeePictureActivity::class.java)
                    // REORDER_TO_FRONT brings an existing SeePictureActivity forward instead of
                    // stacking a new one. The viewer opens at the tapped index.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.putStringArrayListExtra("picture", pictureCollect as ArrayList<String>)
                    intent.putExtra("position", index)
                    startActivity(intent)
                }
            })
        }

        if (TextUtils.isEmpty(bean.lableName)) {
            bind.alumniItem.label.visibility = View.GONE
        } else {
            bind.alumniItem.label.text = bean.lableName
        }

        // The creation timestamp is turned into display text by TimeUtil.
        bind.alumniItem.time.text = TimeUtil.getTimeFormatText(bean.createDateStemp)

        //评论
        bind.detailsComment.setOnClickListener(::onClick)


        //点赞
        bind.detailsPraise.setOnClickListener(::onClick)
        // Only isFabulous == 1 counts as already praised; any other value shows the unselected,
        // tinted icon.
        if (bean.isFabulous == 1) {
            setPraise(true)
        } else {
            setPraise(false)
        }

        //转发
        bind.detailsForward.setOnClickListener(::onClick)

        val forwardLayout = findViewById<LinearLayout>(R.id.forwardLayout)
        // actionType 5 marks a forwarded post. For every other type the forwarded block is hidden.
        if (bean.actionType == 5) {
            //转发的动态
            forwardLayout.setOnClickListener(::onClick)
            val forwardContent = findViewById<TextView>(R.id.forwardContent)
            forwardContent.setOnClickListener(::onClick)

            if (bean.oriDynamicIsDelete == 1) {
                forwardContent.setText(R.string.edu_alumni_content_delete)
            } else {
                // The prefix is the original author's nickname plus a full-width colon, for
                // example "Amy：".
                var point = "："
                val clickText = UserClickText(this)

                val alumni = bean.oriDynamic
                point = alumni.nickName + point
                // Plain text is set first so the TextView can be laid out and its lines counted
                // before the pre-draw pass below restyles it.
                forwardContent.setText(point + alumni.content)

                forwardContent.movementMethod = LinkMovementMethod.getInstance()
                // The listener removes itself at once, so it runs on the first draw only.
                // Returning false cancels that frame, so the view is drawn again with the new
                // text.
                forwardContent.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        forwardContent.viewTreeObserver.removeOnPreDrawListener(this)

                        if (forwardContent.lineCount > 2) {
                            var lineEndIndex = forwardContent.layout.getLineEnd(1)
                            lineEndIndex -= 1
                            val text =
                                forwardContent.text.subSequence(0, lineEndIndex).toString() + "..."

                            val name = SpannableString(point)
                            val dataBean = bean.oriDynamic
                            clickText.userId = dataBean.userId.toString()
                            // The clickable span covers only the nickname, not the colon.
                            // UserClickText gets the original author's userId, and
                            // LinkMovementMethod set above is what makes the span react to taps.
                            name.setSpan(clickText, 0, dataBean.nickName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            forwardContent.text = name
                            // Drops the plain prefix from the cut text, because the styled prefix
                            // has already been set as the start of the text.
                            forwardContent.append(text.substring(point.length))
                        } else {
                            val name = SpannableString(point)
                            val dataBean = bean.oriDynamic
                            clickText.userId = dataBean.userId.toString()
                            name.setSpan(clickText, 0, dataBean.nickName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            forwardContent.text = name
                            forwardContent.append(bean.oriDynamic.content)
                        }
                        return false
                    }
                })


                //原动态九宫格图片
                val nineLayout = findViewById<NineGridTestLayout>(R.id.forwardNineGridLayout)
                // The original post's images are split and opened the same way as the post's own
                // images.
                if (TextUtils.isEmpty(alumni.image)) {

                } else {
                    val urls = alumni.image
                    val split = urls.split(",".toRegex()).toTypedArray()
                    nineLayout.setUrlList(ArrayList(Arrays.asList(*split)))
                    nineLayout.setListener(object : OnItemPictureClickListener {
                        override fun onItemPictureClick(
                            index: Int,
                            pictureBean: String?,
                            pictureCollect: List<String>,
                            ivItemPicture: ImageView?
                        ) {

                            val intent = Intent(context, SeePictureActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            intent.putStringArrayListExtra(
                                "picture",
                                pictureCollect as ArrayList<String>
                            )
                            intent.putExtra("position", index)
                            startActivity(intent)
                        }
                    })
                }
            }
        } else {
            forwardLayout.visibility = View.GONE
        }

        //原订阅号信息
        val forwardMpLayout = findViewById<LinearLayout>(R.id.forwardMp)
        val orgMpLayout = findViewById<LinearLayout>(R.id.orgMp)
        // A tap on the original subscription block goes to the orgMp branch of onClick.
        orgMpLayout.setOnClickListener { view -> onClick(view) }
        // MpUtil.addView fills or hides the subscription views from the bean.
        MpUtil.addView(this,orgMpLayout,forwardMpLayout,bean)

        //tab
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // With a limit of 2 and three pages, all three fragments stay alive while the user swipes.
        viewPager.offscreenPageLimit = 2
        val title = arrayOf(
            getString(R.string.edu_alumni_comment),
            getString(R.string.edu_alumni_giveup),
            getString(R.string.edu_alumni_forward_T)
        )

        val fragmentsList = ArrayList<Fragment>()
        // The comment page starts from the comment list already inside the details response, along
        // with the manager flag and the owner id.
        comment = FragmentComment(bean.commentList, dynamicId, bean.isMpManger, bean.userId)
        val forward = FragmentForward(dynamicId)
        val praise = FragmentPraise(dynamicId)

        // The page order (forward, comment, praise) matches the order of the count labels in
        // titleList below.
        fragmentsList.add(forward)
        fragmentsList.add(comment!!)
        fragmentsList.add(praise)

        val details_adapter: DetailsPagerAdapter = DetailsPagerAdapter(supportFragmentManager, fragmentsList, title)
        viewPager.adapter = details_adapter
        val titleList = ArrayList<String>()

        // The tab labels carry the counts from the response. setPraiseCount and setCommentCount
        // later change them through tabAdapter.
        titleList.add("转发 " + bean.forwardNum)
        titleList.add("评论 " + bean.commentNum)
        titleList.add("赞 " + bean.fabulousNum)

        bind.tabLayout.setTabMode(0)
        tabAdapter = DetailTabAdapter(context,bind.tabLayout,viewPager,titleList)
        bind.tabLayout.setContentAdapter(tabAdapter)
        bind.tabLayout.setViewPager(viewPager)
        // The screen opens on the comment page, index 1, and the tab strip is scrolled to match.
        viewPager.currentItem = 1
        tabAdapter?.tabLayout?.scrollToItem(1)

    }

    override fun detailFail(msg: String?) {
        bind.loadingView.loadingFail(msg)
    }

    /**
     * Sets the praise icon for a state: the selected image, or the unselected image tinted for the
     * theme on API 21 and above.
     */
    private fun setPraise(select: Boolean) {
        if (select) {
            bind.detailsPraise.setImageResource(R.drawable.edu_alumni_list_praise_select)
        } else {
            var drawable = getDrawable(R.drawable.edu_alumni_list_praise_un_select,context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                if (drawable != null){
                    drawable.setTint(getThemeAttrColor(context,R.attr.icon_night_tint))
                }
            }
            bind.detailsPraise.setImageDrawable(drawable)
        }
    }

    /**
     * Lets outside callers open the input box with a body they have already prepared, such as a
     * reply.
     */
    fun reply(body: CommentBody,hint:String){
        showInput(body,hint)
    }

    /**
     * Sets the count to an absolute number rather than adding one. Each part is skipped if the
     * post or the tabs are not built yet.
     */
    fun setCommentNum(number:Int){
        if (dataBean != null){
            dataBean!!.commentNum = number
        }

        if (tabAdapter != null){
            tabAdapter!!.setCommentCount(number)
        }
    }

    /**
     * Raises the stored count by one and updates the tab. isReplay 0 adds a top-level comment; any
     * other value inserts a reply at positin in the list.
     */
    override fun newComment(bean: CommentList, positin: Int) {

        //评论数++
        if (dataBean != null){
            dataBean!!.commentNum = dataBean!!.commentNum+1
            if (tabAdapter != null){
                tabAdapter!!.setCommentCount(dataBean!!.commentNum)
            }
        }
        //评论列表加入
        if (bean.isReplay==0){
            //评论
            if (comment != null){
                comment!!.addComment(bean)
            }
        }else{
            //回复
            if (comment != null){
                comment!!.addReply(bean,positin)
            }
        }

    }

    override fun commentFail(msg: String) {
        showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells other screens to refresh this post. If the id is empty or not a number,
        // toLongOrNull gives null and nothing is posted.
        dynamicId.toLongOrNull()?.let { EventBus.getDefault().post(RefreshDyEvent(it)) }
    }


    /**
     * EditTextPop gets parentId under "actionId" and the hint as arguments. On send, the keyboard
     * is hidden and the text is stored in the body. The text is dropped if the post hasn't loaded;
     * otherwise the post's userType is copied in and the comment is sent, with the result coming
     * back in newComment or commentFail.
     */
    private fun showInput(mBody : CommentBody,hint:String) {
        //开启了键盘输入
        val dialogFragment = EditTextPop()

        val bundle = Bundle()
        bundle.putString("actionId", mBody.parentId)
        bundle.putString("hint", hint)
        dialogFragment.arguments = bundle
        dialogFragment.show(supportFragmentManager, "input")

        dialogFragment.setOnClickLisenter(object : EditTextPop.OnClickLisenter {
            override fun sendMessage(msg: String) {
                InputUtil.hideInput(this@DetailActivity)
                mBody.content = msg
                if (dataBean==null){
                    return
                }

                mBody.userType = dataBean!!.userType
                presenter?.commentDynamic(mBody, this@DetailActivity)
            }

            override fun getInputView(bottomView: View) {
            }
        })
    }


    companion object {
        /**
         * The intent key that initView reads the post id from; the forward and original-post
         * branches of onClick use it too.
         */
        const val DY_ID = "dynamicId"
        const val DY_USER_ID = "userId"
        const val DY_MP = "mpManager"
    }
}
