/*
 * A FragmentPagerAdapter that serves already-built fragments. Each position returns the fragment
 * at that index, and the count is the list size. It holds the given list itself, not a copy, and
 * passes the behavior flag straight to FragmentPagerAdapter.
 */
package com.edu.eduapp.function.home.vinfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 的页面适配器，每页为列表中的一个 Fragment
 */
class InfoAdapter<T : Fragment>(fm: FragmentManager, behavior: Int, private val list: List<T>) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
