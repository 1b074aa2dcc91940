/*
 * Lists services in a two-column grid. initView builds the adapter, grid and spacing, then asks
 * ServicePresenter for data: getModelTripartiteInfo when the user is not logged in,
 * getTripartiteInfo otherwise. The presenter answers through the ServiceListener callbacks.
 * updateTripartite ends the loading view and either fills the adapter or shows an empty message
 * built from the TITLE extra.
 */
package com.edu.eduapp.function.home.vservice.main

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityMediaServiceBinding
import com.edu.eduapp.function.home.service.ServicePresenter
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.DisplayUtil

class MediaDetailServiceActivity : ViewActivity<ActivityMediaServiceBinding>(),
    ServicePresenter.ServiceListener {
    private var presenter: ServicePresenter? = null
    private var adapter: MediaAdapter? = null
    private var notLogin = false

    override fun setLayout() {
        setBind(ActivityMediaServiceBinding.inflate(layoutInflater))
    }

    override fun initView() {
        bind.titleLayout.setTitle(intent.getStringExtra(TITLE))
        adapter = MediaAdapter(this, supportFragmentManager)
        // 每行展示2个
        val gridLayoutManager = GridLayoutManager(this, 2)
        bind.recyclerView.layoutManager = gridLayoutManager
        bind.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DisplayUtil.dip2px(
                    this,
                    10f
                ), DisplayUtil.dip2px(this, 10f)
            )
        )
        bind.recyclerView.adapter = adapter

        // notLogin is read once here and decides which presenter call runs below.
        notLogin = UserSPUtil.notLogin(context)

        presenter = ServicePresenter(context, supportFragmentManager, this)
        presenter?.setLife(this)
        // This loading state stays until updateTripartite calls loadingFinish.
        bind.loadingView.loading()
        if (notLogin) {
            presenter?.getModelTripartiteInfo(false)
        } else
            presenter?.getTripartiteInfo(false)
    }

    override fun toastView(msg: String?) {
        showToast(msg)
    }

    /**
     * A null list and an empty list both lead to the same empty text, "暂无" followed by the title
     * extra.
     */
    override fun updateTripartite(list: List<ServiceInfoBean>?) {
        bind.loadingView.loadingFinish()
        list?.let {
            if (it.isEmpty())
                bind.loadingView.setEmpty("暂无" + intent.getStringExtra(TITLE))
            else
                adapter?.initData(it)
        } ?: bind.loadingView.setEmpty("暂无" + intent.getStringExtra(TITLE))
    }

    companion object {
        const val TITLE = "title"
    }


    inner class GridSpaceItemDecoration(
        // 每行的元素数
        private val mSpanCount: Int,
        // 行间距
        mRowSpacing: Int,
        // 列间距
        private val mColumnSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        private var mRowSpacing = 0
        /**
         * With mSpanCount 2, positions 0 and 1 form the first row and get no top offset, while
         * position 2 and later get mRowSpacing on top. Every item, in any column, gets
         * mColumnSpacing on its left.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // 计算view所在的列
            val column = itemPosition % mSpanCount

            outRect.left = mColumnSpacing
            // 第一行以外的元素留出行间距
            if (itemPosition >= mSpanCount) {
                outRect.top = mRowSpacing
            }
        }

        init {
            this.mRowSpacing = mRowSpacing
        }
    }
}
