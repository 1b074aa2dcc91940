/*
 * Shows a bottom dialog listing alumni-circle labels the user can pick, with the current choice
 * checked. initView reads the preselected label from the arguments, wires the adapter and
 * pull-to-refresh, then loads the labels. Each refresh reloads the whole list through getAllLabel.
 * The server result becomes JsonBean rows headed by a fixed "不显示" row. A tap on a row is passed
 * out as a SelectLabelEvent to the callback set by setLabelListener, so set it before the user can
 * tap, because taps with no listener are dropped.
 */
package com.edu.eduapp.function.home.vfx.release

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ActivitySelectLabelBinding
import com.edu.eduapp.event.SelectLabelEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AlumniLabelBean
import com.edu.eduapp.http.bean.JsonBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.LanguageUtil
import java.util.ArrayList

/**
 *    desc  : 选择校友圈标签
 */
class AlumniLabelDialog : BaseBottomDialog<ActivitySelectLabelBinding>() {

    private var adapter: AlumniGPSAdapter? = null
    private var jsonBeans: MutableList<JsonBean> = ArrayList()
    /**
     * Content text of the label already chosen; null or empty means no label, which checks the
     * "不显示" row instead.
     */
    private var label: String? = null
    private var listener: ((SelectLabelEvent) -> Unit)? = null
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = ActivitySelectLabelBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        label = arguments?.getString("label")
        bind.dismiss.setOnClickListener(this::onClick)
        adapter = AlumniGPSAdapter(requireContext())
        bind.recyclerview.adapter = adapter

        //不满一页不加载数据
        bind.smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        // Pull-to-refresh refetches the full label list rather than a further page.
        bind.smartRefresh.setOnRefreshListener { getAllLabel() }
        // The dialog stays open after a tap here; in this class only the dismiss button closes it.
        adapter?.selectItem { bean: JsonBean ->
            val event = SelectLabelEvent(bean.name, bean.typeId)
            listener?.invoke(event)
        }
        // The adapter shows its loading state until the first response either fills the rows or
        // clears them.
        adapter?.loading()
        getAllLabel()
    }

    fun onClick(view: View) {
        if (view.id == R.id.dismiss) {
            dismiss()
        }
    }


    /**
     * Stops whichever indicator is active, so both the success path and the failure path end the
     * spinner.
     */
    private fun finishRefresh() {
        if (bind.smartRefresh.isRefreshing)
            bind.smartRefresh.finishRefresh()

        if (bind.smartRefresh.isLoading)
            bind.smartRefresh.finishLoadMore()
    }


    fun setLabelListener(listener: (SelectLabelEvent) -> Unit) {
        this.listener = listener
    }

    /**
     * 获取所有校友圈标签
     */
    private fun getAllLabel() {
        HttpHelper.getInstance().getAllLabel(LanguageUtil.getLanguage(context))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<AlumniLabelBean>>>() {
                override fun onSuccess(result: Result<List<AlumniLabelBean>>) {
                    finishRefresh()
                    // Cleared before the status check, so each successful reload rebuilds the rows
                    // from scratch instead of appending to old ones.
                    jsonBeans.clear()
                    if (result.status == 1000) {
                        val data = result.result

                        //将“不显示标签”放在第一个数据
                        val bean1 = JsonBean()
                        bean1.name = "不显示"
                        bean1.jsonType = 1
                        // This row is checked only when no label was preselected.
                        bean1.isCheck = TextUtils.isEmpty(label)
                        jsonBeans.add(bean1)

                        //转换数据类型
                        for (bean in data) {
                            val jsonBean = JsonBean()
                            jsonBean.name = bean.content
                            jsonBean.nickName = bean.labelDescribe
                            // The numeric id is stored as a string in typeId, which the selection
                            // event carries; the "不显示" row gets no typeId here.
                            jsonBean.typeId = bean.id.toString()
                            jsonBean.jsonType = 1
                            // Matching is by content text: with label "Alumni", only rows whose
                            // content equals "Alumni" are checked.
                            jsonBean.isCheck = !TextUtils.isEmpty(label) && label == bean.content
                            jsonBeans.add(jsonBean)
                        }
                        adapter?.initData(jsonBeans)

                    } else {
                        // Any status other than 1000 empties the list and shows the server message
                        // if one is present.
                        adapter?.clearData()
                        result.msg?.let { showToast(it) }
                    }
                }

                override fun onFail(msg: String?) {
                    finishRefresh()
                    adapter?.clearData()
                    msg?.let { showToast(it) }
                }
            })
    }

}
