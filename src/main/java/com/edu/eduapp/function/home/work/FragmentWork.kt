/*
 * Hosts the work tab: it inflates a loading layout, asks FragmentWorkModel for the tab labels and
 * swaps the content of viewGroup according to the answer, acting as the model's LabelListener. On
 * success the container is cleared and a ViewWork is built over it with the labels and the child
 * fragment manager. On failure a single ViewEmptyInfo shows the message, and its retry action
 * inflates the content layout and requests again. statusLight records which status bar mode to
 * restore when the fragment is shown again. It is true while loading or failing and false once
 * labels arrive.
 */
package com.edu.eduapp.function.home.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.edu.eduapp.R
import com.edu.eduapp.function.home.work.api.EventWebBtn
import com.edu.eduapp.function.home.work.api.HHSPUtil
import com.edu.eduapp.function.home.work.api.WorkConfigBean
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentWork: Fragment(),FragmentWorkModel.LabelListener {
    private var model: FragmentWorkModel? = null
    private var viewWork: ViewWork? = null
    private var viewEmptyInfo: ViewEmptyInfo? = null
    private var statusLight = false
    private lateinit var viewGroup: ViewGroup
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_work_loading, container, false)
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // recreated view from failing here; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
        return view
    }

    fun initView(view: View){
        viewGroup = view.findViewById(R.id.viewGroup)
        // NewInstanceFactory builds the model with its no-arg constructor, scoped to this
        // fragment, so it outlives view recreation.
        model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FragmentWorkModel::class.java)
        statusLight = true
        setStatusBar(true)

        // This must come after viewGroup is assigned, because every listener callback touches that
        // lateinit field.
        model?.getLabel(this)
    }

    fun setStatusBar(statusLight: Boolean){
        if (statusLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else  QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    /**
     * A hidden fragment always hands the activity a dark status bar; on showing, the mode matching
     * the current content comes back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            setStatusBar(false)
        } else {
            setStatusBar(statusLight)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewWork = null
        viewEmptyInfo = null
        model = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setWebViewBtn(event: EventWebBtn) {
    }

    override fun labelList(label: List<WorkConfigBean>) {
        // Any failure view from an earlier attempt is dropped before the container is emptied, so
        // a later failure builds a fresh one.
        viewEmptyInfo?.clear()
        viewEmptyInfo = null
        statusLight = false
        setStatusBar(false)
        viewGroup.removeAllViews()
        viewWork = ViewWork(requireContext(),viewGroup)
        viewWork?.let {
            it.initView(label,childFragmentManager)
        }
    }

    override fun labelFail(msg: String) {
        viewGroup.removeAllViews()
        // Repeated failures reuse the existing empty view and only change its message at the end.
        if (viewEmptyInfo == null) {
            viewEmptyInfo = ViewEmptyInfo(requireContext(),viewGroup)
            viewEmptyInfo?.let {
                // Retry tears the empty view down, attaches the content layout directly into
                // viewGroup and asks the model again, with this fragment as the listener.
                it.initView {
                    viewGroup.removeAllViews()
                    viewEmptyInfo?.clear()
                    viewEmptyInfo = null
                    LayoutInflater.from(context).inflate(R.layout.fragment_work_content, viewGroup,true)
                    model?.getLabel(this)
                }
            }
        }

        viewEmptyInfo?.upDateMsg(msg)
    }

    /**
     * Both values are stored under fixed keys, "error_tip" and "columnName", through HHSPUtil with
     * the fragment's context.
     */
    override fun saveTips(msg: String, columnName:String) {
        HHSPUtil.putString(context, "error_tip", msg)
        HHSPUtil.putString(context, "columnName", columnName)
    }
}
