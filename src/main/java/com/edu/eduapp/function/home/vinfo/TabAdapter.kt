/*
 * Supplies a KDTabLayout with one text tab per title plus a rectangular indicator, and switches
 * the ViewPager page when a tab is clicked. A viewStatus flag picks either white colours or the
 * theme and default tab colours for both tabs and indicator.
 */
package com.edu.eduapp.function.home.vinfo

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.widget.kdtablayout.KDTabAdapter
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.edu.eduapp.widget.kdtablayout.widget.KDTab
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator
import com.edu.eduapp.widget.kdtablayout.widget.indicator.KDRecIndicator
import com.edu.eduapp.widget.kdtablayout.widget.tab.KDColorMorphingTextTab

class TabAdapter(val context: Context, val tabLayout: KDTabLayout, val viewPager: ViewPager, val title: List<String>) : KDTabAdapter() {
    override fun getTabCount(): Int {
        return title.size
    }

    /**
     * Read only in createTab and createIndicator, so changing it affects only tabs and indicators
     * created afterwards.
     */
    private var viewStatus = false
    override fun createTab(position: Int): KDTab {
        // title[position] throws for any position not below title.size, the count that getTabCount
        // reports.
        val kdTab = KDColorMorphingTextTab(context, title[position])
        kdTab.setSelectedBold(true)
        kdTab.setHorizontalPadding(10f)
        kdTab.setNormalTextSize(15f)
        kdTab.setSelectedTextSize(17f)
        if (viewStatus) {
            kdTab.setSelectedTextColor(kdTab.context.resources.getColor(R.color.white))
            kdTab.setNormalTextColor(kdTab.context.resources.getColor(R.color.white))
        } else {
            kdTab.setSelectedTextColor(kdTab.context.resources.getColor(R.color.themeColor))
            kdTab.setNormalTextColor(kdTab.context.getThemeAttrColor(R.attr.tab_default_color))
        }

        kdTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // position is captured per tab, so each click smooth-scrolls the pager to that
                // tab's own index.
                viewPager.setCurrentItem(position, true)
            }
        })
        return kdTab
    }

    /**
     * Stores the flag and then calls tabLayout.init(); without a later createTab and
     * createIndicator call the visible colours stay as they were.
     */
    fun setTextTableColor(viewStatus: Boolean) {
        this.viewStatus = viewStatus
        tabLayout.init()
    }

    override fun createIndicator(): KDTabIndicator {
        return KDRecIndicator(tabLayout).apply {
            setIndicatorHeight(3f)
            if (viewStatus)
                setColor(this@TabAdapter.context.resources.getColor(R.color.white))
            else
                setColor(this@TabAdapter.context.resources.getColor(R.color.themeColor))

            setCornerRadius(3f)
            setMode(1)
            setIndicatorWidth(18f)
            setStartInterpolator(AccelerateInterpolator())
            setEndInterpolator(DecelerateInterpolator(2f))
        }
    }
}
