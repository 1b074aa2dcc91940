/*
 * Adds a course section to a host LinearLayout: a ViewPager of seven FragmentCourse pages, linked
 * to a MyKDTabLayout with one tab per label. initView must run first, because it builds the pager,
 * the fragment list and the listeners that the other methods use. Tab clicks move the pager. Each
 * page selection then animates the pager's height to fit that page's item count.
 */
package com.edu.eduapp.function.home.vservice.main.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.edu.eduapp.R
import com.edu.eduapp.function.home.vinfo.InfoAdapter
import com.edu.eduapp.widget.kdtablayout.KDTabAdapter
import com.edu.eduapp.widget.kdtablayout.MyKDTabLayout
import com.edu.eduapp.widget.kdtablayout.widget.KDTab
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator
import com.edu.eduapp.xmpp.util.DisplayUtil

/**
 * Holds the section's views and pages. Everything is created lazily by initView, so constructing
 * this class adds nothing to serviceHeadView.
 */
class ViewCourse(
    private val context: Context,
    private val inflate: LayoutInflater,
    private val serviceHeadView: LinearLayout,
    private val fragmentManager: FragmentManager
) {
    private var courseViewPager: ViewPager? = null
    private var courseView: View? = null
    /**
     * The height of one course row in dp, used by startAnimation to work out the pager height.
     */
    private var viewItem = 60f
    private lateinit var fragmentList: MutableList<FragmentCourse>
    fun initView() {
        // The null check makes repeated calls a no-op, so the section is never added to the host
        // twice.
        if (courseView == null) {
            courseView = inflate.inflate(
                R.layout.fragment_service_course, serviceHeadView,
                false
            )
            serviceHeadView.addView(courseView)
            courseViewPager = courseView?.findViewById(R.id.courseViewPager)
            // These are the tab labels, one per page. The tab count comes from this list and the
            // page count from fragmentList, so both lists must keep the same length.
            val list: MutableList<String> = ArrayList()
            list.add("3.12&&周一")
            list.add("3.13&&周二")
            list.add("3.14&&周三")
            list.add("3.15&&周四")
            list.add("3.16&&周五")
            list.add("3.17&&周六")
            list.add("3.18&&周日")
            fragmentList = ArrayList()
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            fragmentList.add(FragmentCourse())
            // The limit equals the page count of 7, so every FragmentCourse stays attached when
            // the user swipes away from it.
            courseViewPager?.offscreenPageLimit = list.size
            courseViewPager?.adapter = InfoAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList)
            val courseTabLayout = courseView?.findViewById<MyKDTabLayout>(R.id.courseTabLayout)
            courseTabLayout?.setContentAdapter(object : KDTabAdapter() {
                override fun getTabCount(): Int {
                    return list.size
                }

                override fun createIndicator(): KDTabIndicator? {
                    return null
                }

                override fun createTab(position: Int): KDTab {
                    val shadowTab = ShadowGradientTab(context, list[position])
                    //设置选中、未选中文本颜色大小
                    shadowTab.selectedTextColor = -16741121
                    shadowTab.normalTextColor = -15066598
                    shadowTab.selectedTextSize = 13f
                    shadowTab.normalTextSize = 13f
                    // Selecting the pager item also triggers onPageSelected below, so a tab click
                    // resizes the pager the same way a swipe does.
                    shadowTab.setOnClickListener { courseViewPager?.currentItem = position }
                    return shadowTab
                }
            })
            courseViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    setLayout(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The pager is attached after its adapter is set. The !! means the inflated layout
            // must contain courseViewPager.
            courseTabLayout?.setViewPager(courseViewPager!!)
            courseTabLayout?.smoothScrollToItem(0)
        }
    }

    private fun setLayout(position: Int) {
        if (courseViewPager != null) {
            // Pages whose fragment has not reported isInit are skipped, so the pager keeps its
            // current height until that fragment is ready.
            if (fragmentList[position].isInit) {
                val itemCount = fragmentList[position].itemCount
                startAnimation(itemCount)
            }
        }
    }

    // Resizes the pager to fit the page's items, showing at least three rows
    private fun startAnimation(itemCount: Int) {
        // Cancels any resize still running, so that fast page changes do not stack animations.
        courseViewPager?.clearAnimation()
        // For example, 2 items gives 3 × dip2px(context, 60f), and 5 items gives 5 ×
        // dip2px(context, 60f).
        var endHeight = (if (itemCount < 3) 3 else itemCount) * DisplayUtil.dip2px(context, viewItem)
        // The pager's current width is passed with the target height.
        val size = ViewSizeChangeAnimation(courseViewPager!!, endHeight, courseViewPager!!.width)
        size.duration = 500
        courseViewPager?.startAnimation(size)
    }
}
