/*
 * Shows the information home tab: an app bar above a tab strip and a ViewPager whose pages are
 * built from a label list fetched from the server. Loading starts in initInterfaceData, and
 * getLabel hands a successful result to initViewPager, which rebuilds the shared title list, the
 * pages and the TabAdapter. An app bar listener flips viewStatus when the bar becomes fully
 * collapsed or leaves that position. setViewBackground then restyles the status bar, backgrounds
 * and icon tint, and animates the search button width through the single valueAnimator. The same
 * title list is handed to LabelWindow so its picker can jump to a page.
 */
package com.edu.eduapp.function.home.vinfo

import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKFragment
import com.edu.eduapp.databinding.MainFragmentInfoBinding
import com.edu.eduapp.function.home.alumni.tab.AppBarStateChangeListener
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.EmptyBody
import com.edu.eduapp.http.bean.LabelListBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.getThemeAttrDrawable
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.koltin.extend.showAnimaAlpha
import com.edu.eduapp.koltin.extend.tintColor
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList

class FragmentInfo : BaseKFragment<MainFragmentInfoBinding>() ,View.OnClickListener{
    private val TAG = "FragmentInfo"
    /**
     * One title per ViewPager page in page order; the first entry is always the fixed follow tab.
     */
    private var title: MutableList<String> = ArrayList()
    private var appState: AppBarStateChangeListener.State? = null
    /**
     * True while the app bar is fully collapsed; it changes only when the bar crosses that
     * boundary.
     */
    private var viewStatus = false
    /**
     * Null until labels first load, so setViewBackground skips the tab colour call before then.
     */
    private var tab: TabAdapter? = null
    private var labelWindow: LabelWindow? = null
    /**
     * A single animator reused for every grow or shrink of the search button width.
     */
    val valueAnimator: ValueAnimator = ValueAnimator()



    override fun setLayout(inflater: LayoutInflater,
                           container: ViewGroup): MainFragmentInfoBinding {
        return MainFragmentInfoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        bind.moreTitle.setOnClickListener(this)
        bind.searchLayout.setOnClickListener(this)
        bind.searchZx.setOnClickListener(this)

        // Each frame writes the animated float, truncated to whole pixels, as the search button
        // width; reassigning layoutParams makes the view lay out again.
        valueAnimator.addUpdateListener {
            val layoutParams = bind.searchZx.layoutParams
            layoutParams.width = (it.animatedValue as Float).toInt()
            bind.searchZx.layoutParams = layoutParams
        }
        bind.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, verticalOffset: Int, state: State) {
                appState = state
                // An offset equal to minus the bar height means fully collapsed. Checking
                // viewStatus first means the restyle runs once per change, not on every scroll
                // offset.
                if (verticalOffset == -bind.appBarLayout.height) {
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
        // Applies the expanded style at start, since the listener only reacts to a change.
        setViewBackground()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reapplies the same status bar flag that setViewBackground uses for the current
            // state, as it may have changed while this fragment was hidden.
            QMUIUtil.setStatusBar(activity as Activity, !viewStatus)
        }
    }

    private fun setViewBackground() {
        if (viewStatus) {
            QMUIUtil.setStatusBar(activity as Activity, false)
            bind.mergerStatus.background = context?.getThemeAttrDrawable(
                R.attr.main_status_layout_style
            )
            bind.mergerStatus.showAnimaAlpha()
            bind.tabGroupLayout.background = context?.getThemeAttrDrawable(
                R.attr.main_status_layout_style
            )
            bind.tabGroupLayout.showAnimaAlpha()
            bind.moreTitle.tintColor(R.color.white)
            // 0 equals View.VISIBLE, so the search button grows from 0 to its full width; the 8 in
            // the other branch shrinks it back to 0.
            setViewAni(0)
        } else {
            QMUIUtil.setStatusBar(activity as Activity, true)
            bind.mergerStatus.setBackgroundResource(R.drawable.white)
            context?.let {
                val id = it.getThemeAttrColor(
                    R.attr.background_default_layout_color
                )
                bind.mergerStatus.setBackgroundColor(id)
                bind.tabGroupLayout.setBackgroundColor(id)
            }
            bind.moreTitle.tintColor(R.color.edu_tint_black)
            setViewAni(8)
        }
        // Lets the tab text colours follow the new background.
        tab?.setTextTableColor(viewStatus)
    }

    override fun initInterfaceData() {
        // Retry calls getLabel again, which ends in either loadingFinish or loadingFail.
        bind.loadingView!!.loading()
        bind.loadingView!!.setRetry { getLabel() }
        getLabel()
    }

