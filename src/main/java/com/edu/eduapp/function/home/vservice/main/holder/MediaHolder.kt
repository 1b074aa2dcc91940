/*
 * Renders a flow layout of media service entries in three states. A null list shows a shimmer
 * placeholder, an empty list shows a "no items" message, and otherwise each entry becomes a
 * tappable icon-and-name view. Each item view's tag holds its index into serviceInfo, so onClick
 * can look up the bean and pass it to ServiceCheckUtil. The "more" button opens the detail screen
 * with the current title. Call setMediaConfig before setMedia so the empty message uses the
 * configured title.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.R
import com.edu.eduapp.databinding.ItemMainServiceInformationBinding
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.function.home.vservice.main.MediaDetailServiceActivity
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.widget.ShimmerLayout

class MediaHolder(var context: Context, var bind: ItemMainServiceInformationBinding, var inflater: LayoutInflater, var manager: FragmentManager?) :
        RecyclerView.ViewHolder(bind.root), View.OnClickListener {

    /**
     * Default heading; it fills the empty message and is sent as the "title" extra.
     */
    private var title = "新媒体"

    /**
     * Non-null only while the loading placeholder is shown.
     */
    private var loadingLayout: ShimmerLayout? = null
    private var serviceInfo: List<ServiceInfoBean>? = null

    init {
        bind.lookMoreInfo.setOnClickListener(this)
    }

    fun setMediaConfig(title: String = "新媒体", maxLine: Int) {
        this.title = title
        bind.flowTitle.text = title
        bind.qmuiFlowLayout.setMaxLines(maxLine)
    }

    /**
     * 设置媒体数据
     */
    fun setMedia(serviceInfo: List<ServiceInfoBean>?) {
        if (serviceInfo == null) {
            // Repeated null calls keep the existing shimmer instead of inflating another one.
            if (loadingLayout != null) return
            bind.qmuiFlowLayout.removeAllViews()

            // With attachToRoot true, inflate returns the flow layout itself, and findViewById
            // then finds the newly added shimmer child.
            loadingLayout = inflater.inflate(R.layout.item_main_service_information_loading, bind.qmuiFlowLayout, true).findViewById(R.id.layout_item)
            // Posting delays the animation until the view has been attached and laid out.
            loadingLayout?.post {
                loadingLayout?.startShimmerAnimation()
            }
        } else {
            // Stops the animation before the placeholder is removed, then clears the reference so
            // a later null call can show it again.
            loadingLayout?.stopShimmerAnimation()
            bind.qmuiFlowLayout.removeAllViews()
            loadingLayout = null

            this@MediaHolder.serviceInfo = serviceInfo
            if (serviceInfo.isEmpty()) {
                inflater.inflate(R.layout.item_used_service_media_empty, bind.qmuiFlowLayout, false).apply {
                    findViewById<TextView>(R.id.textEmpty).text = "暂无$title"
                    bind.qmuiFlowLayout.addView(this)
                }
            } else {
                serviceInfo.forEachIndexed { index, infoBean ->
                    inflater.inflate(R.layout.fragment_service_information_item_media, bind.qmuiFlowLayout, false).apply {
                        GlideUtil.circleService(findViewById(R.id.infoPicture), bind.qmuiFlowLayout.context, infoBean.serviceIcon)

                        findViewById<TextView>(R.id.infoName).text = infoBean.serviceName
                        // The index links the view to its bean: the third entry gets tag 2, and a
                        // click reads serviceInfo[2].
                        this.tag = index
                        bind.qmuiFlowLayout.addView(this)
                        // Item clicks and the "more" button share one listener, which tells them
                        // apart by view id.
                        this.setOnClickListener(this@MediaHolder)
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flowItem -> {

                // A failed tag cast or a bad list lookup is logged and the click is ignored, so
                // the app does not crash.
                try {
                    TalkingTools.onEventCount("服务-校园新媒体-点击服务")
                    val index = v.tag as Int
                    ServiceCheckUtil(bind.qmuiFlowLayout.context, manager).checkService(serviceInfo?.get(index))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            R.id.lookMoreInfo -> {
                TalkingTools.onEventCount("服务-校园新媒体-点击更多")
                //点击了 更多
                context.startActivity(Intent(context, MediaDetailServiceActivity::class.java).putExtra("title", title))
            }
        }
    }
}
