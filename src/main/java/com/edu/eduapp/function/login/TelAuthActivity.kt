/*
 * Verifies the user's phone by SMS code and finishes the login. initView takes the number from
 * CasSDK when the "openCas" flag is set and from the stored config otherwise, shows it masked, and
 * sends a code at once. The same flag picks how codes are sent. Presenter sends report through a
 * SendCodeListener, and CasSDK sends report through callBack. Either way, success starts the
 * resend countdown and an error re-enables the resend button. A completed code goes to
 * presenter.casLogin, whose outcome arrives through the LoginListener methods. While the resend
 * button is disabled, finish asks before leaving.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTelAuthBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.publicDialog
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.TelUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import org.greenrobot.eventbus.EventBus

class TelAuthActivity : ViewActivity<ActivityTelAuthBinding>(), CasStatusListener,
    LoginPresenter.LoginListener {

    private var presenter: LoginPresenter? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in initView before sendCode or the code listener can read it; reading it earlier
     * throws.
     */
    private lateinit var checkTel: String
    private var isOpen = false
    private var account: String? = null

    override fun setLayout() {
        setBind(ActivityTelAuthBinding.inflate(layoutInflater))
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    override fun initView() {
        account = intent.getStringExtra("account")
        isOpen = CASSPUtil.getBoolean(context, "openCas")
        checkTel = if (isOpen) CasSDK.getCasTel()
        else ConfigUtil.getString(context, "checkTel")
        bind.tel.text = Html.fromHtml(
            "系统已向 <font color=#1A1A1A>" + TelUtil.phoneHide(
                checkTel
            ) + "</font> 发送验证码短信，请查收短信并输入验证码。"
        )
        presenter = LoginPresenter(this, this)
        // The listener runs on every input change, but casLogin is called only when the code is
        // complete.
        bind.verificationView.setListener { code, isCompleted ->
            if (isCompleted) {
                showPromptDialog()
                TalkingTools.onEventCount("登录-登录方式-短信")
                presenter?.casLogin(intent.getStringExtra("keyId"), checkTel, code, 2, this)
            }
        }
        sendCode()
    }

    /**
     * Uses the isOpen flag set in initView, so a resend takes the same path as the first send.
     */
    private fun sendCode() {
        if (!isOpen) {
            sendCodeService(checkTel)
        } else {
            CasSDK.sendShortMessage(checkTel, this)
        }


    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> finish()
            R.id.timeStat -> sendCode()
        }
    }

    /**
     * Disables resend for 60500 ms with 1000 ms ticks. The first tick, at about 60500 ms left,
     * shows 60 (60500 / 1000 = 60), and the last shows 0 before onFinish re-enables the button.
     */
    private fun setTime() {
        val countTime = 60500
        val shift = 1000L
        bind.timeStat.isEnabled = false
        // Kept in a field so onDestroy can cancel it and no tick touches the views after the
        // screen is gone.
        countDownTimer = object : CountDownTimer(countTime.toLong(), shift) {
            override fun onTick(millisUntilFinished: Long) {
                val time = (millisUntilFinished / 1000).toInt().toString()
                bind.timeStat.text = time + "s" + "后可重新获取"
                bind.timeStat.setTextColor(
                    getColor(
                        R.color.edu_default_text_gary_color,
                        context
                    )
                )
            }

            override fun onFinish() {
                initTimeStart()
            }
        }.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun initTimeStart() {
        bind.timeStat.isEnabled = true
        bind.timeStat.text = "重发验证码"
        bind.timeStat.setTextColor(resources.getColor(R.color.themeColor))
    }

    /**
     * 发送验证码
     */
    fun sendCodeService(tel: String) {
        presenter?.sendCode(tel, object : LoginPresenter.SendCodeListener {
            override fun error(msg: String) {
                dismissPromptDialog()
                showToast(msg)
                initTimeStart()
            }

            override fun sendCodeSuccess() {
                dismissPromptDialog()
                setTime()
            }
        })
    }

    /**
     * Receives the result of CasSDK.sendShortMessage. Only status 1000 counts as sent; any other
     * status shows msg and allows an immediate resend.
     */
    override fun callBack(interfaceCode: Int, status: Int, msg: String, obj: Any) {
        dismissPromptDialog()
        if (status == 1000) {
            setTime()
        } else {
            showToast(msg)
            initTimeStart()
        }
    }

    /**
     * Saves the same login records as loginSuccess but posts no LoginEvent and stays on this
     * screen.
     */
    override fun doubleLogin(result: LoginBean) {
        dismissPromptDialog()
        UserSPUtil.putLoginTime(context, 10001)
        ConfigUtil.putString(this, "loginAccount", account)
        ConfigUtil.putString(this, "login_key_id", intent!!.getStringExtra("keyId"))
        ConfigUtil.putInt(this, "loginWays", 2)
    }

    override fun loginSuccess(result: LoginBean) {
        // The posted LoginEvent lets subscribed screens, such as TelLoginActivity, close
        // themselves.
        EventBus.getDefault().post(LoginEvent(0))
        UserSPUtil.putLoginTime(context, 10001)
        dismissPromptDialog()
        ConfigUtil.putString(this, "loginAccount", account)
        ConfigUtil.putString(this, "login_key_id", intent!!.getStringExtra("keyId"))
        ConfigUtil.putInt(this, "loginWays", 2)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Re-enabled so the finish override below closes the screen without asking the user to
        // wait.
        bind.timeStat.isEnabled = true
        finish()
    }

    override fun loginFailed(msg: String) {
        dismissPromptDialog()
        showToast(msg)
    }

    /**
     * A disabled resend button means a code was sent less than a minute ago. Closing then, from
     * the close button or the back path, shows a dialog. Its right button really finishes the
     * screen, and its left button does nothing, so the screen stays open.
     */
    override fun finish() {
        if (!bind.timeStat.isEnabled) {
            supportFragmentManager.publicDialog(
                "短信可能有点慢，请再等一会儿",
                "温馨提示",
                "返回",
                "在等等",
                rightBtn = {
                    super.finish()
                }, leftBtn = {

                })
            return
        }

        super.finish()
    }

}
