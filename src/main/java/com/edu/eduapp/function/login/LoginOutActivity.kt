/*
 * Shows a re-login screen for the stored account, with its avatar, and then sends the user on to a
 * login screen chosen by LoginUtil. On start it reads the MSG_TYPE extra and either shows a
 * password-changed prompt or toasts the MSG_CONTENT text. Tapping account login asks the presenter
 * to check the account. For type 1 accounts with CAS enabled, it first waits for CasSDK to report
 * back through callBack. Otherwise it goes straight to intentActivity. A progress dialog opened
 * before each request is dismissed on every reply path, and any LoginEvent received over EventBus
 * closes the screen.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.view.View
import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.cas.net.bean.CheckBean
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityLoginOutBinding
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showTitlePrompt
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在其他设备改了密码的界面
 */
class LoginOutActivity : ViewActivity<ActivityLoginOutBinding>(), CasStatusListener {

    /**
     * Used only for the tips request; account checks go through the separate presenter field, and
     * both are created in initView.
     */
    private var loginPresenter: LoginPresenter? = null

    override fun setLayout() {
        bind = ActivityLoginOutBinding.inflate(layoutInflater)
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    private var account: String? = null
    private var accountKeyId: String? = null
    override fun initView() {
        loginPresenter = LoginPresenter(this, this)
        // The last stored login account is the one shown and checked here, so this screen always
        // re-authenticates that same account.
        account = ConfigUtil.getString(this, "loginAccount")
        bind.account.text = account
        GlideUtil.setLoginHead(bind.headPortrait, context, ConfigUtil.getString(this, "loginAccount"))
        // All three buttons feed the single onClick switch, which dispatches on view id.
        bind.changeLoginWay.setOnClickListener { onClick(it) }
        bind.accountLogin.setOnClickListener { onClick(it) }
        bind.doubt.setOnClickListener { onClick(it) }
        presenter = LoginPresenter(this, this)
        // A missing extra yields 0, which matches neither constant, so no prompt or toast is
        // shown.
        val msgType = intent.getIntExtra(MSG_TYPE, 0)
        if (msgType == PW_CHANGE) {
            supportFragmentManager.showTitlePrompt("账号安全提醒", "您已经在其他设备上修改了此账号的密码，请重新登录")
        } else if (msgType == AUTH_FAILED) {
            showToast(intent.getStringExtra(MSG_CONTENT))
        }
    }

    var presenter: LoginPresenter? = null

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> finish()
            R.id.changeLoginWay -> {
                // LoginActivity receives close=true alongside the launch; this screen itself stays
                // open until finished elsewhere.
                val intent = Intent(this, LoginActivity::class.java).apply {
                    putExtra("close", true)
                }
                startActivity(intent)
            }

            R.id.doubt -> {
                showPromptDialog()
                TalkingTools.onEventCount("登录-遇到问题")
                // The dialog is dismissed before either branch runs. A null result toasts the
                // error text, and a non-null result shows its accountReminder.
                loginPresenter?.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(result: reminderBean?, msg: String?) {
                        dismissPromptDialog()
                        if (result != null) {
                            LoginUtil.accountTip(this@LoginOutActivity, result.accountReminder)
                        } else {
                            showToast(msg)
                        }
                    }
                })
            }

            R.id.accountLogin -> {
                loginAccount()
            }
        }
    }

    /**
     * Delivered because isRegisterEventBus returns true; any LoginEvent, whatever its content,
     * finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent) {
        finish()
    }

    private fun loginAccount() {
        showPromptDialog()
        // The progress dialog stays up until error, the direct accountExist branches, or callBack
        // dismisses it.
        presenter?.checkAccount(account, supportFragmentManager, object : LoginPresenter.CheckListener {
            override fun error(msg: String) {
                dismissPromptDialog()
                showToast(msg)
            }

            override fun accountExist(type: Int, keyId: String) {
                accountKeyId = keyId
                // For type 1 with the openCas flag set, the flow becomes asynchronous: CasSDK
                // reports to callBack on this activity, which dismisses the dialog and continues.
                // Every other case navigates immediately.
                if (type == 1) {
                    if (CASSPUtil.getBoolean(context, "openCas")) {
                        CasSDK.getUserInfo(keyId, this@LoginOutActivity)
                    } else {
                        setLoginType(account)
                        dismissPromptDialog()
                        intentActivity()
                    }
                } else {
                    setLoginType(account)
                    dismissPromptDialog()
                    intentActivity()
                }
            }
        })
    }

    private fun intentActivity() {
        LoginUtil.intentLogin(this, account, accountKeyId)
    }

    /**
     * Status 1000 continues the login, 1200 shows SDK diagnostics in a dialog, and any other
     * status toasts the SDK message.
     */
    override fun callBack(interfaceCode: Int, status: Int, message: String?, `object`: Any?) {
        dismissPromptDialog()
        when (status) {
            1000 -> { // 账号校验通过
                setLoginType(account)

                val supportFade: Boolean = CasSDK.getFaceStatus()
                val check = ConfigUtil.getBoolean(context, "isOpenFace")
                // Fingerprint wins over face: with fingerprint on, loginWays becomes 6 even if
                // face is available. Face sets 3 plus the face flag only when the SDK supports it
                // and isOpenFace is true. Otherwise loginWays keeps whatever setLoginType left.
                if (CASSPUtil.isOpenFingerprint(this)) {//监测到系统开启指纹时，调整指纹登录
                    ConfigUtil.putInt(context, "loginWays", 6)
                } else if (supportFade && check) {
                    ConfigUtil.putInt(context, "loginWays", 3)
                    CASSPUtil.putBoolean(context, "face", true) //人脸
                }
                // For status 1000 the object must be a CheckBean; any other type makes this cast
                // throw.
                val checkBean = `object` as CheckBean
                checkBean.mobileLoginType?.let {
                    // SMS support is stored as true only when MOBLE_MSG equals 1; a missing
                    // mobileLoginType stores false.
                    ConfigUtil.putBoolean(context, "isSupportSms", it.MOBLE_MSG == 1)
                } ?: ConfigUtil.putBoolean(context, "isSupportSms", false)
                intentActivity()
            }

            1200 -> { // SDK 状态异常，展示诊断信息
                val sdkAccessToken: String? = CasSDK.getSdkToken()
                // Builds the diagnostic text by plain concatenation. For example, a null token and
                // null CasSDK.context give "sdkAccessToken：nullcontext：null".
                val sb = StringBuilder()
                if (sdkAccessToken == null) {
                    sb.append("sdkAccessToken：").append("null")
                } else {
                    sb.append("sdkAccessToken：").append(sdkAccessToken)
                }
                if (CasSDK.context == null) {
                    sb.append("context：").append("null")
                } else {
                    sb.append("context：").append("非空")
                    if (CasSDK.getSdkToken() == null) {
                        sb.append("sdkAccessToken：").append("null")
                    } else {
                        sb.append("sdkAccessToken：").append(sdkAccessToken)
                    }
                }
                DialogUtil.showDialog("请立即联系管理人员 " + "错误信息：" + sb, supportFragmentManager, "errorts")
            }

            else -> {
                showToast(message)
            }
        }
    }

    /**
     * Resets loginWays to 1 when the given account differs from the stored one, so a new account
     * starts with the default way. Exceptions are logged and swallowed.
     */
    private fun setLoginType(mAccount: String?) {
        try {
            val account: String? = ConfigUtil.getString(context, "loginAccount")
            if (mAccount != account) {
                // 换了账号时重置登录方式
                ConfigUtil.putInt(this, "loginWays", 1)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, e.message)
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Intent extra keys and MSG_TYPE values read in initView.
     */
    companion object {
        const val MSG_TYPE = "msg_type"
        const val MSG_CONTENT = "msg_content"
        const val PW_CHANGE = 1
        const val AUTH_FAILED = 2
    }
}
