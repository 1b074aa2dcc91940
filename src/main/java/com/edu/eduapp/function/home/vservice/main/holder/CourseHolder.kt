/*
 * A RecyclerView holder for the course card, which pairs a ViewPager of five FragmentCourse pages
 * with a tab strip labelled by day. init builds the pager adapter and the tabs and registers the
 * holder as its own page listener. setData swaps in fresh fragments and relabels the tabs through
 * refreshTable. The pager height follows the number of rows on the visible page: fragments report
 * their count through loadingList, and page selection reuses itemCount.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.edu.eduapp.databinding.ItemMainServiceCourseBinding
import com.edu.eduapp.function.home.vservice.main.FragmentMainService
import com.edu.eduapp.function.home.vservice.main.course.FragmentCourse
import com.edu.eduapp.function.home.vservice.main.course.ShadowGradientTab
import com.edu.eduapp.function.home.vservice.main.course.ViewSizeChangeAnimation
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.widget.kdtablayout.KDTabAdapter
import com.edu.eduapp.widget.kdtablayout.widget.KDTab
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.edu.eduapp.xmpp.util.TimeUtils

class CourseHolder(
        var bind: ItemMainServiceCourseBinding,
        var context: Context,
        var inflater: LayoutInflater,
        var manager: FragmentManager?
) : RecyclerView.ViewHolder(bind.root), ViewPager.OnPageChangeListener {
    private var adapter: CoursePagerAdapter? = null
    /**
     * Height in dp for each course row; for example, 3 rows give 180dp before conversion to
     * pixels.
     */
    private var viewItem = 60f
    private lateinit var tabAdapter: KDTabAdapter
    /**
     * Used as the title both in the card header and in the web page opened by lookMoreInfo.
     */
    private var tabName: String? = "课程表"

    init {
        bind.lookMoreInfo.setOnClickListener {
            TalkingTools.onEventCount("服务-课表-点击更多课程")
            WebViewActivity.intentActivity(context, tabName, FragmentMainService.tabUrl)
        }
        val weekData = getListData()
        // Construction requires a non-null manager. Only the current fragment is resumed.
        adapter = CoursePagerAdapter(weekData, manager!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // The limit equals the page count of 5, so every day's fragment stays attached while
        // paging.
        bind.courseViewPager .offscreenPageLimit = weekData.size
        bind.courseViewPager.adapter = adapter
        setTab()
        bind.courseViewPager.addOnPageChangeListener(this)
    }

    fun setData(tabName: String? = "课程表") {
        this.tabName = tabName
        bind.flowTitle.text = tabName
        adapter?.setWeek(getListData())
        refreshTable()
    }

    private fun getListData(): List<FragmentCourse> {
        val weekData: MutableList<FragmentCourse> = mutableListOf()
        // Five pages, one for each of the five labels from setTimeData.
        for (i in 0..4) {
            weekData.add(FragmentCourse.getInstance().apply {
                // When a fragment reports its row count, the pager is resized to fit it.
                loadingList = {
                    startAnimation(it)
                }
            })
        }
        return weekData
    }

    fun setTab() {
        val listData = setTimeData()
        tabAdapter = object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return listData.size
            }

            override fun createTab(position: Int): KDTab {
                val tab = ShadowGradientTab(context, listData[position])
                // The ARGB literals exceed the Int range as Kotlin literals, so they are converted
                // with toInt.
                tab.setSelectedTextColor(0xFF008CFF.toInt())
                tab.setNormalTextColor(0xFF1A1A1A.toInt())
                tab.setSelectedTextSize(13f)
                tab.setNormalTextSize(13f)
                // Tapping a tab moves the pager to that tab's page.
                tab.setOnClickListener {
                    bind.courseViewPager.currentItem = position
                }
                return tab
            }

            // Returning null means no indicator is drawn.
            override fun createIndicator(): KDTabIndicator? {
                return null
            }
        }
        bind.courseTabLayout.setContentAdapter(tabAdapter)
        bind.courseTabLayout.setViewPager(bind.courseViewPager)
        bind.courseTabLayout.smoothScrollToItem(0)
    }

    fun refreshTable() {
        val listData = setTimeData()
        // Relies on setTab having created five ShadowGradientTab instances.
        for (i in 0..4) {
            (bind.courseTabLayout.getTab(i) as ShadowGradientTab).setText(listData[i])
        }
        // Reinitialises the strip after relabelling, then returns both the tabs and the pager to
        // the first day.
        bind.courseTabLayout.init()
        bind.courseTabLayout.smoothScrollToItem(0)
        bind.courseViewPager.setCurrentItem(0)
    }

    // Tab labels for today and the next four days, as "date&&weekday"
    private fun setTimeData(): List<String> {
        val listData: MutableList<String> = mutableListOf()
        val currentTimeMillis = System.currentTimeMillis()
        for (i in 0..4) {
            // The offset is i whole days in ms. For i = 4 that is 345,600,000, which still fits in
            // Int arithmetic.
            val timeData = currentTimeMillis + i * 24 * 60 * 60 * 1000
            if (i == 0) {
                listData.add("${TimeUtils.getTimeCourse(timeData)}&&今天")
            } else {
                listData.add("${TimeUtils.getTimeCourse(timeData)}&&${TimeUtils.getTimeCourseWeekDay(timeData)}")
            }
        }
        return listData
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        setLayout(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun setLayout(position: Int) {
        // The pager items are the FragmentCourse instances from getListData.
        val item = adapter?.getItem(position) as FragmentCourse
        if (item.isInit) {
            startAnimation(item.itemCount)
        } else {
            // A page that has not loaded yet gets a default height of two rows.
            startAnimation(2)
        }
    }

    private fun startAnimation(itemCount: Int) {
        // Cancels any resize still running so the two animations do not stack.
        bind.courseViewPager.clearAnimation()
        val newHeightPx = itemCount * DisplayUtil.dip2px(context, viewItem)
        // Passes the target height in px together with the pager's current width.
        val animation = ViewSizeChangeAnimation(bind.courseViewPager, newHeightPx, bind.courseViewPager.width)
        animation.duration = 300L
        bind.courseViewPager.startAnimation(animation)
    }
}
