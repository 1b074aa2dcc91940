/*
 * Builds and runs the alumni-circle screen inside the supplied alumniContent frame. It inflates
 * one of two layouts depending on isMy, wires click handlers, and asks AlumniPresenter for the
 * unread count and the label list; the labels become ViewPager pages with a KDTabLayout strip.
 * initManager must run before any label result arrives, because label() and getLabelFailed() read
 * the lateinit fragmentManager. In the non-my layout, an AppBarLayout listener flips viewStatus,
 * and setViewBackground then restyles the tab bar and animates the message-tab frame's width
 * through the shared valueAnimator. clearView drops the mainView guard so the next initAlumniMain
 * call inflates again.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.app_widget.MoveRootView
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.function.home.alumni.MpListActivity
import com.edu.eduapp.function.home.alumni.UserCenterActivity
import com.edu.eduapp.function.home.vfx.SearchAlumniActivity
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity
import com.edu.eduapp.function.home.vinfo.InfoAdapter
import com.edu.eduapp.function.home.vinfo.LabelWindow
import com.edu.eduapp.function.home.vinfo.TabAdapter
import com.edu.eduapp.http.bean.AlumniLabelBean
import com.edu.eduapp.http.bean.MpBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getThemeAttrDrawable
import com.edu.eduapp.koltin.extend.showAnimaAlpha
import com.edu.eduapp.koltin.extend.tintColor
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.io.Serializable

/**
 * 子类的 初始化工具类
 * */
