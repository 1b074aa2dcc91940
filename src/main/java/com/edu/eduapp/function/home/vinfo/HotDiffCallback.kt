/*
 * Compares two HotContent lists for DiffUtil. Items are matched by equal timeSend, and a matched
 * pair is unchanged when sub and mpNme are both equal.
 */
package com.edu.eduapp.function.home.vinfo

import androidx.recyclerview.widget.DiffUtil
import com.edu.eduapp.adapter.HotContent

class HotDiffCallback(private val oldList: List<HotContent?>, private val newList: List<HotContent?>) : DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null entries also count as the same item, since both safe calls yield null.
        return (oldList[oldItemPosition]?.timeSend
                == newList[newItemPosition]?.timeSend)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMsg = oldList[oldItemPosition]
        val newMsg = newList[newItemPosition]
        // Both entries must be non-null here, or the !! throws.
        return oldMsg!!.sub == newMsg!!.sub && oldMsg!!.mpNme == newMsg!!.mpNme
    }
}
