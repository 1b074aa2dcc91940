/*
 * Pages through a list of selected image paths and lets the user discard the current one. initData
 * turns the "extra_photos" paths into PreviewAdapter.Item objects in items. The pager adapter, the
 * title and discard all read that one list. finish is overridden, so every way of leaving,
 * including back, the back arrow and discarding the last image, returns the remaining items as
 * JSON with RESULT_OK.
 */
package com.edu.eduapp.function.chat.tools

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityImagePreviewBinding
import com.edu.eduapp.widget.photopicker.PreviewAdapter

/**
 * 已选图片预览：左右翻看、删除当前图片。返回时以 RESULT_OK 带回 "preview_result"（剩余图片的 PreviewAdapter.Item JSON 数组）。
 * extras："extra_photos"（图片路径列表）、"extra_current_item"（起始位置）
 */
class PhotoPreviewActivity : ViewActivity<ActivityImagePreviewBinding>() {

    /**
     * The single list that both the pager and the returned result read. Pages follow it through
     * getCount.
     */
    private val items = ArrayList<PreviewAdapter.Item>()
    private var pagerAdapter: PreviewPagerAdapter? = null

    override fun setLayout() {
        bind = ActivityImagePreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra leaves the list empty; the title is then blank and discard does nothing.
        intent.getStringArrayListExtra("extra_photos")?.forEach {
            val item = PreviewAdapter.Item()
            item.path = it
            items.add(item)
        }
    }

    override fun initView() {
        pagerAdapter = PreviewPagerAdapter()
        bind.vpPhotos.adapter = pagerAdapter
        bind.vpPhotos.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPosition(position)
            }
        })
        val current = intent.getIntExtra("extra_current_item", 0)
        // An index outside the list is ignored and the pager stays on the first page. For example,
        // a start index of 5 with 3 images shows 1/3.
        if (current in items.indices) bind.vpPhotos.currentItem = current
        // Sets the title directly, because the page listener is not called when the pager stays on
        // its current page.
        showPosition(bind.vpPhotos.currentItem)
        bind.imgBack.setOnClickListener { finish() }
        // 没有图片编辑器，不提供编辑
        bind.actionEdit.visibility = View.GONE
        bind.actionDiscard.setOnClickListener { discard() }
    }

    private fun showPosition(position: Int) {
        // A 0-based position becomes a 1-based title: position 1 of 5 images shows "2/5".
        bind.title.text = if (items.isEmpty()) "" else "${position + 1}/${items.size}"
    }

    private fun discard() {
        if (items.isEmpty()) return
        val position = bind.vpPhotos.currentItem
        items.removeAt(position)
        // Removing the last image closes the screen, and the result is an empty JSON array.
        if (items.isEmpty()) {
            finish()
            return
        }
        // Works only because getItemPosition returns POSITION_NONE; without it the pager would
        // keep showing the removed image.
        pagerAdapter?.notifyDataSetChanged()
        // Keeps the same index when possible and steps back only from the end. Removing page 2 of
        // 3 moves to page 1 of the 2 left, while removing page 0 keeps index 0 and shows the next
        // image.
        bind.vpPhotos.currentItem = if (position >= items.size) items.size - 1 else position
        showPosition(bind.vpPhotos.currentItem)
    }

    override fun finish() {
        val data = Intent()
        // Serializes the Item objects that are left, not just their paths.
        data.putExtra("preview_result", JSON.toJSONString(items))
        setResult(RESULT_OK, data)
        super.finish()
    }

    override fun isConfigRequired(): Boolean {
        return false
    }

    private inner class PreviewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = items.size

        /**
         * Each page's key object is the ImageView itself, so identity is the match.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // A new ImageView is created for each page, and Glide loads it tied to the activity's
            // lifecycle.
            Glide.with(this@PhotoPreviewActivity).load(items[position].path).into(imageView)
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * Forces the pager to destroy and rebuild every page after notifyDataSetChanged, which is
         * what lets discard shift the images.
         */
        override fun getItemPosition(any: Any): Int = POSITION_NONE
    }
}
