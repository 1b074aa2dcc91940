/*
 * Loads hot-point items page by page in a ViewModel. getData builds a NoticeBody and passes the
 * request, liveData, data, the optional callback and the loadMore flag to apiListLaunch.
 */
package com.edu.eduapp.function.home.vinfo

import androidx.lifecycle.MutableLiveData
import com.edu.eduapp.adapter.HotContent
import com.edu.eduapp.http.bean.NoticeBody
import com.edu.eduapp.koltin.api.BaseViewModel
import com.edu.eduapp.koltin.api.ListCallBack
import com.edu.eduapp.utils.LanguageUtil

/**
 * ViewModel方式刷新数据
 * 1.view层真正赋值的是ui层
 * 2.调用[getData]获取数据
 * 3.可通过更改[liveData]来更改页面的数值
 * 4.[data]是数据集合
 */
class HotModel : BaseViewModel() {

    /**
     * 数据集合
     */
    var data: MutableList<HotContent> = arrayListOf()
    var liveData = MutableLiveData<List<HotContent>>()

    private var pageIndex = 1
    private var pageSize = 10


    /**
     * Set through setListCallBack and cleared in onCleared, so the ViewModel drops its reference
     * to the UI callback.
     */
    private var callback: ListCallBack<HotContent>? = null
    fun setListCallBack(callback: ListCallBack<HotContent>) {
        this.callback = callback
    }

    fun getData(mpId: String = "", loadMore: Boolean = false) {
        val body = NoticeBody()
        // Load-more pre-increments, for example 1 to 2; otherwise pageIndex is reset to 1 and 1 is
        // sent.
        body.pageIndex = if (loadMore) ++pageIndex else 1.also { pageIndex = 1 }
        body.pageSize = pageSize
        body.mpImid = mpId
        apiListLaunch({
            api.modelHotPointMsg(LanguageUtil.getLanguage(), body)
        }, liveData, data, callback = callback, loadMore = loadMore)
    }

    override fun onCleared() {
        super.onCleared()
        callback = null
    }
}
