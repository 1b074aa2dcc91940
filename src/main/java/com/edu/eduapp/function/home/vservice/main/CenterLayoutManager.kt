/*
 * Vertical linear layout manager whose smooth scroll runs a custom scroller for the target
 * position. The scroller's offset lines up the centers of the item and the list instead of their
 * edges.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向 LinearLayoutManager，smoothScrollToPosition 时把目标项滚到列表中间
 */
class CenterLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Gives the distance from the view's center to the box's center. For example, a box of
            // 0..1000 and a view of 100..200 give 500 - 150 = 350, so the view is shifted by 350
            // px to the middle. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
