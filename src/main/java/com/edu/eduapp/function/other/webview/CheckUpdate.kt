/*
 * Runs the app-update check through SplashPresenter and turns its callbacks into UI: a toast when
 * the app is current or on error, otherwise an update tip dialog built from an UpdateBean.
 * Accepting the tip asks for storage write permission and, if it is granted, opens a
 * DownloadingDialog on the bean's url. Cancelling, the download dialog's left button, a finished
 * download and having no update info all remove the UPDATE entry from DialogMainManager. leftBtn
 * and rightBtn are optional hooks that are read when the download dialog's buttons are clicked.
 */
package com.edu.eduapp.function.other.webview

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.R
import com.edu.eduapp.base.UpDataTipDialog
import com.edu.eduapp.dialog.DialogMainManager
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.login.SplashPresenter
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.UpdateBean
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.VersionUtil

class CheckUpdate(val context: AppCompatActivity, private val lifecycleOwner: LifecycleOwner, private val manager: FragmentManager) {
    
    /**
     * Every outcome except the two CAS callbacks calls dismissPromptDialog, so the caller's prompt
     * closes whatever the result; the function returns whatever checkUpdate returns.
     */
    fun updateApp(dismissPromptDialog: () -> Unit) =
        SplashPresenter(context, lifecycleOwner).checkUpdate(object : SplashPresenter.UpDataListener {
            override fun checkPicComplete() {
                dismissPromptDialog()
            }
    
            override fun recommendedUpdates(bean: UpdateBean?) {
                dismissPromptDialog()
                // A null bean means there is no recommended update, so the current version is
                // toasted as the latest-version text followed by " v" and the version name.
                if (bean == null) (context.getString(R.string.edu_latest_version) + " v" + VersionUtil.getVersionName(context)).showToast()
                else setUpdateView(bean)
            }
    
            override fun mandatoryUpdate(bean: UpdateBean) {
                dismissPromptDialog()
                setUpdateView(bean)
            }
    
            override fun error(msg: String) {
                msg.showToast()
                dismissPromptDialog()
            }
            // CAS results play no part in the update flow and are ignored.
            override fun getCasSuccess(casBean: CasBean) {}
            override fun getCasFailed(msg: String) {}
        })
    
    // Without a bean, the cached update info is shown instead.
    fun setUpdateView(bean: UpdateBean? = null) {
        val updateBean = bean ?: ConfigMMKV.getUpdateApp()
        // With neither a bean nor cached info, no dialog is shown, but the UPDATE entry is still
        // removed from DialogMainManager.
        if (updateBean != null) {
            val dialog = UpDataTipDialog()
            val mBundle = Bundle().apply {
                putString("version_name", updateBean.version)
                putString("version_content", updateBean.remark)
                putInt("updateType", updateBean.updateType)
                putString("update_url", updateBean.url)
            }
            dialog.setArguments(mBundle)
            // The current time is used as the fragment tag, so each tip shown gets its own tag.
            dialog.show(manager, System.currentTimeMillis().toString())
            // Accepting the tip does not start the download directly; the download starts only
            // after storage write permission is granted, and a refusal shows a toast instead.
            dialog.result = {
                requestPermission(this.context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "读取手机存储") {
                    if (it) upDataLoading(updateBean.url)
                    else ToastUtil.show(R.string.edu_permission_not_allowed)
                }
            }
            dialog.cancel = {
                DialogMainManager.removeDialog(DialogMainManager.DialogType.UPDATE)
            }
        } else DialogMainManager.removeDialog(DialogMainManager.DialogType.UPDATE)
    }
    
    /**
     * These hooks are read at click time, so values assigned after the download dialog opens still
     * take effect.
     */
    var leftBtn: (() -> Unit)? = null
    var rightBtn: (() -> Unit)? = null
    
    private fun upDataLoading(url: String) {
        val dialog = DownloadingDialog()
        val mBundle = Bundle().apply { putString("url", url) }
        dialog.setArguments(mBundle)
        dialog.show(manager, "downloading")
        dialog.setLeftListener(object : DownloadingDialog.LeftListener {
            override fun leftOnClick() {
                leftBtn?.invoke()
                DialogMainManager.removeDialog(DialogMainManager.DialogType.UPDATE)
            }
        })
        dialog.setRightListener(object : DownloadingDialog.RightListener {
            override fun rightOnClick() {
                rightBtn?.invoke()
            }
        })
        // A finished download clears the UPDATE entry, as the left button does; the right button
        // only runs rightBtn.
        dialog.setDownListener(object : DownloadingDialog.DownListener {
            override fun complete() {
                DialogMainManager.removeDialog(DialogMainManager.DialogType.UPDATE)
            }
        })
    }
}
