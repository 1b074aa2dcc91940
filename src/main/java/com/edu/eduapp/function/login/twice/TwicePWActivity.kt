/*
 * Handles the password step of a second login for an account name passed in through the LOGIN_NAME
 * intent extra. The entered password and that name go to LoginPresenter.casPWLogin. The presenter
 * answers through this activity's LoginListener callbacks. On success the screen posts a
 * LoginEvent, opens MainActivity and closes itself. A lock warning opens a red tips dialog, and a
 * failure shows the message as a toast. Each callback first dismisses the prompt dialog that was
 * shown before the request.
 */
package com.edu.eduapp.function.login.twice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTwicePwactivityBinding
import com.edu.eduapp.dialog.TipsTitleRedDialog
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.login.LoginPresenter
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText
import org.greenrobot.eventbus.EventBus

class TwicePWActivity : ViewActivity<ActivityTwicePwactivityBinding>(), LoginPresenter.LoginListener {

    private var presenter: LoginPresenter? = null
    private var loginName: String = ""
    override fun setLayout() {
        bind = ActivityTwicePwactivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        presenter = LoginPresenter(this, this)
        // The extra must be present, or this line throws.
        loginName = intent.getStringExtra(LOGIN_NAME)!!
        bind.imgBack.setOnClickListener {
            finish()
        }
        bind.keyId.text = loginName
        bind.accountLogin.setOnClickListener {
            val password = bind.editPassword.toText()
            // An empty password is rejected here, and no request is sent.
            if (TextUtils.isEmpty(password)) {
                "请输入密码".showToast()
                return@setOnClickListener
            }
            showPromptDialog()
            presenter?.casPWLogin(loginName, password, this)
        }
    }

    override fun loginSuccess(result: LoginBean?) {
        dismissPromptDialog()
        EventBus.getDefault().post(LoginEvent(0))
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun accountTip() {
        dismissPromptDialog()
        val dialog = TipsTitleRedDialog()
        val bundle = Bundle()
        bundle.putString("title", "账号安全提醒")
        bundle.putString("text", "账号密码登录操作过于频繁，账号已被锁定（24小时后自动解锁），也可以使用其他方式登录，或使用忘记密码重置密码后登录")
        bundle.putString("define", "好的")
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "weakPassword")
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        msg?.showToast()
    }

    companion object {
        /**
         * Intent extra key that callers use to pass in the account name.
         */
        val LOGIN_NAME = "loginName"
    }
}
