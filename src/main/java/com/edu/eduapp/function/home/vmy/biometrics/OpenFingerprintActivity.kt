/*
 * Works like the face page, but for fingerprints: the SDK's fingerprint status picks between a
 * layout with a login switch and an unbind action, and a layout offering to bind. The local flag
 * is stored per user, under a key made from the SDK user id plus a fixed suffix. That key is
 * computed on each rebuild and handed to the bind and unbind calls. Each SDK callback dismisses
 * the prompt dialog, writes the flag on status 1000 or shows the message otherwise, and then
 * rebuilds the page.
 */
package com.edu.eduapp.function.home.vmy.biometrics

import android.view.View
import android.widget.TextView
import ch.ielse.view.SwitchView
import com.edu.cas.CasSDK
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityFingerprintBinding
import com.edu.eduapp.databinding.FingerprintOpenLayoutBinding
import com.edu.eduapp.databinding.FingerprintSetLayoutBinding
import com.edu.eduapp.utils.share_data.CASSPUtil

/**
 * 指纹识别设置：CAS 未绑定指纹时引导绑定；已绑定时可开关本机指纹登录（CASSPUtil 用户Id+fingerprint）、解绑
 */
class OpenFingerprintActivity : ViewActivity<ActivityFingerprintBinding>() {

    override fun setLayout() {
        bind = ActivityFingerprintBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title)?.text = "指纹识别"
        findViewById<View>(R.id.img_back)?.setOnClickListener { finish() }
        showView()
    }

    private fun showView() {
        bind.viewGroup.removeAllViews()
        // Built fresh on each rebuild, so a different signed-in user gets a different key, e.g.
        // user id u1 becomes u1 followed by the FINGERPRINT suffix.
        val key = CasSDK.getUserId() + CASSPUtil.FINGERPRINT
        if (CasSDK.getFingerprintStatus()) {
            val open = FingerprintOpenLayoutBinding.inflate(layoutInflater, bind.viewGroup, true)
            open.startAnth.setOpened(CASSPUtil.getBoolean(this, key))
            open.startAnth.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    view.setOpened(true)
                    CASSPUtil.putBoolean(context, key, true)
                }

                override fun toggleToOff(view: SwitchView) {
                    view.setOpened(false)
                    CASSPUtil.putBoolean(context, key, false)
                }
            })
            open.clearFingerprint.setOnClickListener { clearFingerprint(key) }
        } else {
            val set = FingerprintSetLayoutBinding.inflate(layoutInflater, bind.viewGroup, true)
            // Both entries start the same binding flow with the same key.
            set.openSetting.setOnClickListener { bindFingerprint(key) }
            set.setFingerprint.setOnClickListener { bindFingerprint(key) }
        }
    }

    private fun bindFingerprint(key: String) {
        showPromptDialog()
        // The SDK may answer at once (its refusal); the dialog is added now so that the answer can dismiss it.
        supportFragmentManager.executePendingTransactions()
        CasSDK.bindFingerprint { _, status, msg, _ ->
            dismissPromptDialog()
            // A successful bind turns fingerprint login on for this user at once; any other status
            // leaves the flag unchanged and shows the SDK message.
            if (status == 1000) {
                CASSPUtil.putBoolean(context, key, true)
            } else {
                showToast(msg)
            }
            showView()
        }
    }

    private fun clearFingerprint(key: String) {
        showPromptDialog()
        CasSDK.unBindFingerprint { _, status, msg, _ ->
            dismissPromptDialog()
            if (status == 1000) {
                // A successful unbind turns the per-user flag off, matching the unbound layout
                // shown after the rebuild.
                CASSPUtil.putBoolean(context, key, false)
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
