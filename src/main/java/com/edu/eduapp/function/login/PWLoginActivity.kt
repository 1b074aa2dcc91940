/*
 * Second step of password login: the screen receives an account and key id through its intent,
 * shows the account and avatar, and sends the typed password to LoginPresenter through either
 * casLogin or login, chosen by the stored loginType. The presenter answers through the
 * tipsListener and OtherLoginListener callbacks implemented here, which close the progress dialog,
 * save the login settings and open MainActivity on success. The isOther flag decides which account
 * values saveConfig writes; setOtherType sets it and each password attempt clears it.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.edu.cas.CasSDK
import com.edu.eduapp.R
import com.edu.eduapp.RoleInfo
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityPwloginBinding
import com.edu.eduapp.dialog.TipsTitleRedDialog
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showAnimator
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.koltin.extend.toWebViewsForget
import com.edu.eduapp.third.login.AlipayLogin
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatLogin
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus

class PWLoginActivity : ViewActivity<ActivityPwloginBinding>(), LoginPresenter.tipsListener, LoginPresenter.OtherLoginListener {

    /**
     * Account from the launching intent; it is shown on screen, passed to each login call and
     * saved as loginAccount after a password login.
     */
    private var account: String? = null
    private var presenter: LoginPresenter? = null
    /**
     * True once setOtherType has reported a login by another way; login() resets it to false
     * before each password attempt.
     */
    private var isOther = false

    override fun setLayout() {
        setBind(ActivityPwloginBinding.inflate(layoutInflater))
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        window.setBackgroundDrawableResource(R.color.transparent)
        QMUIUtil.setBlack(this)
    }

    override fun initView() {
        // The activity is passed as both listener arguments, so presenter results come back to the
        // override methods below.
        presenter = LoginPresenter(this, this)
        account = intent.getStringExtra("account")
        bind.account.text = account
        GlideUtil.setLoginHead(bind.head, context, account)
        // The password variation masks the typed characters, and the no-suggestions flag keeps the
        // keyboard from offering typed words.
        bind.editPassword.inputType =
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        InputUtil.openInput(this, bind.editPassword)
        bind.close.setOnClickListener(this::onClick)
        bind.accountLogin.setOnClickListener(this::onClick)
        bind.forgetPassword.setOnClickListener(this::onClick)
        bind.doubt.setOnClickListener(this::onClick)
        bind.otherSwitch.setOnClickListener(this::onClick)
    }

    override fun onDestroy() {
        // The avatar request is cleared before super.onDestroy, while the view still exists.
        GlideUtil.clearView(context, bind.head)
        super.onDestroy()
        QQLogin.clear()
        WeChatLogin.clear()
        AlipayLogin.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11101 is the QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQLogin.get().listener)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.accountLogin -> {
                login()
            }

            R.id.close -> {
                finish()
            }

            R.id.finish -> {
                finishAfterTransition()
            }

            R.id.forgetPassword -> {
                TalkingTools.onEventCount("登录-忘记密码")
                showPromptDialog()
                // The reply arrives in tips() below, which dismisses the dialog shown just above
                // and picks the reset page.
                presenter?.getTips(this)
            }

            R.id.doubt -> {
                showPromptDialog()
                TalkingTools.onEventCount("登录-遇到问题")
                // Unlike the forgot-password path, this one-off listener uses only accountReminder
                // and shows it through LoginUtil.accountTip instead of opening a page.
                presenter?.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(it: reminderBean?, msg: String?) {
                        dismissPromptDialog()
                        if (it != null) {
                            LoginUtil.accountTip(
                                this@PWLoginActivity,
                                it.accountReminder
                            )
                        } else {
                            showToast(msg)
                        }
                    }
                })
            }

            R.id.otherSwitch -> {
                LoginWays.showLoginWay(this, account, 1, presenter, this)
            }
        }
    }

    private fun login() {
        val password = bind.editPassword.toText()
        // An empty password stops here with a toast and an animation on the login button, so no
        // request is sent and no dialog is shown.
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.edu_please_Input_password)
            findViewById<View>(R.id.accountLogin).showAnimator()
            return
        }
        // Each callback below that ends a login attempt dismisses this dialog.
        showPromptDialog()
        TalkingTools.onEventCount("登录-登录方式-密码")
        isOther = false
        // A stored loginType of 1 sends the password through the CAS call with the key id from the
        // intent; any other value uses the plain login call with an empty fourth argument and
        // starts a timed event first.
        if (ConfigUtil.getInt(context, "loginType") == 1) {
            presenter?.casLogin(
                intent.getStringExtra("keyId"),
                account,
                password,
                1,
                this
            )
        } else {
            TalkingTools.onEventTimeStart("登录流程")
            presenter?.login(
                account,
                password,
                1,
                "",
                this
            )
        }

    }

    override fun doubleLogin(result: LoginBean?) {
        dismissPromptDialog()
        // Stores the same login time and settings as loginSuccess, but this path stays on the
        // screen and opens nothing.
        UserSPUtil.putLoginTime(context, 10000)
        saveConfig()
    }

    override fun accountTip() {
        dismissPromptDialog()
        // Shows a red-titled notice that the account is locked after too many password attempts,
        // tagged weakPassword in the fragment manager.
        val tipsTitleRedDialog = TipsTitleRedDialog()
        val bundle = Bundle().apply {
            putString("title", "账号安全提醒")
            putString("text", "账号密码登录操作过于频繁，账号已被锁定（24小时后自动解锁），也可以使用其他方式登录，或使用忘记密码重置密码后登录")
            putString("define", "好的")
        }
        tipsTitleRedDialog.arguments = bundle
        tipsTitleRedDialog.show(supportFragmentManager,"weakPassword")
    }

    override fun loginSuccess(result: LoginBean?) {
        // LoginEvent(0) is posted before the settings are saved and MainActivity replaces this
        // screen.
        EventBus.getDefault().post(LoginEvent(0))
        UserSPUtil.putLoginTime(context, 10000)
        dismissPromptDialog()
        saveConfig()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun saveConfig() {
        // After another login way, both the account and key id keys receive CasSDK.getLoginName();
        // after a password login they get the intent account and keyId. loginWays is 1 in both
        // cases.
        if (isOther) {
            ConfigUtil.putString(this, "loginAccount", CasSDK.getLoginName())
            ConfigUtil.putString(this, "login_key_id", CasSDK.getLoginName())
            ConfigUtil.putInt(this, "loginWays", 1)
        } else {
            ConfigUtil.putString(this, "loginAccount", account)
            ConfigUtil.putString(this, "login_key_id", intent.getStringExtra("keyId"))
            ConfigUtil.putInt(this, "loginWays", 1)
        }
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        showToast(msg)
    }

    /**
     * Together with getOtherType, this lets the other-login flow mark and read that the current
     * login did not use the password, which changes what saveConfig stores.
     */
    override fun setOtherType() {
        isOther = true
    }

    override fun getOtherType(): Boolean {
        return isOther
    }

    override fun finishPage() {
        finish()
    }

    override fun otherShowDialog() {
        showPromptDialog()
    }

    override fun tips(bean: reminderBean?, error: String?) {
        dismissPromptDialog()
        // The order of choice is: a null bean shows the error; an empty findPassword, or an
        // account that does not use CAS, opens toWebViewsForget; only otherwise is findPassword
        // loaded in WebViewActivity.
        if (bean == null) {
            showToast(error)
        } else {
            if (TextUtils.isEmpty(bean.findPassword)) {
                toWebViewsForget(this)
            } else {
                if (RoleInfo.notUseCas(context)) {
                    toWebViewsForget(this)
                    return
                }
                startActivity(Intent(this, WebViewActivity::class.java).apply {
                    putExtra("name", getString(R.string.edu_forget_password_1))
                    putExtra("url", bean.findPassword)
                })
            }
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
