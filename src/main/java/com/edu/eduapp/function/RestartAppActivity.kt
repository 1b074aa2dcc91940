/*
 * Sets no layout and only shows a one-button TipsDialog. The message comes from the intent's
 * "content" extra and the label from the sure string; tapping the button leads to an application
 * restart.
 */
package com.edu.eduapp.function

import android.os.Bundle
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKActivity
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.dialog.TipsDialog

/**
 * 需要重启应用的提示页（MyApplication.restartApp 打开，例如接入环境变更）：确认后重启应用
 */
class RestartAppActivity : BaseKActivity() {

    override fun setContentView() {}

    override fun initializeView() {
        val dialog = TipsDialog()
        val bundle = Bundle()
        bundle.putString("text", intent.getStringExtra("content"))
        bundle.putString("btn", getString(R.string.sure))
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "RESTART")
        dialog.setOkListener {
            // finish runs before restartApplication, the reverse of AccountErrorActivity, which
            // logs out first and then finishes.
            finish()
            MyApplication.getInstance().restartApplication()
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // 必须确认后重启
    }
}
