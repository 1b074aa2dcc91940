/*
 * Builds the service home screen as a scrolling list of cards, with the data loaded by a
 * ServicePresenter and shown through MainServiceAdapter. In onCreateView, initData first registers
 * for EventBus, creates the presenter and loads the saved card configuration. initView then wires
 * the views, shows cached lists through initCache and only after that asks the presenter for fresh
 * data. The presenter answers through the ServiceListener overrides, which hand each list to the
 * matching adapter setter. Adding, hiding or dragging a card saves the new configuration as JSON
 * through the presenter; on success the fragment copies the presenter's list back into
 * serviceConfigs. EventBus events and the pull-to-refresh gesture repeat the loads, and onDestroy
 * releases the adapter and unregisters.
 */
package com.edu.eduapp.function.home.vservice.main

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.SnackToastTool
import com.edu.eduapp.databinding.FragmentServiceContentMainBinding
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.event.SaveServiceEvent
import com.edu.eduapp.function.home.service.ServicePresenter
import com.edu.eduapp.function.home.vservice.PushActivity
import com.edu.eduapp.function.home.vservice.main.holder.CardAddDialog
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity
import com.edu.eduapp.function.home.vservice.square.AppHallActivity
import com.edu.eduapp.http.bean.AgencyBean
import com.edu.eduapp.http.bean.AllServiceBean
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.http.bean.CalendarBean
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.http.bean.SpecialBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.bugly.BugLyUtil
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.GrayTheme
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.ScreenUtil
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.smart.MyServiceFooterView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter results arrive in the ServiceListener overrides further down, which mostly forward
 * each list to the adapter.
 */
class FragmentMainService : Fragment(), ServicePresenter.ServiceListener {

    /**
     * Inflated in onCreateView after initData, and before initView triggers the first presenter
     * request whose callbacks write to these views.
     */
    lateinit var bind: FragmentServiceContentMainBinding

    var smartRefresh: SmartRefreshLayout? = null

    /**
     * Read once in initData; it selects the cache source in initCache and decides whether the
     * timetable and agency cards are set up there.
     */
    private var notLogin = false


    /**
     * Its update listener in initView drives the window alpha; the animator itself is never
     * configured or started in this file.
     */
    val valueAnimator = ValueAnimator()
    var adapter: MainServiceAdapter? = null

    var helper: ItemTouchHelper? = null

    private var dialog: LoadingDialog? = null

    private var isRefresh = false

    var presenter: ServicePresenter? = null