    /**
     * 打开类型选择
     */
    private fun showLabel() {
        // Passes the current page so the window knows the selection; a pick moves the ViewPager to
        // that index, which matches title because both follow page order.
        labelWindow = LabelWindow(context, title, bind.viewPager!!.currentItem)
        labelWindow?.show(bind.tabGroupLayout as View,context as Activity)
        labelWindow?.setOnClick { pos ->
            bind.viewPager!!.currentItem = pos
        }
    }

    /**
     * 填充viewPage
     */
    private fun initViewPager(labelListBeans: List<LabelListBean>?) {
        // Cleared first so a reload replaces the titles instead of appending; LabelWindow is given
        // this same list object.
        title.clear()
        val fragmentLists = ArrayList<FragmentList>()
        val okBeans = labelListBeans
        // The follow page comes first either way; only its third argument differs, 1 when the
        // server returned at least one label and 0 when the list is null or empty.
        if (okBeans != null && okBeans.isNotEmpty()) {
            fragmentLists.add(
                FragmentList.getInstance(
                    "",
                    "OFFICIAL_ACCOUNT",
                    1,
                    1,
                    coreManager?.config?.FRIENDS_ATTENTION_LIST,
                    coreManager?.selfStatus?.accessToken
                )
            )
        } else {
            fragmentLists.add(
                FragmentList.getInstance(
                    "",
                    "OFFICIAL_ACCOUNT",
                    0,
                    1,
                    coreManager?.config?.FRIENDS_ATTENTION_LIST,
                    coreManager?.selfStatus?.accessToken
                )
            )
        }
        title.add("我的关注")
        if (labelListBeans != null) {
            for (labelListBean in labelListBeans) {
                title.add(labelListBean.name)
                fragmentLists.add(
                    FragmentList.getInstance(
                        newsSectionId = labelListBean.newsSectionId,
                        sourceType = labelListBean.sourceType,
                    )
                )
            }
        }
        // A limit equal to the page count keeps every page alive instead of recreating pages on
        // swipe.
        bind.viewPager!!.offscreenPageLimit = fragmentLists.size
        bind.viewPager!!.adapter = InfoAdapter(childFragmentManager, 1, fragmentLists)
        tab = TabAdapter(requireContext(), bind.tabLayout, bind.viewPager, title)
        bind.tabLayout.setTabMode(0)
        bind.tabLayout.setContentAdapter(tab)
        bind.tabLayout.setViewPager(bind.viewPager)
        // Opens on the first label rather than the follow page when one exists; with 3 labels
        // title holds 4 entries and page 1 is selected, with none only page 0 exists.
        if (title.size > 1) {
            bind.viewPager!!.currentItem = 1
            tab?.tabLayout?.smoothScrollToItem(1)
        } else {
            bind.viewPager!!.currentItem = 0
            tab?.tabLayout?.smoothScrollToItem(0)

        }
    }

    private fun getLabel() {
        // Logged-out users use a separate endpoint; either call is switched onto the schedulers
        // from applySchedulers and disposed with this fragment's lifecycle by autoDispose.
        if (UserSPUtil.notLogin(context)) {
            HttpHelper.getInstance()
                .nobodyNewsSectionLabelList(LanguageUtil.getLanguage(context), EmptyBody())
        } else {
            HttpHelper.getInstance()
                .newsSectionLabelList(LanguageUtil.getLanguage(context), EmptyBody())
        }.compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<LabelListBean>>>() {
                override fun onSuccess(result: Result<List<LabelListBean>>) {
                    bind.loadingView!!.loadingFinish()
                    // Only status 1000 builds the pages; any other status goes to onFail, so the
                    // loading view shows the server message next to its retry.
                    if (result.status == 1000) {
                        initViewPager(result.result)
                    } else {
                        onFail(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    bind.loadingView!!.loadingFail(msg)
                }
            })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.moreTitle -> {
                //标签
                showLabel()
            }

            // Both search views open the same screen, and only when notAllowAccessTo returns
            // false.
            R.id.searchLayout,
            R.id.search_zx ->
                //搜索网路资讯
                if (UserSPUtil.notAllowAccessTo(context)) {
                } else {
                    intent(SearchZxActivity::class.java)
                }
        }
    }

    private fun setViewAni(visibility: Int) {
        // Cancels any running animation first so a fast collapse then expand does not leave two
        // runs fighting over the width.
        valueAnimator.cancel()
        // The full button width is 40dp, converted to pixels by dip2px; the visibility argument
        // only decides the direction.
        var from = DisplayUtil.dip2px(context, 40F)
        var to = 0
        if (visibility == View.VISIBLE) {
            to = from
            from = 0
        }
        valueAnimator.duration = 300
        valueAnimator.setFloatValues(from.toFloat(), to.toFloat())
        valueAnimator.start()
    }

}
