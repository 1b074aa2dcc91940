/*
 * Drives the home screen's "my services" card: a paged grid of service icons, a title, an empty
 * placeholder and a page indicator. setMyServiceConfig must run first, because it builds the
 * layout manager and adapter that setMyService fills; until then both are null and setMyService
 * only changes visibility and heights. A long press on the grid (through gestureDetector) or on
 * the placeholder hands this holder to setLoongHolder. A tap on the service center or the
 * placeholder opens AppHallActivity. The config call also sets the static AppHallActivity.MAX,
 * which setMyService uses to cap the list.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.databinding.ItemMainServiceMyBinding
import com.edu.eduapp.function.home.vservice.square.AppHallActivity
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.widget.pagescroll.MyPagerGridLayoutManager
import com.edu.eduapp.widget.pagescroll.PagerGridSnapHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class MyServiceHolder(context: Context, var bind: ItemMainServiceMyBinding)
    : RecyclerView.ViewHolder(bind.root), View.OnClickListener {

    /**
     * Called with this holder on a long press of the grid or the empty placeholder; while it is
     * null, long presses do nothing else.
     */
    var setLoongHolder: ((RecyclerView.ViewHolder) -> Unit)? = null

    private var userAdapter: UsedServiceAdapter? = null
    private var layoutManager: MyPagerGridLayoutManager? = null

    /**
     * setMyService adjusts the height only for 2 or 3 rows; any other value keeps the current
     * height.
     */
    private var homeRow = 2 //桌面显示行数

    init {
        bind.serviceCenter.setOnClickListener(this)
        bind.userItemEmpty.setOnClickListener(this)
        bind.userItemEmpty.setOnLongClickListener {
            setLoongHolder?.invoke(this)
            // Returning true consumes the long press so the click does not also fire after
            // setLoongHolder runs.
            return@setOnLongClickListener true
        }
        bind.myUseService.setOnTouchListener { _, event ->
            if (event != null) {
                // gestureDetector is declared below init, but this lambda reads it only when a
                // touch arrives, after construction has finished. On ACTION_DOWN, onDown returns
                // false, so the listener returns false and the RecyclerView still handles
                // scrolling.
                return@setOnTouchListener gestureDetector.onTouchEvent(event)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * 顶部配置
     */
    fun setMyServiceConfig(title: String, homeRow: Int, manager: FragmentManager?) {
        // Example: 2 rows give 2 * 5 * 3 = 30, which is three pages of 5 columns by 2 rows;
        // setMyService trims its list to this cap.
        AppHallActivity.MAX = homeRow * 5 * 3
        bind.serviceTitle.text = title
        this.homeRow = homeRow

        layoutManager = MyPagerGridLayoutManager(homeRow, 5, 1).apply {
            setChangeSelectInScrolling(true)
        }

        //初始化滚动，需要先设置好layoutManager和adapter
        bind.myUseService.apply {
            userAdapter = UsedServiceAdapter(manager) // 自定义的适配器
            layoutManager = this@MyServiceHolder.layoutManager
            (layoutParams as ViewGroup.LayoutParams).run {
                // Each row is 70dp, so 3 rows give 210dp until setMyService resizes the grid for
                // its actual data.
                height = AutoSizeUtils.dp2px(MyApplication.getContext(), homeRow * 70F)

                bind.myUseService.layoutParams = this
            }
            // Clears any fling listener set earlier before the snap helper attaches, which matters
            // if this config runs again on a reused holder.
            onFlingListener = null
            val pagerSnapHelper = PagerGridSnapHelper()
            pagerSnapHelper.attachToRecyclerView(this) //支持回弹
            pagerSnapHelper.setFlingThreshold(600) //灵敏度
            adapter = userAdapter
        }

        //翻页监听
        layoutManager?.setPageListener(object : MyPagerGridLayoutManager.PageListener {
            override fun onPageSelect(pageIndex: Int) = bind.circleSelectView.setPosition(pageIndex)

            override fun onPageSizeChanged(pageSize: Int) {
                // With zero or one page, the indicator is hidden after 200ms; with more pages, it
                // is shown after 500ms with the page count as its maximum.
                if (pageSize == 0 || pageSize == 1) {
                    Handler().postDelayed({
                        bind.circleSelectView.visibility = View.GONE
                    }, 200)
                } else {
                    Handler().postDelayed({
                        bind.circleSelectView.visibility = View.VISIBLE
                        bind.circleSelectView.setMaxCount(pageSize)
                    }, 500)
                }
            }
        })

    }

    /**
     * 数据填充
     */
    fun setMyService(myData: List<MyServiceBean>?) {
        val context = MyApplication.getContext()
        // A null list means loading: the placeholder stays hidden, the adapter shows its loading
        // state, and the height is left unchanged.
        if (myData == null) {//加载中
            bind.userItemEmpty.visibility = View.GONE
            layoutManager?.setSpan(true)
            userAdapter?.setLoading()
            return
        }
        layoutManager?.setSpan(false)

        // 过滤数据
        val list: MutableList<MyServiceBean> = mutableListOf()
        // The size check runs after each add, so the list holds at most MAX items (45 beans with
        // MAX 30 give 30), but it still holds one item if MAX is 0 or less.
        for (bean in myData) {
            list.add(bean)
            if (list.size >= AppHallActivity.MAX) {
                break
            }
        }

        // An empty list gets a fixed 90dp height, and the placeholder is made visible further
        // down.
        if (list.isEmpty()) {//无数据
            (bind.myUseService.layoutParams as ViewGroup.LayoutParams).run {
                height = AutoSizeUtils.dp2px(context, 90F)

                bind.myUseService.layoutParams = this
            }
        } else {
            // The height is 70dp for each row of 5 that the items fill, up to homeRow rows: with 2
            // rows, 4 items give 70dp and 8 give 140dp; with 3 rows, 7 items give 140dp and 12
            // give 210dp.
            if (homeRow == 2) {
                (bind.myUseService.layoutParams as ViewGroup.LayoutParams).run {
                    if (list.size <= 5) {
                        height = AutoSizeUtils.dp2px(context, 70F)
                    } else {
                        height = AutoSizeUtils.dp2px(context, 140F)
                    }
                    bind.myUseService.layoutParams = this
                }
            } else if (homeRow == 3) {
                (bind.myUseService.layoutParams as ViewGroup.LayoutParams).run {
                    if (list.size <= 5) {
                        height = AutoSizeUtils.dp2px(context, 70F)
                    } else if (list.size <= 10) {
                        height = AutoSizeUtils.dp2px(context, 140F)
                    } else {
                        height = AutoSizeUtils.dp2px(context, 210F)
                    }
                    bind.myUseService.layoutParams = this
                }
            }
        }

        // The adapter receives the trimmed list after the height is set; the placeholder is
        // visible only when the list is empty.
        userAdapter?.initDataNew(list)
        if (list.isEmpty()) {
            bind.userItemEmpty.visibility = View.VISIBLE
        } else {
            bind.userItemEmpty.visibility = View.GONE
        }
    }

    /**
     * 长按点击事件
     */
    private val gestureDetector: GestureDetector = GestureDetector(
        context,
        object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent?) {
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }


            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            // Fires for a long press detected on the grid; this is the same callback the
            // placeholder's long-press listener uses.
            override fun onLongPress(e: MotionEvent?) {
                setLoongHolder?.invoke(this@MyServiceHolder)
            }

        })

    /**
     * 服务中心跳转
     */
    override fun onClick(v: View?) {
        // onClick ignores v, so tapping either the service center or the empty placeholder logs
        // both events and opens AppHallActivity.
        TalkingTools.onEventCount("服务-进入服务中心-我的服务进入")
        TalkingTools.onEventCount("服务-服务中心-进入我的服务")
        bind.serviceCenter.context.intent(AppHallActivity::class.java)
    }


}