class InitAlumniView(
    private val context: Context,
    private val alumniContent: FrameLayout,
    private var presenter: AlumniPresenter,
    private var dialogUtil: DialogUtil
) : View.OnClickListener, AlumniPresenter.LabelListener {

    /**
     * Acts as the "already built" guard for initAlumniMain and is cleared only by clearView.
     */
    private var mainView: View? = null
    private var newMessageNum: TextView? = null
    private var label: TextView? = null
    private var alumniLayout: LinearLayout? = null
    private var moveRootView: MoveRootView? = null
    private var getNewMsg = false
    private var tabLayout: KDTabLayout? = null
    private var tabAdapter: TabAdapter? = null
    private var infoAdapter: InfoAdapter<FragmentDynamic>? = null
    private var viewPager: ViewPager? = null
    private var moreTitle: QMUIAlphaImageButton? = null
    private var tabLayoutGroup: LinearLayout? = null
    /**
     * Animates tabFrameLayout's width in pixels as floats. Its update listener is added only in
     * the non-my branch, so in the my layout a running animation changes nothing.
     */
    val valueAnimator: ValueAnimator = ValueAnimator()
    /**
     * Must be set through initManager before label() or getLabelFailed() runs, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycleOwner: LifecycleOwner
    private var appBarLayout: AppBarLayout? = null
    /**
     * True while the app bar is fully collapsed. It is compared before each change so that
     * setViewBackground runs only on transitions.
     */
    private var viewStatus = false
    private var appState: AppBarStateChangeListener.State? = null
    private var tabFrameLayout: FrameLayout? = null
    private var newMessageNumTab: TextView? = null
    /**
     * Tab titles with index 0 always "全部" followed by labels in result order. The same list
     * instance is handed to TabAdapter and LabelWindow, so it is cleared and refilled in place.
     */
    private var title = mutableListOf<String>()
    var labelWindow: LabelWindow? = null

    fun initManager(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) {
        this.fragmentManager = fragmentManager
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * getNewMsg is set even when the view already exists. clearAllView runs only when a new layout
     * is about to be inflated.
     */
    fun initAlumniMain(isMy: Boolean, clearAllView: () -> Unit) {
        getNewMsg = true
        if (null != mainView) {
            return
        }

        clearAllView.invoke()

        // With attachToRoot true, inflate returns the root (alumniContent), not the inflated
        // child, so the findViewById lookups below search the whole container.
        mainView = if (isMy)
            LayoutInflater.from(context).inflate(
                R.layout.alumni_circle_main_my_layout,
                alumniContent,
                true
            ) else
            LayoutInflater.from(context)
                .inflate(R.layout.alumni_circle_main_layout, alumniContent, true)

        alumniLayout = mainView?.findViewById(R.id.alumniLayout) as LinearLayout?

        mainView?.let { mv ->
            val searchInfo = mv.findViewById<ImageView>(R.id.searchInfo)
            searchInfo?.setOnClickListener(this@InitAlumniView)

            moveRootView = mv.findViewById(R.id.moveRootView)

            // The release button is created in code and given the R.id.releaseInfo id so that
            // onClick's when branch recognises it. It is a 55dp square, end-aligned and vertically
            // centred, 40dp from the top.
            val imageView = ImageView(context)
            imageView.id = R.id.releaseInfo

            val layoutParams = FrameLayout.LayoutParams(
                QMUIDisplayHelper.dp2px(context, 55),
                QMUIDisplayHelper.dp2px(context, 55)
            )

            imageView.setImageResource(R.drawable.edu_dynamic_release)

            layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            layoutParams.topMargin = QMUIDisplayHelper.dp2px(context, 40)

            imageView.layoutParams = layoutParams

            imageView.setOnClickListener(this)
            moveRootView?.addMoveView(imageView)

            val newMessage = mv.findViewById(R.id.newMessage) as QMUIAlphaImageButton?
            newMessage?.setOnClickListener(this)
            newMessageNum = mv.findViewById(R.id.newMessageNum) as TextView?
            newMessageNum?.visibility = View.GONE

            moreTitle = mv.findViewById(R.id.moreTitle)
            moreTitle?.setOnClickListener(this)

            tabLayout = (mv.findViewById(R.id.tabLayout) as KDTabLayout?)
            tabLayout?.let {
                it.setTabMode(0)
            }

            viewPager = mv.findViewById(R.id.viewPager) as ViewPager?

            tabLayoutGroup = mv.findViewById(R.id.tabLayoutGroup) as LinearLayout?

            if (!isMy) {
                val label = mv.findViewById(R.id.alumniTitle) as TextView?
                val group_name = ConfigMMKV.getString("alumni_name_tab", "")
                if (!TextUtils.isEmpty(group_name))
                    label?.text = group_name

                appBarLayout = mv.findViewById(R.id.appBarLayout)
                tabFrameLayout = mv.findViewById(R.id.tabFrameLayout)
                tabFrameLayout?.setOnClickListener(this)

                newMessageNumTab = mv.findViewById(R.id.newMessageNumTab)

                // verticalOffset equals -height only when the bar is fully collapsed; any other
                // offset counts as not collapsed.
                appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                    override fun onStateChanged(
                        appBarLayout: AppBarLayout?,
                        verticalOffset: Int,
                        state: State
                    ) {
                        appState = state
                        if (verticalOffset == -appBarLayout!!.height) {
                            if (!viewStatus) {
                                viewStatus = true
                                setViewBackground()
                            }
                        } else {
                            if (viewStatus) {
                                viewStatus = false
                                setViewBackground()
                            }
                        }
                    }
                })

                // Truncates the animated float to an int width and reassigns layoutParams so the
                // frame requests a new layout.
                valueAnimator.addUpdateListener {
                    tabFrameLayout?.let { t ->
                        val layoutParams = t.layoutParams
                        layoutParams.width = (it.animatedValue as Float).toInt()
                        t.layoutParams = layoutParams
                    }
                }

                // Applies the initial expanded-state styling (viewStatus is false at this point).
                setViewBackground()
            } else {
                // In the my layout the back button finishes the host. This requires context to be
                // an Activity, or the cast throws.
                val img_back = mv.findViewById(R.id.img_back) as ImageView?
                img_back?.setOnClickListener {
                    (context as Activity).finish()
                }

                mv.findViewById<ImageView>(R.id.header).apply {
                    GlideUtil.circleHead(
                        this,
                        this@InitAlumniView.context,
                        UserSPUtil.getString(this@InitAlumniView.context, "alumniIcon")
                    )
                }

                mv.findViewById<FrameLayout>(R.id.headerView)?.apply {
                    setOnClickListener {
                        val intent = Intent(this@InitAlumniView.context, UserCenterActivity::class.java)
                        intent.putExtra(
                            "userId",
                            UserSPUtil.getString(this@InitAlumniView.context, "userId")
                        )
                        this@InitAlumniView.context.startActivity(intent)
                    }
                }
            }
        }

        // When logged out, label(empty) builds just the single "全部" page, and no count or label
        // request is made.
        if (UserSPUtil.notLogin(context)) {
            label(mutableListOf())
            return
        }
        getMsgNumber()
        presenter.getAllLabel(this)
    }

    /**
     * Cancels any running animation first so a new transition starts from its own start value. For
     * example, if dip2px(40) gives 120 px, VISIBLE animates 0→120 and GONE animates 120→0, each
     * over 300 ms.
     */
    private fun setViewAni(visibility: Int) {
        valueAnimator.cancel()
        var startL = DisplayUtil.dip2px(context, 40F)
        var endL = 0
        if (visibility == View.VISIBLE) {
            endL = startL
            startL = 0
        }
        valueAnimator.duration = 300
        valueAnimator.setFloatValues(startL.toFloat(), endL.toFloat())
        valueAnimator.start()
    }

    /**
     * tabAdapter is null until labels load, so the tab text colour is applied only after label()
     * has built the adapter and calls this again.
     */
    private fun setViewBackground() {
        if (viewStatus) {
            tabLayoutGroup?.background =
                getThemeAttrDrawable(context, R.attr.main_status_layout_style)
            tabLayoutGroup?.showAnimaAlpha()

            moreTitle?.tintColor(R.color.white)
            setViewAni(View.VISIBLE)
        } else {
            tabLayoutGroup?.background = null
            moreTitle?.tintColor(R.color.edu_tint_black)
            setViewAni(View.GONE)
        }
        tabAdapter?.setTextTableColor(viewStatus)
    }

    /**
     * Every click is dropped when notAllowAccessTo reports true, before the view id is examined.
     */
    override fun onClick(v: View?) {
        if (UserSPUtil.notAllowAccessTo(context)) {
            return
        }

        when (v?.id) {
            R.id.searchInfo ->{
                TalkingTools.onEventCount("校友圈-搜索动态")
                val intent = Intent(context, SearchAlumniActivity::class.java)
                context.startActivity(intent)
            }
            // The toolbar bell and the collapsed-state tab frame both open the notification list.
            R.id.newMessage,
            R.id.tabFrameLayout -> {
                TalkingTools.onEventCount("校友圈-消息通知")
                val intent = Intent(context, MsgNtfActivity::class.java)
                context.startActivity(intent)
            }
            R.id.releaseInfo -> {
                // When moveRootView reports isOnClick as false, the tap is ignored and no request
                // is sent.
                moveRootView?.let {
                    if (!it.isOnClick) return
                }

                // The prompt dialog is dismissed in both the success and the failure callback, so
                // it never stays open after the request finishes.
                dialogUtil.showPromptDialog()

                presenter.getMyMpList(object : AlumniPresenter.MpListListener {
                    override fun success(bean: List<MpBean>) {
                        dialogUtil.dismissPromptDialog()
                        // With no MP entries the user goes straight to releasing. Otherwise the
                        // list is passed to MpListActivity, which relies on the runtime list being
                        // Serializable for the cast to succeed.
                        if (bean.isEmpty()) {
                            val intent = Intent(context, ReleaseInfoActivity::class.java)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, MpListActivity::class.java)
                            intent.putExtra("list", bean as Serializable)
                            context.startActivity(intent)
                        }
                    }

                    override fun onFail(msg: String) {
                        dialogUtil.dismissPromptDialog()
                        ToastUtil.show(msg)
                    }
                })
            }
            R.id.moreTitle -> {
                showLabel()
            }
            else -> {

            }
        }
    }

    /**
     * Returns the pager to the "全部" page; does nothing if the view was never inflated.
     */
    fun reset() {
        viewPager?.currentItem = 0
    }

    /**
     * Skipped when logged out. The count is broadcast first, then mirrored into both badges that
     * exist.
     */
    fun getMsgNumber() {
        if (UserSPUtil.notLogin(context)) {
            return
        }
        presenter.getNewMsg(object : AlumniPresenter.NewMsgListener {
            override fun newMsgNum(n: Int) {
                // Badge rule: 0 hides the badge, 1–98 shows the number, and anything else (99 and
                // up, or a negative value) shows "99+". For example, n=98 shows "98" and n=99
                // shows "99+".
                MsgBroadcast.broadcastFXUpdate(context,n)
                newMessageNum?.let { num ->
                    if (n == 0) {
                        num.setVisibility(View.GONE)
                    } else if (1 <= n && 98 >= n) {
                        num.setVisibility(View.VISIBLE)
                        num.setText(n.toString())
                    } else {
                        num.setVisibility(View.VISIBLE)
                        num.setText("99+")
                    }
                }

                newMessageNumTab?.let { num ->
                    if (n == 0) {
                        num.setVisibility(View.GONE)
                    } else if (1 <= n && 98 >= n) {
                        num.setVisibility(View.VISIBLE)
                        num.setText(n.toString())
                    } else {
                        num.setVisibility(View.VISIBLE)
                        num.setText("99+")
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the pages from scratch. For example, labels [A(id 3), B(id 7)] give titles [全部, A,
     * B] and fragments [no arguments, id=3, id=7]. The first page carries no "id" argument.
     */
    override fun label(result: List<AlumniLabelBean>) {
        title.clear()
        val fragmentDynamicList = mutableListOf<FragmentDynamic>()
        fragmentDynamicList.add(FragmentDynamic())
        title.add("全部")
        for (bean in result) {
            title.add(bean.content)
            val dynamic = FragmentDynamic()
            val bundle = Bundle()
            bundle.putInt("id", bean.id)
            dynamic.arguments = bundle
            fragmentDynamicList.add(dynamic)
        }
        // Setting the page limit to the page count keeps every page's fragment alive rather than
        // recreating it on swipe.
        viewPager?.offscreenPageLimit = title.size
        infoAdapter = InfoAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentDynamicList)
        viewPager?.adapter = infoAdapter
        // The non-null assertions throw if labels arrive before the layout has been inflated.
        tabAdapter = TabAdapter(context, tabLayout!!, viewPager!!, title)
        tabLayout?.setContentAdapter(tabAdapter!!)
        tabLayout?.let {
            it.setViewPager(viewPager!!)
        }

        tabLayout?.smoothScrollToItem(0)
        // Reapplies styling so the new TabAdapter gets the current collapsed or expanded text
        // colour.
        setViewBackground()
    }

    /**
     * Falls back to a single "全部" page when labels cannot load, and does nothing if the views are
     * absent. Unlike label(), it does not store the adapters in fields or reapply the background.
     */
    override fun getLabelFailed() {
        if (null == viewPager || null == tabLayout) {
            return
        }
        title.clear()

        val fragmentDynamicList = mutableListOf<FragmentDynamic>()
        fragmentDynamicList.add(FragmentDynamic())
        viewPager?.offscreenPageLimit = 1
        val infoAdapter1 = InfoAdapter<FragmentDynamic>(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentDynamicList)
        viewPager?.adapter = infoAdapter1
        title.add("全部")

        tabLayout?.let {
            it.setContentAdapter(TabAdapter(context, it, viewPager!!, title))
        }

        tabLayout?.let {
            it.setViewPager(viewPager!!)
        }
        tabLayout?.smoothScrollToItem(0)
    }

    /**
     * Only mainView's reset matters for re-inflation. The pager, tab and app-bar references are
     * left as they are.
     */
    fun clearView() {
        mainView = null
        newMessageNum = null
        label = null
        alumniLayout = null
        moveRootView = null
    }

    /**
     * Opens the label picker on tabLayoutGroup with the current page preselected. Picking an index
     * jumps the pager to it, and the index matches because the picker shares the title list. It
     * does nothing before the pager exists.
     */
    private fun showLabel() {
        val pager = viewPager ?: return
        labelWindow = LabelWindow(
            context,
            title,
            pager.currentItem,
            "点击进入对应分类"
        )
        labelWindow?.show(tabLayoutGroup,context as Activity)
        labelWindow?.setOnClick {
            pager.setCurrentItem(it)
        }
    }

    /**
     * Forwards to moveRootView; this is a no-op before inflation or after clearView.
     */
    fun releaseInfoSet() {
        moveRootView?.weltCenter()
    }
}
