/*
 * Hosts four FragmentPublic pages in a ViewPager with a matching tab strip and opens the account
 * search screen from the search field. When the launching intent's FROM extra equals FROM_ZX, it
 * starts on the third page.
 */
package com.edu.eduapp.function.home.vmsg.public_num

import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityPublicNum2Binding
import com.edu.eduapp.function.home.vinfo.InfoAdapter
import com.edu.eduapp.function.home.vinfo.TabAdapter
import com.edu.eduapp.koltin.TalkingTools

class PublicNumActivity : ViewActivity<ActivityPublicNum2Binding>() {

    companion object {
        /**
         * Intent extra key. When its value equals FROM_ZX, the last three pages get the flag and
         * the third page is selected at start.
         */
        const val FROM = "from"
        const val FROM_ZX = "from_zx"

    }

    override fun setLayout() {
        setBind(ActivityPublicNum2Binding.inflate(layoutInflater))
    }

    override fun initView() {

        val isZx = FROM_ZX == intent.getStringExtra(FROM)
        val fragments = mutableListOf<FragmentPublic>()
        // The first page gets an empty type and no flag. The other three get types 3, 4 and 5 in
        // that order.
        fragments.add(FragmentPublic.newInstance(""))
        fragments.add(FragmentPublic.newInstance("3", isZx))
        fragments.add(FragmentPublic.newInstance("4", isZx))
        fragments.add(FragmentPublic.newInstance("5", isZx))
        // The limit equals the page count, so every page stays loaded while the user swipes.
        bind.viewPager.offscreenPageLimit = fragments.size
        bind.viewPager.adapter =
            InfoAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)

        // Titles are matched to fragments by position, so both lists must stay in the same order.
        val titles = mutableListOf("我的关注", "服务号", "部门号", "订阅号")
        bind.tabLayout.setContentAdapter(TabAdapter(context, bind.tabLayout,bind.viewPager,titles))
        bind.tabLayout.setViewPager(bind.viewPager)

        if (FROM_ZX == intent.getStringExtra(FROM)) {
            // Index 2 is the third page, the one built with type "4".
            bind.viewPager.currentItem = 2
            bind.tabLayout.smoothScrollToItem(2)
        }
        bind.searchText.setOnClickListener {
            TalkingTools.onEventCount("公众号-搜索公众号")
            val intent = Intent(this, SearchPNumActivity::class.java)
            intent.putExtra("searchType", 1)
            startActivity(intent)
        }
        bind.titleLayout.title.setText(R.string.edu_public_num)
        bind.titleLayout.imgBack.setOnClickListener { finish() }
    }

}
