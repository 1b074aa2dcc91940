/*
 * Hosts the alumni circle tab and shows one of four state views in a single FrameLayout: setup
 * (SettingView), error, stop-using, or the main InitAlumniView. The presenter's open-status
 * request decides which one appears: an open answer leads to the main view or to a user-init
 * check, a closed answer to stop-using, and a failure to the error view. Each state view is built
 * only while its field is null. It gets a callback to clearView that empties the frame and drops
 * the other state views, so normally one state is held. The status bar mode is kept in
 * statusLight, and the page status is queried again on resume and on show.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.R
import com.edu.eduapp.base.SnackToastTool
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.http.InitAlumniBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.picture.PictureSelectUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.video.cameralibrary.util.LogUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentAlumni : Fragment(), AlumniPresenter.StatusListener, AlumniPresenter.UserStatusListener {

    private var alumniContent: FrameLayout? = null
    //校友圈状态布局
    private var settingView: SettingView? = null
    private var errorView: ErrorView? = null
    private var stopUsingView: StopUsingView? = null
    private var alumniView: InitAlumniView? = null
    //状态栏是否为亮色模式
    private var statusLight = false
    /**
     * Tags passed to clearView name the state view that asked for the clear, and that view is
     * kept. Any other value, such as 6 from onDestroyView, clears all four.
     */
    private val setting = 1;private val error = 2;private val stopUsing = 3;private val alumni = 4
    //页面状态控制
    private var presenter: AlumniPresenter? = null
    private var dialogUtil: DialogUtil? = null
    private var util: PictureSelectUtil? = null

    /**
     * initData sets this so the first onResume after creation skips getPageStatus, because
     * initData has already sent the isOpen request.
     */
    private var isOpen = false
    /**
     * Read from the IS_MY argument and passed on to SettingView.initWelcome and
     * InitAlumniView.initAlumniMain.
     */
    private var isMy = false
    companion object { val IS_MY = "IS_MY" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this)
        val view = inflater.inflate(R.layout.fragment_alumni, container, false)
        alumniContent = view.findViewById(R.id.alumniContent)
        initData()
        val bundle = arguments
        isMy = if (bundle != null) {
            bundle.getBoolean(IS_MY, false)
        } else {
            false
        }
        return view
    }

    /**
     * Shows the loading prompt before the first isOpen request. Each presenter callback below
     * dismisses the prompt.
     */
    private fun initData() {
        presenter = AlumniPresenter(context, this)
        dialogUtil = DialogUtil(childFragmentManager)
        dialogUtil!!.showPromptDialog()
        isOpen = true
        statusLight = true
        setStatusBar(true)
        presenter!!.isOpen(this)
    }

    /**
     * A user who is not logged in goes straight to the main view. A logged-in user with no main
     * view gets the isInit check, which is answered by initMain or goInitUser. If the main view
     * already exists, only its message count is refreshed.
     */
    override fun statusOpen() {
        dialogUtil!!.dismissPromptDialog()
        if(UserSPUtil.notLogin(requireContext())) {
            initAlumni()
        } else {
            if(alumniView == null) {
                presenter!!.isInit(this)
            } else {
                alumniView!!.getMsgNumber()
            }
        }
    }

    /**
     * The stop-using view is built only once. Its clear callback drops every other state view
     * before its layout is shown.
     */
    override fun statusClose(tips: String) {
        statusLight = false
        setStatusBar(false)
        dialogUtil!!.dismissPromptDialog()
        if(stopUsingView == null) {
            stopUsingView = StopUsingView(context, alumniContent!!)
            stopUsingView!!.setView(tips) { clearView(stopUsing) }
        }
    }

    override fun statusFail(msg: String) {
        failed(msg)
    }

    override fun initMain(bean: InitAlumniBean) {
        dialogUtil!!.dismissPromptDialog()
        initAlumni()
    }

    /**
     * Builds the setup view once. Avatar picking goes through PictureSelectUtil, whose result
     * comes back via onActivityResult, and finishing setup moves on to the main view.
     */
    override fun goInitUser() {
        statusLight = true
        setStatusBar(true)
        dialogUtil!!.dismissPromptDialog()
        if(settingView == null) {
            settingView = SettingView(requireContext(), alumniContent!!, presenter!!, dialogUtil!!)
            settingView!!.initManager(childFragmentManager, this)
            settingView!!.initWelcome(isMy) { clearView(setting) }
            settingView!!.setFileListener {
                CombAppConfig.isSupportCheck = false
                util = PictureSelectUtil(activity as AppCompatActivity?)
                util?.selectPicture(this@FragmentAlumni)
                util?.setOnFileListener(object : PictureSelectUtil.onFileListener {
                    override fun getFilePath(file: File?) {
                        if (file != null) {
                            LogUtil.e("getFilePath", "getFilePath: " + file.path)
                            // The toast branch runs when settingView is null by the time the
                            // picture returns, for example after clearView has dropped it.
                            settingView?.setHeader(file) ?: ToastUtil.show("头像选择失败！")
                        } else ToastUtil.show("头像选择失败！")
                    }
                })
            }
            settingView!!.setAlumniListener { initAlumni() }
        }
    }

    override fun userStatusFail(msg: String) {
        failed(msg)
    }

    /**
     * The message is always shown as a snackbar. The error view is built only if none exists and
     * the frame is empty, so a failure never replaces a state already on screen.
     */
    private fun failed(msg: String) {
        statusLight = true
        setStatusBar(true)
        dialogUtil!!.dismissPromptDialog()
        SnackToastTool.setSnackToast(activity, msg)
        if(errorView == null && alumniContent!!.childCount == 0) {
            errorView = ErrorView(requireContext(), alumniContent!!)
            errorView!!.setView(
                { clearView(error) },
                { //点击后展示加载框，并且重新获取开关状态
                    // Retrying leaves the error view in place until another state's clearView
                    // removes it. Until then getPageStatus skips automatic refreshes.
                    dialogUtil!!.showPromptDialog()
                    presenter!!.isOpen(this)
                })
        }
    }

    /**
     * The main view is built once. Later calls only set the dark status bar again.
     */
    private fun initAlumni() {
        statusLight = false
        setStatusBar(false)
        if(alumniView == null) {
            alumniView = InitAlumniView(requireContext(), alumniContent!!, presenter!!, dialogUtil!!)
            alumniView!!.initManager(childFragmentManager, this)
            alumniView!!.initAlumniMain(isMy) { clearView(alumni) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Timing starts here only if the fragment is visible. When a hidden fragment is shown
        // later, onHiddenChanged starts the timing.
        if(!isHidden) {
            TalkingTools.onEventTimeStart("校友圈页面")
        }
        if(isOpen) {
            isOpen = false
            return
        }
        getPageStatus()
    }

    override fun onPause() {
        super.onPause()
        TalkingTools.onEventTimeEnd("校友圈页面")
    }

    /**
     * Hiding or showing a fragment does not run onResume, so this method queries the status again
     * and restores the stored bar mode when shown. When hidden, it sets the dark mode and stops
     * the timing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden) {
            getPageStatus()
        }
        if(hidden) {
            setStatusBar(false)
            TalkingTools.onEventTimeEnd("校友圈页面")
        } else {
            setStatusBar(statusLight)
            TalkingTools.onEventTimeStart("校友圈页面")
        }
    }

    //刷新页面  ——  errorView不为null的状态下不刷新页面
    private fun getPageStatus() {
        synchronized(this) {
            try {
                // The request is skipped when offline, when an error view exists, or when hidden.
                // requireContext throws if the fragment is detached, and the catch only logs that.
                if(NetworkUtils.isNet(requireContext())) {
                    if(errorView != null) {
                        return
                    }
                    if(isHidden) {
                        return
                    }
                    presenter!!.isOpen(this)
                }
            } catch (e: Exception) {
                Log.d("cc", "getStatus: " + e.message)
            }
        }
    }

    //des 刷新主页数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        if(this.isHidden) {
            return
        }
        // Status 0 resets the main view and status 4 calls releaseInfoSet. Other statuses are
        // ignored, as are events that arrive while hidden or with no main view.
        if(event.status == 0) {
            alumniView?.reset()
        } else if(event.status == 4) {
            alumniView?.releaseInfoSet()
        }
    }

    //图片选择回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // util exists only after an avatar pick has been started from the setup view.
        if(util != null) {
            util!!.fragmentOnResult(this, requestCode, resultCode, data)
        }
    }

    /**
     * Empties the frame, then calls clearView on each state view except the one named by the tag
     * and sets its field to null. For example, ErrorView.setView calls clearView(error) and then
     * inflates, so the frame ends up holding only the error layout.
     */
    private fun clearView(view: Int) {
        alumniContent!!.removeAllViews()
        when(view) {
            setting -> {
                //保留触发清理的视图，清理其余视图
                errorView?.clearView();errorView = null
                stopUsingView?.clearView();stopUsingView = null
                alumniView?.clearView();alumniView = null
            }
            error -> {
                stopUsingView?.clearView();stopUsingView = null
                settingView?.clearView();settingView = null
                alumniView?.clearView();alumniView = null
            }
            stopUsing -> {
                errorView?.clearView();errorView = null
                settingView?.clearView();settingView = null
                alumniView?.clearView();alumniView = null
            }
            alumni -> {
                errorView?.clearView();errorView = null
                stopUsingView?.clearView();stopUsingView = null
                settingView?.clearView();settingView = null
            }
            else -> {
                errorView?.clearView();errorView = null
                stopUsingView?.clearView();stopUsingView = null
                settingView?.clearView();settingView = null
                alumniView?.clearView();alumniView = null
            }
        }
    }

    /**
     * Callers also set statusLight when the mode should come back after the fragment is hidden and
     * shown again.
     */
    fun setStatusBar(statusLight: Boolean) {
        if(statusLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }
    }

    override fun onDestroyView() {
        // Tag 6 matches no state, so the else branch drops all four views before the fragment
        // leaves the EventBus.
        clearView(6)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
