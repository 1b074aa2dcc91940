/*
 * Supplies the tabs and the indicator for a KDTabLayout that pages a ViewPager, with one
 * colour-morphing text tab per entry in title. Tapping a tab scrolls the pager to it. The
 * set*Count methods later rewrite the labels of tabs 0, 1 and 2 with a count. The indicator is
 * kept so that the third tab of a three-tab layout can move it by its left padding.
 */
package com.edu.eduapp.function.home.vfx

import android.content.Context
import android.util.Log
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

class DetailTabAdapter(
    val context: Context,
    val tabLayout: KDTabLayout,
    val viewPager: ViewPager, val title: List<String>
) : KDTabAdapter() {

    /**
     * Set by createIndicator; until then the padding callback from the third tab does nothing.
     */
    private var indicator: KDRecIndicator? = null
    var tabTitleList: MutableList<String> = ArrayList()



    override fun createTab(position: Int): KDTab {
        val tab: KDColorMorphingTextTab = KDColorMorphingTextTab(context, title[position])
        tab.horizontalPadding = 10f
        tab.normalTextSize = 14f
        tab.selectedTextSize = 14f
        tab.selectedTextColor = tab.resources.getColor(R.color.themeColor)
        tab.normalTextColor = getThemeAttrColor(tab.context,R.attr.default_textColor)
        // Only the third tab of a three-tab layout gets the extra left padding and the title list.
        // It also gets a callback that forwards its computed left padding to the indicator.
        if (tabCount == 3 && position == 2) {
            tab.horizontalLeftPadding = 55f
            tab.tabTitle = title
            tab.setLeftPaddingListener { paddingLeft: Int ->
                indicator?.setPaddingLeft(paddingLeft)
            }
        }
        tab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // true animates the page change.
                viewPager.setCurrentItem(position, true)
            }
        })
        return tab
    }

    override fun createIndicator(): KDTabIndicator {
        val indicator = KDRecIndicator(tabLayout)
        indicator.setIndicatorHeight(3f)
        indicator.setColor(context.resources.getColor(R.color.themeColor))
        indicator.setCornerRadius(3f)
        indicator.setMode(1)
        indicator.setIndicatorWidth(18f)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        this.indicator = indicator
        return indicator
    }

    override fun getTabCount(): Int {
        return title.size
    }

    fun setCommentCount(count: Int) {
        // Assumes a tab at index 1; the cast throws if it is not a KDColorMorphingTextTab, the
        // type createTab always builds. Example: count 4 shows 评论 4.
        val commentTab = tabLayout.getTab(1) as KDColorMorphingTextTab
        commentTab.tabTitle?.set(1, "评论 $count")
        commentTab.setText("评论 $count")
        commentTab.requestLayout()
        commentTab.postInvalidate()

    }

    fun setForwardCount(count: Int) {
        val commentTab = tabLayout.getTab(0) as KDColorMorphingTextTab
        commentTab.tabTitle?.set(0,"转发 $count")
        commentTab.setText("转发 $count")
        commentTab.requestLayout()
        commentTab.invalidate()
    }

    /**
     * 点赞数量
     */
    fun setPraiseCount(count: Int) {
        Log.e("taf", "count $count")
        // Also writes index 2 of tabTitle, which in a three-tab layout is the title list given to
        // this tab in createTab, so the stored titles match the shown text.
        val commentTab = tabLayout.getTab(2) as KDColorMorphingTextTab
        commentTab.tabTitle?.set(2, "赞 $count")
        commentTab.setText("赞 $count")
        commentTab.requestLayout()
        commentTab.invalidate()
    }
}
