/*
 * Sets no layout of its own and only shows a one-button TipsDialog. The message comes from the
 * launching intent's "content" extra, and the button uses the sign-out string.
 */
package com.edu.eduapp.function

import android.os.Bundle
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKActivity
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.dialog.TipsDialog

/**
 * 账号异常提示页（MyApplication.logoutTips 打开）：显示原因，确认后退出登录回到登录页
 */
class AccountErrorActivity : BaseKActivity() {

    /**
     * Left empty, so the dialog is the only visible content.
     */
    override fun setContentView() {}

    override fun initializeView() {
        val dialog = TipsDialog()
        val bundle = Bundle()
        bundle.putString("text", intent.getStringExtra("content"))
        bundle.putString("btn", getString(R.string.edu_sign_out))
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "ACCOUNT_ERROR")
        // The listener is attached after show. It still fires, because the dialog reads the
        // listener only when the button is tapped.
        dialog.setOkListener {
            MyApplication.getInstance().logout()
            finish()
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // 必须确认后退出登录
    }
}
