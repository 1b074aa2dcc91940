/*
 * Shows the sign-in screen for a known account, which logs in by face or fingerprint through
 * CasSDK. The account, keyId and loginWay come from the launching Intent. When the biometric check
 * passes, LoginPresenter.casAuthLogin runs, and the presenter reports back through the
 * OtherLoginListener methods. The isOther flag is raised by setOtherType and cleared at each
 * biometric attempt. It decides which account and way loginSuccess saves before MainActivity
 * opens. QQ results come in through onActivityResult, and onDestroy releases the SDK listeners and
 * the third-party login helpers.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.view.View
import com.edu.cas.CasSDK
import com.edu.cas.fingerprint.FingerprintListener
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityFaceLoginBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.third.login.AlipayLogin
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatLogin
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus

class FaceLoginActivity : ViewActivity<ActivityFaceLoginBinding>(), LoginPresenter.OtherLoginListener {
    private var presenter: LoginPresenter? = null
    private var account: String? = null
    /**
     * Once setOtherType has set this, loginSuccess saves CasSDK's login name and way 1 instead of
     * this screen's account and loginWays.
     */
    private var isOther = false
    // 3：人脸，6：指纹
    private var loginWays = 3
    protected override fun setLayout() {
        setBind(ActivityFaceLoginBinding.inflate(layoutInflater))
    }

    protected override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    protected override fun initView() {
        val bind = getBind() as ActivityFaceLoginBinding
        account = intent.getStringExtra("account")
        bind.account.text =  account
        presenter = LoginPresenter(this, this)
        GlideUtil.setLoginHead(bind.headPortrait, getContext(), account)
        // A missing extra falls back to face (3). A value other than 3 or 6 keeps the layout's
        // button text and makes login() do nothing.
        loginWays = intent.getIntExtra("loginWay", 3)
        when (loginWays) {
            3 -> bind.accountLogin.setText(R.string.edu_face_login)
            6 -> bind.accountLogin.setText(R.string.edu_fingerprint_login)
        }
    }

    fun onClick(view: View) {
        when (view.getId()) {
            R.id.close -> finish()
            R.id.accountLogin -> login()
            R.id.changeLoginWay ->             //换方式登录
                LoginWays.showLoginWay(this, account, loginWays, this.presenter, this)

            R.id.doubt -> {
                showPromptDialog()
                TalkingTools.onEventCount("登录-遇到问题")
                // The callback closes the dialog shown above. A non-null bean opens the account
                // tip; otherwise the message is toasted.
                if (presenter != null) presenter!!.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(bean: reminderBean?, msg: String?) {
                        dismissPromptDialog()
                        bean?.run {
                            LoginUtil.accountTip(this@FaceLoginActivity, accountReminder)
                        } ?: showToast(msg)
                    }

                })
            }
        }
    }

    private fun login() {
        // Cleared before each biometric attempt, so a success here saves this screen's account
        // rather than the other-way values.
        isOther = false
        when (loginWays) {
            3 -> {
                TalkingTools.onEventCount("登录-登录方式-人脸")
                //人脸登录
                CasSDK.authFace(this, account, object : CasSDK.FaceListener {
                    override fun status(status: Int, msg: String?) {
                        // Only status 1000 continues to the server login; any other status toasts
                        // the SDK's message.
                        if (status == 1000) {
                            showPromptDialog()
                            // Stores 10002 for face; fingerprint stores 10003, and other-way
                            // success in loginSuccess stores 10000.
                            UserSPUtil.putLoginTime(getContext(), 10002)
                            // keyId is read from the launching Intent. Face passes 6000 here,
                            // while fingerprint passes 7000.
                            presenter?.casAuthLogin(
                                intent.getStringExtra("keyId"),
                                6000,
                                this@FaceLoginActivity
                            )
                        } else {
                            showToast(msg)
                        }
                    }
                })
            }

            6 -> {
                TalkingTools.onEventCount("登录-登录方式-指纹")
                //指纹登录
                CasSDK.openFingerprintAuth(this)
                CasSDK.setAuthListener(object : FingerprintListener {
                    // Cancelling leaves the screen unchanged, with no dialog or message.
                    override fun cancelAuth() {
                    }

                    override fun status(status: Int, msg: String) {
                        if (status == 1000) {
                            showPromptDialog()
                            UserSPUtil.putLoginTime(getContext(), 10003)
                            presenter?.casAuthLogin(
                                intent.getStringExtra("keyId"),
                                7000, this@FaceLoginActivity
                            )
                        } else {
                            // Fingerprint failures show a fixed string instead of the SDK's
                            // message.
                            ToastUtil.show(R.string.edu_fingerprint_auth_fail)
                        }
                    }

                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the face and fingerprint listeners set up in login() and clears the QQ, WeChat
        // and Alipay login helpers.
        CasSDK.removeFaceListener()
        CasSDK.removeFingerprintListener()
        QQLogin.clear()
        WeChatLogin.clear()
        AlipayLogin.clear()
    }

    override fun loginSuccess(result: LoginBean?) {
        dismissPromptDialog()
        // Posted before the account details below are saved.
        EventBus.getDefault().post(LoginEvent(0))
        if (isOther) {
            //其他方式登录
            UserSPUtil.putLoginTime(getContext(), 10000)
            // The account and the key id both get CasSDK's login name, and the way is stored as 1.
            ConfigUtil.putString(this, "loginAccount", CasSDK.getLoginName())
            ConfigUtil.putString(this, "login_key_id", CasSDK.getLoginName())
            ConfigUtil.putInt(this, "loginWays", 1)
        } else {
            // Saves what this screen was opened with, so a later launch can offer the same
            // account, key and way again.
            ConfigUtil.putString(this, "loginAccount", account)
            ConfigUtil.putString(this, "login_key_id", intent.getStringExtra("keyId"))
            ConfigUtil.putInt(this, "loginWays", loginWays)
        }
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing after starting MainActivity takes this screen off the back stack.
        finish()
    }

    override fun setOtherType() {
        isOther = true
    }

    override fun getOtherType(): Boolean {
        return this.isOther
    }

    override fun finishPage() {
        finish()
    }

    override fun otherShowDialog() {
        showPromptDialog()
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        showToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // QQ 登录回调
            11101 -> {
                // Passes the result and QQLogin's listener on to the Tencent SDK; other request
                // codes get only the base handling.
                Tencent.onActivityResultData(
                    requestCode,
                    resultCode,
                    data,
                    QQLogin.get().listener
                )
            }
        }
    }

    protected override fun isConfigRequired(): Boolean {
        return false
    }
}
