/*
 * Shows a login screen for an account, with its avatar and its phone number masked (or the account
 * itself when no number is known). Tapping accountLogin checks the number on the server, and
 * status 1000 opens TelAuthActivity with the account and this screen's keyId. changeLogin offers
 * other login ways through LoginWays and the presenter, and their outcome returns through the
 * OtherLoginListener methods. A LoginEvent posted from any successful login closes this screen.
 * The QQ, WeChat and Alipay login helpers are cleared when the screen is destroyed, and QQ's
 * activity result is passed to Tencent.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.edu.cas.CasSDK
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTelLoginBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.TelBody
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showTitlePrompt
import com.edu.eduapp.third.login.AlipayLogin
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatLogin
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.TelUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TelLoginActivity : ViewActivity<ActivityTelLoginBinding>(),
    LoginPresenter.OtherLoginListener {
    private var presenter: LoginPresenter? = null
    /**
     * Null or empty when no number is stored; checkTel then returns without a request.
     */
    private var checkTel: String? = null
    private var account: String? = null
    private var isOpen = false

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    override fun setLayout() {
        setBind(ActivityTelLoginBinding.inflate(layoutInflater))
    }

    override fun initView() {
        presenter = LoginPresenter(this, this)
        account = intent.getStringExtra("account")
        bind.accountKey.text = account
        GlideUtil.setLoginHead(bind.head, context, account)


        isOpen = CASSPUtil.getBoolean(context, "openCas")
        // Same source choice as TelAuthActivity, so both screens work with the same number.
        checkTel = if (isOpen) CasSDK.getCasTel()
        else ConfigUtil.getString(context, "checkTel")
        bind.editTel.text = if (TextUtils.isEmpty(checkTel)) account
        else TelUtil.phoneHide(checkTel)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.accountLogin -> checkTel(checkTel)
            // The 2 and this listener are passed on; a login chosen there reports back through the
            // overrides below.
            R.id.changeLogin -> LoginWays.showLoginWay(this, account, 2, presenter, this)
            R.id.close -> finish()
            R.id.doubt -> {
                //遇到问题
                showPromptDialog()
                TalkingTools.onEventCount("登录-遇到问题")
                // The callback dismisses the prompt dialog in both outcomes. It shows the account
                // reminder when a bean arrives, otherwise the message.
                presenter?.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(bean: reminderBean?, msg: String) {
                        dismissPromptDialog()
                        if (bean != null) {
                            LoginUtil.accountTip(this@TelLoginActivity, bean.accountReminder)
                        } else {
                            showToast(msg)
                        }
                    }
                })
            }
        }
    }

    /**
     * Delivered on the main thread because finish touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        finish()
    }

    private fun checkTel(tel: String?) {
        if (TextUtils.isEmpty(tel)) return
        showPromptDialog()
        // The request carries the current language, and autoDispose ties the subscription to this
        // activity's lifecycle. Every outcome dismisses the prompt dialog first.
        HttpHelper.getInstance().checkAccountTel(LanguageUtil.getLanguage(), TelBody(tel))
            .compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<Boolean>>() {
                override fun onSuccess(result: Result<Boolean>) {
                    dismissPromptDialog()
                    when (result.status) {
                        1000 -> {
                            val intent =
                                Intent(context, TelAuthActivity::class.java)
                            intent.putExtra("account", account)
                            // Qualified with this@TelLoginActivity because the local val intent
                            // above shadows the activity's own intent.
                            intent.putExtra("keyId", this@TelLoginActivity.intent.getStringExtra("keyId"))
                            startActivity(intent)
                        }
                        // Status 1002 shows the server message in a titled prompt, and any other
                        // non-1000 status shows it as a toast.
                        1002 -> {
                            supportFragmentManager.showTitlePrompt("提示",
                                result.msg,
                                "好的"
                            )
                        }
                        else -> {
                            showToast(result.msg)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }

    override fun otherShowDialog() {
        showPromptDialog()
    }

    /**
     * Stores the CasSDK login name as both account and key id, with 1 as the login way and 10000
     * as the login time. This differs from TelAuthActivity, which stores 2 and 10001. It does not
     * navigate.
     */
    override fun doubleLogin(result: LoginBean) {
        dismissPromptDialog()
        UserSPUtil.putLoginTime(context, 10000)
        ConfigUtil.putString(this, "loginAccount", CasSDK.getLoginName())
        ConfigUtil.putString(this, "login_key_id", CasSDK.getLoginName())
        ConfigUtil.putInt(this, "loginWays", 1)
    }

    override fun setOtherType() {
    }

    /**
     * Always reports true; setOtherType above does nothing.
     */
    override fun getOtherType(): Boolean = true

    /**
     * Posts LoginEvent before opening MainActivity, so any other subscribed login screen closes
     * too.
     */
    override fun loginSuccess(result: LoginBean) {
        EventBus.getDefault().post(LoginEvent(0))
        UserSPUtil.putLoginTime(context, 10000)
        dismissPromptDialog()
        ConfigUtil.putString(this, "loginAccount", CasSDK.getLoginName())
        ConfigUtil.putString(this, "login_key_id", CasSDK.getLoginName())
        ConfigUtil.putInt(this, "loginWays", 1)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun finishPage() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        QQLogin.clear()
        WeChatLogin.clear()
        AlipayLogin.clear()
    }

    /**
     * Only request code 11101 is forwarded to Tencent, together with the current QQLogin listener;
     * other results go to the base class only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQLogin.get().listener)
        }
    }

    /**
     * Only closes the dialog; no failure message is shown here.
     */
    override fun loginFailed(msg: String) = dismissPromptDialog()

    override fun isConfigRequired(): Boolean {
        return false
    }


    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
