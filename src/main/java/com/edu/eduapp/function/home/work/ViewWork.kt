/*
 * Builds the work screen inside a container: a tab strip and a ViewPager with one web page
 * fragment per config entry. It also adds a floating panel with back and refresh buttons, and a
 * button that opens a label window for jumping to a tab. initView must run first, because the
 * other methods use the views it finds. Back and refresh are not handled here; they are posted as
 * EventUrl events on the default EventBus. The title list is a single object shared by TabAdapter
 * and LabelWindow.
 */
package com.edu.eduapp.function.home.work

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.edu.eduapp.R
import com.edu.eduapp.app_widget.MoveRootView
import com.edu.eduapp.function.home.work.api.EventUrl
import com.edu.eduapp.function.home.work.api.WorkConfigBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.widget.kdtablayout.KDTabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import org.greenrobot.eventbus.EventBus

class ViewWork(val context: Context, val viewGroup: ViewGroup) : View.OnClickListener {

    private var tabLayout: KDTabLayout? = null
    private var viewPager: ViewPager? = null
    private var zxTitle: LinearLayout? = null
    private var refreshLabel: (() -> Unit)? = null
    private val title = mutableListOf<String>()
    private var labelWindow: LabelWindow? = null

    fun clear() {
        tabLayout = null
        viewPager = null
        zxTitle = null
        refreshLabel = null
        labelWindow = null
    }

    fun initView(label: List<WorkConfigBean>, fragment: FragmentManager) {
        //渲染主布局
        val layout = LayoutInflater.from(context).inflate(R.layout.fragment_work, viewGroup, true)
        // With attachToRoot set to true, inflate returns viewGroup itself, so the lookups below
        // search the whole container.
        layout?.let { fmLayout ->
            fmLayout.findViewById<QMUIAlphaImageButton>(R.id.moreTitle).setOnClickListener(this)
            val moveRootView = fmLayout.findViewById<MoveRootView>(R.id.moveRootView)
            moveRootView.addMoveView(LayoutInflater.from(context).inflate(R.layout.move_work, null).apply {
                findViewById<QMUIAlphaImageButton>(R.id.backH5).setOnClickListener {
                    onClick(it)
                }
                findViewById<QMUIAlphaImageButton>(R.id.refreshH5).setOnClickListener {
                    onClick(it)
                }
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            })
            tabLayout = fmLayout.findViewById(R.id.tabLayout)
            viewPager = fmLayout.findViewById(R.id.viewPager)
            zxTitle = fmLayout.findViewById(R.id.zxTitle)
            // Keeps up to ten pages on each side of the current one alive, so the web fragments
            // are not rebuilt when moving among that many tabs.
            viewPager?.offscreenPageLimit = 10
            val list = ArrayList<Fragment>()
            // The list is cleared rather than replaced so that TabAdapter and LabelWindow keep
            // reading the same list. A null url or name in any entry throws here.
            title.clear()
            label.forEach {
                list.add(FragmentWeb.newInstance(it.url!!))
                title.add(it.name!!)
            }
            viewPager?.adapter = WorkTabAdapter(fragment, 1, list)
            tabLayout?.tabMode = 0
            tabLayout?.contentAdapter = TabAdapter(context, tabLayout!!, viewPager!!, title)
            tabLayout?.setViewPager(viewPager!!)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.moreTitle -> {
                showLabel()
            }
            R.id.backH5 -> {
                TalkingTools.onEventCount("通办-返回")
                // Back posts EventUrl(1) and refresh posts EventUrl(0), so the two actions differ
                // only in this value.
                EventBus.getDefault().post(EventUrl(1))
            }
            R.id.refreshH5 -> {
                TalkingTools.onEventCount("通办-刷新")
                EventBus.getDefault().post(EventUrl(0))
            }
        }
    }

    fun setRefreshLabelListener(refreshLabel: (() -> Unit)?) {
        this.refreshLabel = refreshLabel
    }

    private fun showLabel() {
        // A new window is built on every click and given the current page index. It is anchored at
        // zxTitle, which is null until initView has run.
        labelWindow = LabelWindow(context, title, viewPager?.currentItem, "点击进入对应栏目").apply {
            show(zxTitle!!)
        }
        // Picking an entry sets the pager to that index. The tab strip shows the same titles in
        // the same order, so the indices match.
        labelWindow?.setOnClick { index ->
            viewPager?.let {
                it.currentItem = index
            }
        }
    }
}