    /**
     * Card configuration in display order. Each successful save or drag replaces it with the
     * presenter's copy, so both stay in step; initCache, showCard, the drag handler and
     * updateServiceWeek read it.
     */
    var serviceConfigs: List<ServiceConfig>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    )
            : View? {
        // Must run before initView, because initCache reads the notLogin and serviceConfigs values
        // set here.
        initData()

        bind = FragmentServiceContentMainBinding.inflate(inflater, container, false)
        // A failure in the gray theme or in view setup is logged and reported through BugLyUtil,
        // and the root is still returned, so the page can show with only part of its wiring.
        try {
            GrayTheme.setGray(bind.root)
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", "view e " + e.message)
            BugLyUtil.catchException(e)
        }
        return bind.root
    }

    protected fun initData() {
        // Paired with the unregister call in onDestroy; the subscriber methods are updateMyService
        // and refresh.
        EventBus.getDefault().register(this)
        notLogin = UserSPUtil.notLogin(context)

        // The fragment passes itself as the listener, so every result from this presenter comes
        // back through the override methods below.
        presenter = ServicePresenter(context, childFragmentManager, this)
        presenter?.setLife(this)
        presenter?.setNotLoginStatus(notLogin)
        // The list stored under "service_config" goes through the presenter first, and whatever it
        // returns becomes serviceConfigs.
        serviceConfigs = presenter?.initServiceConfig(
            ConfigUtil.getListData(
                context,
                "service_config",
                ServiceConfig::class.java
            )
        )
    }

    protected fun initView() {
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Any value other than 0 becomes the window alpha directly, so 0.5 shows the
                // window at half opacity. A value of exactly 0 closes the loading dialog, opens
                // AppHallActivity and sets the alpha back to 1 after 500 ms, so the window is not
                // left transparent.
                val i = animation.animatedValue as Float

                if (i == 0.toFloat()) {
                    dismissPromptDialog()
                    val intent = Intent(context, AppHallActivity::class.java)
                    intent.putExtra("from", "myService")
                    startActivity(intent)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            val params = activity?.window?.attributes
                            params?.alpha = 1f
                            activity?.window?.attributes = params
                        }

                    }, 500)
                } else {
                    val params = activity?.window?.attributes
                    params?.alpha = i
                    activity?.window?.attributes = params
                }
            }

        })

        // The title bar starts fully transparent, and the scroll listener below makes it opaque.
        // mutate keeps the alpha change off other views that share the same drawable.
        bind.titleService.background.mutate().alpha = 0

        // Both buttons go through onClick, which branches on the view id.
        bind.search.setOnClickListener(::onClick)
        bind.QRCode.setOnClickListener(::onClick)

        setData()

        adapter = MainServiceAdapter(requireActivity())
        adapter?.manager = childFragmentManager

        val manager: RecyclerView.LayoutManager = CenterLayoutManager(context)
        bind.recyclerView.layoutManager = manager
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The alpha is half the scroll offset and is capped at 255. An offset of 100 px
                // gives alpha 50; 510 px or more gives 255, which is fully opaque.
                val y = bind.recyclerView.computeVerticalScrollOffset()
                if (y >= 2 * 255) {
                    bind.titleService.background.mutate().alpha = 255
                } else {
                    bind.titleService.background.mutate().alpha = y / 2
                }
            }
        })
        bind.recyclerView.adapter = adapter

        // Seeds the adapter with one fixed entry, cardId "1" and dataType 1, before any cached
        // cards are added; "1" is the same value as BANNER.
        val mainServiceBean = MainServiceBean()
        mainServiceBean.cardId = "1"
        mainServiceBean.dataType = 1
        adapter?.initData(mainServiceBean)


        // The adapter supplies the target position; the holder argument is ignored.
        adapter?.goMyService = { position, holder ->
            bind.recyclerView.smoothScrollToPosition(
                position
            )
        }

        // Cached lists are shown before the network requests further down go out, so the page has
        // content while those requests are pending.
        initCache()

        bind.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loading more ends at once. The swipe-up footer instead opens the service hall
                // through the myFooter listener set below.
                bind.smartRefresh.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh stamps the date again and repeats both presenter requests; the
                // finishRefresh callback stops the spinner.
                setData()
                presenter?.getAllData()
                presenter?.getServiceWeek()
                isRefresh = true
            }
        })

        bind.smartRefresh.setEnableAutoLoadMore(false)
        bind.smartRefresh.setEnableOverScrollBounce(false)
        bind.smartRefresh.setEnableOverScrollDrag(false)
        bind.smartRefresh.setDragRate(1.0f)
        bind.smartRefresh.setFooterMaxDragRate(0.8f)
        bind.smartRefresh.setFooterTriggerRate(0.3f)
        // The footer height is 1923 scaled by screen width / 1125, plus 200. At 1125 px wide: 1923
        // + 200 = 2123 px. At 540 px wide: 1125/540 ≈ 2.083, 1923/2.083 ≈ 923, plus 200 gives 1123
        // px after truncation.
        bind.smartRefresh.setFooterHeightPx((200 + (1923 / (1125f / ScreenUtil.getScreenWidth(context)))).toInt())

        bind.myFooter.setListener(object : MyServiceFooterView.IntentListener {
            override fun intent() {
                TalkingTools.onEventCount("服务-进入服务中心-上滑进入")
                val intent = Intent(context, AppHallActivity::class.java)
                intent.putExtra("from", "myService")
                startActivity(intent)
            }
        })
        val listener: ServiceDragHelperCallback.OnItemMoveListener =
            object : ServiceDragHelperCallback.OnItemMoveListener {
                override fun onItemMove(fromPosition: Int, toPosition: Int) {
                    adapter?.moved(fromPosition, toPosition)
                }

                override fun isUp(isUp: Boolean) {
                    // While isUp is true, refresh and load-more are off so the pull gestures do
                    // not compete with the card drag; false turns both back on.
                    if (isUp) {
                        bind.smartRefresh.setEnableRefresh(false)
                        bind.smartRefresh.setEnableLoadMore(false)
                    } else {
                        bind.smartRefresh.setEnableRefresh(true)
                        bind.smartRefresh.setEnableLoadMore(true)
                    }
                }

                override fun addCard() {
                    TalkingTools.onEventCount("服务-卡片-长按-添加卡片")
                    // The dialog is built from presenter.hitCard. Picking a card asks the
                    // presenter for the list with that card shown and saves it. On success it
                    // copies the presenter's list, adds the card with showCard, redraws the
                    // adapter and reloads that card's data; on failure it shows the message.
                    val dialog = CardAddDialog.showService(
                        childFragmentManager,
                        presenter?.hitCard
                    )
                    dialog?.addCard = { card: ServiceConfig ->
                        val show = presenter?.showCard(card.id)
                        presenter?.saveConfig(Gson().toJson(show),
                            object : ServicePresenter.SaveConfigListener {
                                override fun saveConfig(isOK: Boolean, msg: String?) {
                                    if (isOK) {
                                        serviceConfigs = presenter?.serviceConfigs
                                        showCard(card)
                                        adapter?.refreshAllData()
                                        presenter?.refreshData(card.id)
                                    } else {
                                        toastView(msg)
                                    }
                                }
                            })
                    }
                }

                override fun hintCard(position: Int) {
                    TalkingTools.onEventCount("服务-卡片-长按-移除卡片")
                    val serviceId: String? = adapter?.getItemServiceId(position)
                    // Ids "1", "2" and "3" (BANNER, NOTICE, MY_SERVICE) cannot be hidden; the
                    // method returns before anything is saved.
                    if ("1" == serviceId || "2" == serviceId || "3" == serviceId) {
                        showToast("该卡片无法隐藏")
                        return
                    }
                    // The adapter removes the item only after the save succeeds, so a failed save
                    // leaves the card on screen.
                    val list = presenter?.hintCard(serviceId)
                    presenter?.saveConfig(Gson().toJson(list),
                        object : ServicePresenter.SaveConfigListener {
                            override fun saveConfig(isOK: Boolean, msg: String?) {
                                if (isOK) {
                                    serviceConfigs = presenter?.serviceConfigs
                                    adapter?.hintItem(position)
                                    showToast("隐藏后，可长按其他卡片，重新添加")
                                } else {
                                    toastView(msg)
                                }
                            }
                        })
                }

                override fun moveItem(vh: RecyclerView.ViewHolder) {
                    // The view holder is ignored; the call always goes to helper.select(null, 0).
                    helper?.select(null, 0)
                }
            }

        // The same helper is attached to the list and handed to the adapter, so the adapter and
        // the drag callback use one instance.
        val callback = ServiceDragHelperCallback(context, listener)
        callback.setPresenter(presenter)
        helper = ItemTouchHelper(callback)
        helper?.attachToRecyclerView(bind.recyclerView)
        adapter?.itemTouchHelper = helper

        // First network load. It runs after initCache, so fresh data replaces the cached lists
        // shown above.
        presenter?.getAllData()
        presenter?.getServiceWeek()

        adapter?.setPageSelectListener {
            // Each banner page change loads the background image again from the value the adapter
            // passes.
            GlideUtil.serviceBannerBG(
                bind.bannerBG, context,
                it
            )
        }


        //拖移位置返回
        adapter?.cardMoveInt = { fromPosition, toPosition ->
            serviceConfigs = presenter?.moved(fromPosition, toPosition)
            val cardMoveList = ArrayList<CardMoveBean>()
            for (config in serviceConfigs!!) {
                // After a drop, presenter.moved returns the reordered list, and serviceConfigs
                // takes it before the save. The saved JSON holds the id and isShow of every entry
                // except id "1". If the save fails, the local order is not rolled back.
                if ("1" == config.id) {
                    continue
                }
                val cardMoveBean = CardMoveBean()
                cardMoveBean.id = config.id
                cardMoveBean.isshow = config.isShow
                cardMoveList.add(cardMoveBean)
            }

            presenter?.saveConfig(
                Gson().toJson(cardMoveList),
                object : ServicePresenter.SaveConfigListener {
                    override fun saveConfig(isOK: Boolean, msg: String?) {
                        // A failure with a null message shows nothing.
                        if (!isOK && msg != null) {
                            showToast(msg)
                        }
                    }
                })
        }

    }

    /**
     * A new LoadingDialog is created each time, with "OnTouch" set to true. An exception while
     * showing is only logged.
     */
    fun showPromptDialog() {
        try {
            dialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            dialog?.arguments = bundle
            dialog?.show(childFragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("Interceptor", "showPromptDialog: " + e.message)
        }
    }

    fun dismissPromptDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Log.e("Interceptor", "dismissPromptDialog: " + e.message)
        } finally {
            // Cleared in finally, so the reference is dropped even when dismiss throws.
            dialog = null
        }
    }

    private fun initCache() {
        var list1: MutableList<MyServiceBean>? = null
        var list2: MutableList<ServiceInfoBean>? = null
        // Signed-out users read lists stored under the "login_" keys through ConfigUtil; signed-in
        // users read lists stored for their userId through UserData.
        if (notLogin) {
            list1 = ConfigUtil.getListData(context, "login_service_my", MyServiceBean::class.java)
            list2 = ConfigUtil.getListData(context, "login_service_info", ServiceInfoBean::class.java)
        } else {
            val id = UserSPUtil.getString(context, "userId")
            list1 = UserData.getInstance()
                .getListData(id, "service_my", MyServiceBean::class.java)
            list2 = UserData.getInstance().getListData(id, "service_info", ServiceInfoBean::class.java)
        }

        // Cards are set up in configuration order. Entries with isShow 0 or a null id are skipped,
        // and the BANNER and HOT_CONTENT branches do nothing.
        if (serviceConfigs != null) {
            for (typeBean in serviceConfigs!!) {
                if (typeBean.isShow == 0) {
                    continue
                }
                if (typeBean.id == null) {
                    continue
                }
                when (typeBean.id) {
                    BANNER -> {

                    }
                    NOTICE -> {
                        adapter?.initNotice(
                            typeBean.showName,
                            typeBean.homeRow != 1
                        )
                    }
                    MY_SERVICE -> {
                        adapter?.setMyServiceConfig(typeBean.showName, typeBean.homeRow)
                        adapter?.setMyService(list1)
                    }
                    TRIPARTITE -> {
                        adapter?.setMediaConfig(typeBean.showName, typeBean.homeRow)
                        adapter?.setMedia(list2)
                    }
                    HOT_CONTENT -> {


                    }
                    RECOMMEND -> {
                        adapter?.initRecommend(typeBean.showName)
                    }
                    SPECIAL -> {
                        adapter?.initSpecial()
                    }
                    TIMETABLE -> {
                        // The timetable and agency cards are set up only for signed-in users.
                        if (!notLogin) {
                            adapter?.initCourse(typeBean.showName)
                        }
                    }
                    AGENCY -> {
                        if (!notLogin) {
                            adapter?.initAgency()
                        }
                    }
                }
            }
        }
        // One redraw after all sections are set up; it runs even when serviceConfigs is null.
        adapter?.refreshAllData()
    }

    /**
     * Adds one card after addCard's save succeeds. It uses the same id mapping as initCache but
     * passes an extra 1 to each adapter call, loads no cached lists and does not check notLogin.
     * It returns without change when serviceConfigs or the id is null.
     */
    fun showCard(datum: ServiceConfig) {
        if (serviceConfigs == null) {
            return
        }
        val id = datum.id
        if (id == null) {
            return
        }
        when (id) {
            BANNER -> {

            }
            NOTICE -> {
                adapter?.initNotice(datum.showName, datum.homeRow != 1, 1)
            }
            MY_SERVICE -> {
                adapter?.setMyServiceConfig(datum.showName, datum.homeRow, 1)
            }
            TRIPARTITE -> {
                adapter?.setMediaConfig(datum.showName, datum.homeRow, 1)
            }
            HOT_CONTENT -> {

            }
            RECOMMEND -> {
                adapter?.initRecommend(datum.showName, 1)
            }
            SPECIAL -> {
                adapter?.initSpecial(1)
            }
            TIMETABLE -> {
                adapter?.initCourse(datum.showName, 1)
            }
            AGENCY -> {
                adapter?.initAgency(1)
            }
        }
    }

    /**
     * Each date field is first set to "00" with a false flag, then to today's value from TimeUtil.
     * This runs once at start and again on every pull refresh.
     */
    private fun setData() {
        bind.SystemMonth.setText("00", false)
        bind.SystemMonth.text = (TimeUtil.getMonth(System.currentTimeMillis()))
        bind.SystemDay.setText("00", false)
        bind.SystemDay.text = (TimeUtil.getDay(System.currentTimeMillis()))
        bind.SystemWeek.text = TimeUtil.getWeek(System.currentTimeMillis())
    }

    fun onClick(view: View) {
        // The access check covers both buttons. Without a network, search shows a toast while the
        // QR button calls NetworkUtils.intent. The usage event is counted only when the activity
        // is actually opened.
        if (UserSPUtil.notAllowAccessTo(context)) {
            return
        }

        when (view.id) {
            R.id.search -> {
                if (!NetworkUtils.isNet(context)) {
                    ToastUtil.show(R.string.edu_net_exception)
                    return
                }
                TalkingTools.onEventCount("服务-搜索")
                startActivity(Intent(context, SearchServiceActivity::class.java))
            }
            R.id.QRCode -> {
                if (!NetworkUtils.isNet(context)) {
                    NetworkUtils.intent(context)
                    return
                }
                TalkingTools.onEventCount("服务-扫一扫")
                startActivity(Intent(context, ScanQRActivity::class.java))
            }
        }
    }


    /**
     * Card ids are strings compared with ServiceConfig.id. The vars below live on the companion,
     * so they are shared by every instance; updateServiceWeek writes the semester fields.
     */
    companion object {
        const val BANNER = "1" //banner
        const val NOTICE = "2" //公告
        const val MY_SERVICE = "3" //我的服务
        const val TRIPARTITE = "4" //第三方服务
        const val HOT_CONTENT = "5" //热点推荐
        const val RECOMMEND = "6" //推荐服务
        const val SPECIAL = "7" //专题功能
        const val TIMETABLE = "8" //功能课程表
        const val AGENCY = "9" //拟办事代办

        val BANNER_LIST = intArrayOf(
            R.drawable.edu_banner1,
            R.drawable.edu_banner2
        )

        var weekCount = "0"
        var week = "1"
        var schoolYear = "0"
        var semester = "0"
        var totalWeekCount = 0
        var nextTab: CalendarBean.NextSemesterBean? = null
        var tabUrl = "0"

        /**
         * Written by onResume, onPause and onHiddenChanged.
         */
        var hidden = true
    }


    override fun banner(beans: List<BannerBean>?) {
        adapter?.setBanner(beans)
    }


    override fun myService(beans: List<MyServiceBean>?) {
        adapter?.setMyService(beans)
    }

    override fun updateNotice(beans: List<NoticeBean>?) {
        // The adapter gets the list even when it is null; only the search for unread notices
        // returns early.
        adapter?.setNotice(beans)

        if (beans == null) {
            return
        }

        //遍历未读的公告
        val pushBeans: MutableList<NoticeBean> = java.util.ArrayList()
        for (bean: NoticeBean in beans) {
            // Notices with isRead 0 count as unread. If any are found, they go to PushActivity as
            // one Serializable list under "NoticeBeanList".
            if (bean.isRead == 0) {
                pushBeans.add(bean)
            }
        }

        if (!pushBeans.isEmpty()) {
            val intent = Intent(context, PushActivity::class.java)
            val b = Bundle()
            b.putSerializable("NoticeBeanList", pushBeans as java.io.Serializable)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    override fun updateTripartite(list: List<ServiceInfoBean>?) {
        adapter?.setMedia(list)
    }

    override fun finishRefresh() {
        // Ends the spinner started by onRefresh or by autoRefresh.
        bind.smartRefresh.finishRefresh()
    }

    override fun updateServiceListFailed(msg: String?) {
        toastView(msg)
    }

    override fun updateServiceList(list: List<AllServiceBean>?) {
    }

    override fun updateServiceWeek(week: CalendarBean?) {
        // A null calendar hides the week layout. A weekCount of 0 hides it too; any other count is
        // stored and shown.
        if (week == null) {
            bind.serviceLayout.visibility = View.GONE
        } else {
            if (week.weekCount == 0) {
                bind.serviceLayout.visibility = View.GONE
            } else {
                weekCount = week.weekCount.toString()//保存当前周数
                bind.serviceLayout.visibility = View.VISIBLE

                bind.serviceWeek.setText("00", false)
                bind.serviceWeek.text = (weekCount)
            }

            if (serviceConfigs != null) {
                // tabUrl takes the skipUrl of the first TIMETABLE entry and keeps its old value
                // when there is none.
                for (serviceConfig in serviceConfigs!!) {
                    if (serviceConfig.id == TIMETABLE) {
                        tabUrl = serviceConfig.skipUrl
                        break
                    }
                }
            }

            val currentSemester = week.currentSemester
            if (currentSemester != null) {
                schoolYear = currentSemester.schoolYear//保存当前学年
                semester = currentSemester.semesterValue//保存当前学期
                totalWeekCount = currentSemester.totalWeekCount
                nextTab = week.nextSemester
                // With a current semester, its fields and nextTab are stored and setCourse runs.
                // The layout is then visible only when the current time lies strictly between
                // weekStartDate and weekEndDate, which overrides the choice made above. So
                // weekCount 5 after weekEndDate still hides it.
                adapter?.setCourse()

                val current = System.currentTimeMillis()
                if (current < TimeUtil.getTimeLong(currentSemester.weekEndDate) &&
                    current > TimeUtil.getTimeLong(currentSemester.weekStartDate)
                ) {
                    bind.serviceLayout.visibility = View.VISIBLE
                } else {
                    bind.serviceLayout.visibility = View.GONE
                }
            } else {
                // No current semester hides the layout, whatever weekCount was.
                bind.serviceLayout.visibility = View.GONE
            }
        }
    }

    override fun updateSpecialList(list: List<SpecialBean>?) {
        adapter?.setSpecial(list)
    }

    override fun updateRecommend(beans: List<MyServiceBean>?) {
        adapter?.setRecommend(beans)
    }

    override fun updateAgency(beans: List<AgencyBean>?) {
        adapter?.setAgency(beans)
    }

    override fun toastView(msg: String?) {
        SnackToastTool.setSnackToast(activity, msg)
    }

    override fun onResume() {
        super.onResume()
        // Timing starts only when the fragment is not hidden; onHiddenChanged starts it when the
        // fragment is shown later.
        if (!this.isHidden) TalkingTools.onEventTimeStart("服务页面")
        hidden = false
    }


    override fun onPause() {
        // Set before super.onPause, then the page timer is stopped.
        hidden = true
        super.onPause()
        TalkingTools.onEventTimeEnd("服务页面")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Copies the flag into the shared companion value. Showing the fragment also resets the
        // status bar through QMUIUtil and restarts the timer.
        FragmentMainService.hidden = hidden
        if (hidden) {
            TalkingTools.onEventTimeEnd("服务页面")
        } else {
            QMUIUtil.setStatusBar(activity as Activity, false)
            TalkingTools.onEventTimeStart("服务页面")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMyService(event: SaveServiceEvent) {
        // Status 0 reloads only the user's services, 1 repeats the full refresh load, 3 reloads
        // only the week, and any other status does nothing.
        when (event.status) {
            0 -> {
                presenter?.getMyService(false)
            }
            1 -> {
                presenter?.getAllData()
                presenter?.getServiceWeek()
                isRefresh = true
            }

            3 -> {
                presenter?.getServiceWeek()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // Status 1 is ignored while hidden; otherwise it scrolls to the top and calls autoRefresh,
        // which runs the onRefresh listener. Status 2 reloads the user's services even when
        // hidden.
        if (event.status == 1) {
            if (isHidden) {
                return
            }
            bind.recyclerView.smoothScrollToPosition(0)
            bind.smartRefresh.autoRefresh()
        }
        if (event.status == 2) {
            presenter?.getMyService(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter and drops the reference, so later adapter?. calls do nothing; then
        // it unregisters from EventBus.
        adapter?.onDestroy()
        adapter = null
        EventBus.getDefault().unregister(this)
    }


}
