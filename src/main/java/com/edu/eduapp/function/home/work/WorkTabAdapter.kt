/*
 * Pager adapter that serves fragments from a list built by the caller, by position. The count is
 * the list size, and behavior is passed through to FragmentPagerAdapter.
 */
package com.edu.eduapp.function.home.work

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 工作台标签页适配器，每个标签对应一个 FragmentWeb
 */
class WorkTabAdapter(fm: FragmentManager, behavior: Int, private val list: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
