/*
 * Supplies a ViewPager with course fragments, one per day starting today. Each fragment gets its
 * weekday and a timestamp offset by its index in days. The page count is fixed at 5, and getItem
 * indexes the list directly, so the list needs at least five entries. setWeek detaches the old
 * fragments, swaps in the new list and reassigns the days. Returning POSITION_NONE then makes
 * every page rebuild.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.edu.eduapp.function.home.vservice.main.course.FragmentCourse
import com.edu.eduapp.xmpp.util.TimeUtils

class CoursePagerAdapter(var mFragmentList: List<FragmentCourse>, var fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {

    val timeData: MutableList<String> = mutableListOf<String>()

    init {
        setDataTime()
    }

    fun setDataTime() {
        timeData.clear()
        val currentTimeMillis = System.currentTimeMillis()
        mFragmentList.forEachIndexed { index, fragmentCourse ->
            val time = currentTimeMillis + 24 * 60 * 60 * 1000 * index
            fragmentCourse.setWeek(TimeUtils.getTimeWeekDayInt(time).toString(), currentTimeMillis, time)
        }
    }

    /**
     * 设置当前周
     */
    fun setWeek(listData: List<FragmentCourse>) {
        val ft = fm.beginTransaction()
        mFragmentList.forEach {
            ft.remove(it)
        }
        ft.commit()
        // Runs the removals immediately, so the old fragments are gone before the adapter adds the
        // new ones.
        fm.executePendingTransactions()

        mFragmentList = mutableListOf<FragmentCourse>().apply { addAll(listData) }
        setDataTime()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getCount(): Int = 5

    override fun getItemPosition(`object`: Any): Int {
        // Treats every page as changed, so notifyDataSetChanged recreates all pages.
        return PagerAdapter.POSITION_NONE
    }
}
