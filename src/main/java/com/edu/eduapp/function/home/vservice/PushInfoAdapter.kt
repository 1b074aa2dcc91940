/*
 * Serves one NoticeFragment per NoticeBean to PushActivity's ViewPager2, from its own copy of the
 * list that refresh replaces wholesale. Item ids come from each bean's getItemId, so after
 * notifyDataSetChanged the pager keeps fragments whose id containsItem still finds and drops the
 * rest. A null list passed to refresh is ignored.
 */
package com.edu.eduapp.function.home.vservice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.edu.eduapp.http.bean.NoticeBean
import java.util.ArrayList

class PushInfoAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val data: MutableList<NoticeBean> = ArrayList()
    fun refresh(beans: List<NoticeBean>?) {
        if (beans != null) {
            data.clear()
            data.addAll(beans)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return NoticeFragment.getInstance(data[position])
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder, position: Int, payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemId(position: Int): Long {
        return data[position].getItemId()
    }

    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.getItemId() == itemId }
    }
}
