/*
 * Supplies the tab strip with one text tab per title and a rounded bar indicator, and links each
 * tab to the ViewPager page at the same index. The layout asks getTabCount for the count, then
 * calls createTab for each position and createIndicator once. Clicking a tab only changes the
 * pager's page.
 */
package com.edu.eduapp.function.home.work

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.widget.kdtablayout.KDTabAdapter
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.edu.eduapp.widget.kdtablayout.widget.KDTab
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator
import com.edu.eduapp.widget.kdtablayout.widget.indicator.KDRecIndicator
import com.edu.eduapp.widget.kdtablayout.widget.tab.KDColorMorphingTextTab

class TabAdapter(val context: Context, val tabLayout: KDTabLayout, val viewPager: ViewPager, val title: List<String>) :
    KDTabAdapter() {

    override fun getTabCount(): Int {
        return title.size
    }

    override fun createTab(position: Int): KDTab {
        var titleStr = title[position]
        // Long titles are cut to six characters
        if (titleStr.length > 6) {
            // For example, an eight-character title becomes its first six characters plus three
            // dots, while titles of six or fewer characters stay whole.
            titleStr = titleStr.substring(0, 6) + "..."
        }
        val tab = KDColorMorphingTextTab(context, titleStr).apply {
            isSelectedBold = true
            setHorizontalPadding(10f)
            setNormalTextSize(15f)
            setSelectedTextSize(17f)
            val resources = context.resources
            // The selected and normal colors are both white, so a selected tab differs only by its
            // larger, bold text.
            selectedTextColor = resources.getColor(R.color.white)
            normalTextColor = resources.getColor(R.color.white)
        }
        tab.setOnClickListener {
            // The captured position is used as the page index, with smooth scrolling.
            viewPager.setCurrentItem(position, true)
        }
        return tab
    }

    override fun createIndicator(): KDTabIndicator {
        return KDRecIndicator(tabLayout).apply {
            indicatorHeight = 3f
            // The label makes this the adapter's context rather than anything resolved on the
            // indicator inside apply.
            color = this@TabAdapter.context.resources.getColor(R.color.white)
            cornerRadius = 3f
            mode = 1
            indicatorWidth = 18f
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
        }
    }
}
