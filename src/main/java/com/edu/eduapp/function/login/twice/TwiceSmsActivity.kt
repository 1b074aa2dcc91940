/*
 * Handles the SMS-code step of a second login, using the phone number that CasSDK returns. On
 * start it asks CasSDK for a code and disables the resend button. CasSDK replies through callBack:
 * status 1000 starts a countdown that re-enables the button when it ends, and any other status
 * shows the message and re-enables it at once. When the code view reports a complete entry, the
 * number and code go to LoginPresenter.casSmsLogin. Its callbacks either post a LoginEvent and
 * open MainActivity, or show the failure message.
 */
package com.edu.eduapp.function.login.twice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTwiceSmsBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.login.LoginPresenter
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.TelUtil
import org.greenrobot.eventbus.EventBus

class TwiceSmsActivity : ViewActivity<ActivityTwiceSmsBinding>(), LoginPresenter.LoginListener,
    CasStatusListener {
    private var countDownTimer: CountDownTimer? = null
    private var presenter: LoginPresenter? = null
    private var loginName: String = ""

    override fun setLayout() {
        bind = ActivityTwiceSmsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        presenter = LoginPresenter(this, this)
        // The extra must be present, or this line throws. Both the SMS request and the login use
        // casTel, not this name.
        loginName = intent.getStringExtra(LOGIN_NAME)!!
        val casTel = CasSDK.getCasTel()
        bind.tel.text = TelUtil.phoneHide(casTel)

        bind.imgBack.setOnClickListener {
            finish()
        }
        bind.verificationView.setListener { text: String, isComplete: Boolean ->
            if (isComplete) {
                showPromptDialog()
                presenter?.casSmsLogin(casTel, text, this)
            }
        }

        // The dialog and the disabled button stay until callBack answers this first send.
        showPromptDialog()
        bind.timeStat.isEnabled = false
        CasSDK.sendShortMessage(casTel, this)

        bind.timeStat.setOnClickListener {
            // A resend does not show the dialog or disable the button by itself; that waits for
            // callBack.
            CasSDK.sendShortMessage(casTel, this)
        }
    }

    private fun setTime() {
        bind.timeStat.isEnabled = false
        // The first tick comes at about 60500 ms, and 60500 / 1000 shows 60s. A bare 60000 would
        // lose a few ms and show 59s.
        countDownTimer = object : CountDownTimer(60500, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                bind.timeStat.text = "${(millisUntilFinished / 1000).toInt()}s后可重新获取"
                bind.timeStat.setTextColor(
                    getColor(
                        R.color.edu_default_text_gary_color, context
                    )
                )
            }

            override fun onFinish() {
                initTimeStart()
            }
        }
        countDownTimer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun initTimeStart() {
        bind.timeStat.isEnabled = true
        bind.timeStat.text = "重发验证码"
        bind.timeStat.setTextColor(resources.getColor(R.color.themeColor))
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching the views after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun loginSuccess(result: LoginBean?) {
        dismissPromptDialog()
        EventBus.getDefault().post(LoginEvent(0))
        dismissPromptDialog()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        msg?.showToast()
    }

    override fun callBack(code: Int, status: Int, msg: String?, any: Any?) {
        dismissPromptDialog()
        if (status == 1000) {
            setTime()
        } else {
            msg?.showToast()
            initTimeStart()
        }
    }

    companion object {
        val LOGIN_NAME = "loginName"
    }
}
