/*
 * Shows an auto-playing image carousel together with a separate indicator view that it keeps in
 * step with the carousel's pages. On creation it loads banner entries cached as JSON through
 * ConfigUtil, or two built-in drawables when nothing is cached, and then starts the carousel.
 * setBanner later swaps in fresh entries. Page changes are reported through an optional callback,
 * and tapping an entry that has a detail address opens that page in WebViewActivity.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.databinding.ItemMainServiceBannerBinding
import com.edu.eduapp.function.home.vservice.main.FragmentMainService
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class BannerHolder(
    var context: Context,
    var bind: ItemMainServiceBannerBinding,
    var manager: FragmentManager?
) : RecyclerView.ViewHolder(bind.root), OnPageChangeListener,
    OnBannerListener<BannerBean> {


    /**
     * Holds the entries loaded at construction; setBanner hands its data straight to the carousel
     * and leaves this list unchanged.
     */
    var list: MutableList<BannerBean> = ArrayList()

    var pageSelect: ((bean: BannerBean) -> Unit)? = null

    init {
        list = ArrayList()
        list.clear()
        // A cached non-empty value takes priority over the built-in images.
        val value = ConfigUtil.getString(MyApplication.getContext(), "1")
        if (!TextUtils.isEmpty(value)) {
            val bannerList = Gson().fromJson<List<BannerBean>>(
                value,
                object : TypeToken<List<BannerBean>>() {
                }.type
            )
            list.addAll(bannerList)
        } else {
            val bean01 = BannerBean()
            bean01.drawable = FragmentMainService.BANNER_LIST[0]
            list.add(bean01)

            val bean02 = BannerBean()
            bean02.drawable = FragmentMainService.BANNER_LIST[1]
            list.add(bean02)
        }

        // Pages advance every 5000 ms, and this holder receives both banner clicks and page
        // changes.
        bind.banner.setAdapter(ImageAdapter(list, manager)).setLoopTime(5000)
            .setOnBannerListener(this).addOnPageChangeListener(this)
            .setIndicator(RectangleIndicator(bind.banner.context), false)
            .start()
        // The custom indicator is sized to the loaded entries and starts on the first one.
        bind.indicatorView.setSize(list.size)
        bind.indicatorView.nextIndicator(0)
    }

    public fun setBanner(bannerList: List<BannerBean>?) {
        if (bannerList != null) {
            // The indicator is reset to the new count and to the first position before the data
            // changes. A null list leaves the carousel as it is.
            bind.indicatorView.setSize(bannerList.size)
            bind.indicatorView.nextIndicator(0)
            bind.banner.setDatas(bannerList)
        }
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (pageSelect != null) {
            // Reads the bean at the carousel's current item, while the line below converts the
            // reported position with getRealPosition into an index within the data.
            val bean = bind.banner.adapter.getRealData(bind.banner.currentItem) as BannerBean
            pageSelect?.invoke(bean)
        }
        bind.indicatorView.nextIndicator(bind.banner.adapter.getRealPosition(position))
    }

    /**
     * Fires the callback at once with the first entry from the initial load, so the caller has a
     * value before any page change.
     */
    fun setPageSelectListener(pageSelect: (bean: BannerBean) -> Unit) {
        this.pageSelect = pageSelect
        pageSelect.invoke(list[0])
    }

    override fun OnBannerClick(data: BannerBean?, position: Int) {
        data?.let {
            // Entries with an empty detail address ignore taps; the event is counted only when a
            // page actually opens.
            if (!TextUtils.isEmpty(data.detailUrl)) {
                TalkingTools.onEventCount("服务-轮播图-点击进入")
                WebViewActivity.intentActivity(context, data.title, data.detailUrl)
            }
        }
    }
}
