/*
 * Shows topic items in a looping banner inside a list row, and opens a screen when an item is
 * tapped. The holder gives SpecialAdapter its own list, sets a three-second loop, a rectangle
 * indicator and itself as click listener, then shows a loading placeholder. upData later shows
 * loading, empty or real items, depending on whether the list it gets is null, empty or filled.
 * Long clicks reported by the adapter are passed on with this holder through setLoongHolder.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.databinding.ItemMainServiceSpecialBinding
import com.edu.eduapp.function.home.service.LookSubscribeActivity
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.SpecialBean
import com.edu.eduapp.koltin.TalkingTools
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

class SpecialHolder(var context: Context, var bind: ItemMainServiceSpecialBinding) :
    RecyclerView.ViewHolder(bind.root), OnBannerListener<SpecialBean> {
    /**
     * Set by the owner; it gets this holder on a long click, and nothing happens while it is null.
     */
    var setLoongHolder: ((RecyclerView.ViewHolder) -> Unit)? = null
    /**
     * Same list handed to the adapter at construction; setLoading and setEmpty clear it and refill
     * it with one placeholder bean.
     */
    var list: MutableList<SpecialBean> = mutableListOf()
    /**
     * Loop interval in milliseconds: 3000 gives three seconds per item.
     */
    val time = 3000L
    var adapter: SpecialAdapter?

    init {
        list.clear()
        val bean = SpecialBean()
        bean.dataType = 2
        list.add(bean)
        adapter = SpecialAdapter(list)
        bind.banner.setLoopTime(time)
            .setIndicator(RectangleIndicator(bind.banner.context))
            .setAdapter(adapter)
            .setOnBannerListener(this)

        adapter?.setOnLongClick(object : SpecialAdapter.onLongClick{
            override fun onLongClick() {
                setLoongHolder?.invoke(this@SpecialHolder)
            }
        })
        setLoading()
    }

    //加载中
    private fun setLoading(){
        // One bean with dataType 2 is the loading placeholder; stop() keeps the banner from
        // cycling it.
        list.clear()
        val bean = SpecialBean()
        bean.dataType = 2
        list.add(bean)
        bind.banner
            .setLoopTime(time)
            .setStartPosition(1)
            .setDatas(list)
            .stop()
    }

    //空数据
    private fun setEmpty(){
        list.clear()
        val bean = SpecialBean()
        // dataType 222 marks the empty placeholder, built the same way as the loading one.
        bean.dataType = 222
        list.add(bean)
        bind.banner
            .setLoopTime(time)
            .setStartPosition(1)
            .setDatas(list)
            .stop()
    }

    //更新数据
    fun upData(data: List<SpecialBean>?) {
        // null means nothing has loaded yet, and an empty list means no items, so only non-empty
        // data reaches the banner.
        if (data == null){
            setLoading()
            return
        } else if (data.isEmpty()){
            setEmpty()
            return
        }

        // Unlike the placeholder paths, no stop() call follows here.
        bind.banner
            .setLoopTime(time)
            .setStartPosition(1)
            .setDatas(data)
    }

    override fun OnBannerClick(data: SpecialBean?, position: Int) {
        // The event is counted before the null check, so a tap with no bean is still counted.
        TalkingTools.onEventCount("服务-专题-点击专题")
        if (data == null) return
        // Type "1" loads articleUrl with "&Subject_APP" appended, "2" opens LookSubscribeActivity
        // with mpImId as imAccount, "3" loads redirectUrl; any other value does nothing.
        when (data.articleType) {
            "1" -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", data.articleUrl+"&Subject_APP")
                intent.putExtra("name", data.name)
                context.startActivity(intent)
            }
            "2" -> {
                val intent = Intent(context, LookSubscribeActivity::class.java)
                intent.putExtra("imAccount", data.mpImId)
                context.startActivity(intent)
            }
            "3" -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", data.redirectUrl)
                intent.putExtra("name", data.name)
                context.startActivity(intent)
            }
            else -> {

            }
        }
    }
}
