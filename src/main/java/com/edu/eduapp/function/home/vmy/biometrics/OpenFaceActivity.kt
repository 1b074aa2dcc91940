/*
 * Picks between two layouts according to the SDK's face status. With a face bound, the page shows
 * a switch for face login plus re-enrol and unbind actions; without one, it shows a single entry
 * to enrol. showView always clears the container and rebuilds it from the current status, and each
 * SDK callback here ends by calling it, so the screen follows the result. The login switch is
 * stored locally under isOpenFace; a successful enrol sets it and a successful unbind clears it.
 */
package com.edu.eduapp.function.home.vmy.biometrics

import android.view.View
import android.widget.TextView
import ch.ielse.view.SwitchView
import com.edu.cas.CasSDK
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityFaceSetBinding
import com.edu.eduapp.databinding.FaceOpenLayoutBinding
import com.edu.eduapp.databinding.FaceSetLayoutBinding
import com.edu.eduapp.utils.share_data.ConfigUtil

/**
 * 人脸识别设置：CAS 未绑定人脸时引导录入；已绑定时可开关人脸登录（isOpenFace）、重新录入、解绑
 */
class OpenFaceActivity : ViewActivity<ActivityFaceSetBinding>() {

    override fun setLayout() {
        bind = ActivityFaceSetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title)?.text = "人脸识别"
        findViewById<View>(R.id.img_back)?.setOnClickListener { finish() }
        bind.loadingView.visibility = View.GONE
        showView()
    }

    override fun onResume() {
        // Rebuilding on each resume re-reads the SDK status and the stored switch value, for
        // example after returning from another page.
        super.onResume()
        showView()
    }

    private fun showView() {
        // Clearing first keeps a single layout in the container, because the inflate calls below
        // attach straight to it.
        bind.viewGroup.removeAllViews()
        if (CasSDK.getFaceStatus()) {
            val open = FaceOpenLayoutBinding.inflate(layoutInflater, bind.viewGroup, true)
            open.startAnth.setOpened(ConfigUtil.getBoolean(this, "isOpenFace"))
            // The listener sets the switch's shown state itself and then saves the same value, so
            // the two stay in step.
            open.startAnth.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    view.setOpened(true)
                    ConfigUtil.putBoolean(context, "isOpenFace", true)
                }

                override fun toggleToOff(view: SwitchView) {
                    view.setOpened(false)
                    ConfigUtil.putBoolean(context, "isOpenFace", false)
                }
            })
            open.changeFace.setOnClickListener { registerFace() }
            open.clearFace.setOnClickListener { clearFace() }
        } else {
            val set = FaceSetLayoutBinding.inflate(layoutInflater, bind.viewGroup, true)
            set.openSetting.setOnClickListener { registerFace() }
        }
    }

    private fun registerFace() {
        // When the answer arrives, the face listener is removed before the code is checked. 1000
        // counts as success; any other code shows the SDK message, and the page is rebuilt either
        // way.
        CasSDK.registerFace(this) { code, msg ->
            CasSDK.removeFaceListener()
            if (code == 1000) {
                ConfigUtil.putBoolean(context, "isOpenFace", true)
            } else {
                showToast(msg)
            }
            showView()
        }
    }

    private fun clearFace() {
        showPromptDialog()
        // The prompt dialog stays up until the SDK answers; success also turns the stored face
        // login flag off.
        CasSDK.unBindFaceInfo { _, status, msg, _ ->
            dismissPromptDialog()
            if (status == 1000) {
                ConfigUtil.putBoolean(context, "isOpenFace", false)
            } else {
                showToast(msg)
            }
            showView()
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
