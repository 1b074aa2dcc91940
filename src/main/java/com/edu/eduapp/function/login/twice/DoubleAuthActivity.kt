/*
 * Runs a second login check for a known account. It reads the allowed methods from the launching
 * intent, lists them in a RecyclerView, and routes each tap either to QQ, WeChat or Alipay
 * authorization or to separate password and SMS screens. A third-party authorization returns a
 * union id and open id, which CasSDK resolves to a bound account. The presenter finishes the login
 * only when that account equals the loginName passed in. On success the activity posts a
 * LoginEvent, opens MainActivity and finishes. Any LoginEvent received on the main thread also
 * finishes this screen.
 */
package com.edu.eduapp.function.login.twice

import android.content.Intent
import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.cas.net.bean.UnionIdBean
import com.edu.eduapp.R
import com.edu.eduapp.base.AuthItemDecoration
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityDoubleAuthBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.login.LoginPresenter
import com.edu.eduapp.function.login.LoginUtil
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.koltin.extend.showTitlePrompt
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.login.AlipayLogin
import com.edu.eduapp.third.login.OtherLoginBean
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatLogin
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DoubleAuthActivity : ViewActivity<ActivityDoubleAuthBinding>(), LoginPresenter.LoginListener {

    /**
     * Created in initView with this activity as its listener, so results come back through
     * loginSuccess and loginFailed.
     */
    private var presenter: LoginPresenter? = null
    /**
     * The account being verified. It is compared with the account CasSDK reports as bound, and it
     * is forwarded to the password and SMS screens.
     */
    private var loginName = ""

    override fun setLayout() {
        bind = ActivityDoubleAuthBinding.inflate(layoutInflater)
    }

    override fun initView() {
        presenter = LoginPresenter(this, this)
        bind.recyclerView.addItemDecoration(AuthItemDecoration(DisplayUtil.dip2px(context, 8f)))
        loginName = intent.getStringExtra(LOGIN_NAME)
        val loginTypes = intent.getStringArrayExtra(LOGIN_WAY)
        bind.webViewPage.loadContent(intent.getStringExtra(TIP_TEXT))
        val list = arrayListOf<DoubleBean>()
        // Each type string becomes one DoubleBean, in intent order. An unrecognised type is still
        // added, only its icon and name are left unset.
        loginTypes.forEach {
            val bean = DoubleBean()
            bean.loginTypes = it
            when (it) {
                "moble_qq" -> {
                    bean.icon = R.drawable.edu_login_qq
                    bean.name = "QQ"
                }
                "moble_account" -> {
                    bean.icon = R.drawable.edu_login_account
                    bean.name = "账号密码"
                }

                "moble_weixin" -> {
                    bean.icon = R.drawable.edu_login_wx
                    bean.name = "微信"
                }

                "moble_zfb" -> {
                    bean.icon = R.drawable.edu_login_zfb
                    bean.name = "支付宝"
                }

                "moble_msg" -> {
                    bean.icon = R.drawable.edu_login_sms
                    bean.name = "短信"
                }
                else ->{}
            }
            list.add(bean)
        }
        val adapter = DoubleAuthAdapter(context)
        bind.recyclerView.adapter = adapter
        adapter.initData(list)
        // Receives the tapped DoubleBean and branches on its loginTypes tag, using the same tags
        // as the list-building switch above.
        adapter.onClickListener = {
            when (it.loginTypes) {
                "moble_qq" -> {
                    if (!QQLogin.isQQClientAvaolable(context)) {
                        showToast("未安装QQ，请安装后使用该功能")
                    } else {
                        QQLogin.get().login(this@DoubleAuthActivity)
                        // On success the bean's unionid and openid are passed to login with the QQ
                        // tag; on failure the SDK's message is shown in a toast.
                        QQLogin.get().setQQListener { result: Boolean, s: String?, bean: OtherLoginBean? ->
                            if (result) {
                                login(bean?.unionid, bean?.openid, "moble_qq")
                            } else {
                                showToast("授权失败：$s")
                            }
                        }

                    }
                }
                "moble_account" -> {
                    // Password and SMS checks continue on their own screens with the same
                    // loginName; this screen stays open until a LoginEvent arrives.
                    val intent = Intent(this@DoubleAuthActivity, TwicePWActivity::class.java)
                    intent.putExtra(LOGIN_NAME, loginName)
                    startActivity(intent)
                }
                "moble_weixin" -> {
                    WeChatLogin.openWx(this@DoubleAuthActivity)
                    WeChatLogin.setWeChatListener { result: Boolean, errorString: String?, bean: OtherLoginBean? ->
                        if (result) {
                            login(bean?.unionid, bean?.openid, "moble_weixin")
                        } else {
                            showToast("授权失败：$errorString")
                        }
                    }
                }
                "moble_zfb" -> {
                    if (!AlipayLogin.checkAliPayInstalled(context)) {
                        showToast("未安装支付宝，请安装后使用该功能")
                    } else {
                        // Alipay first needs an auth string from CasSDK. Only when speed is 1000
                        // is data cast to String and passed to getAlipay; otherwise a non-null
                        // message is shown in a toast.
                        CasSDK.createSignature { status, speed, message, data ->
                            if (speed == 1000) {
                                getAlipay(data as String)
                            } else {
                                message?.let {
                                    showToast(it)
                                }
                            }
                        }
                    }
                }
                "moble_msg" -> {
                    val intent = Intent(this@DoubleAuthActivity, TwiceSmsActivity::class.java)
                    intent.putExtra(LOGIN_NAME, loginName)
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens Alipay with the auth string from CasSDK, then sends a successful result to login with
     * the Alipay tag.
     */
    fun getAlipay(authInfo: String){
        AlipayLogin.openAuthScheme(this, authInfo)
        AlipayLogin.setAlipayListener { boolean, s, bean ->
            if (boolean) {
                login(bean?.unionid, bean?.openid, "moble_zfb")

            } else {
                showToast("授权失败：$s")
            }
        }
    }

    /**
     * Shows the prompt dialog and asks CasSDK which account is bound to these ids for the current
     * user. There are four outcomes. A speed other than 1000 dismisses the dialog and shows a
     * toast. Null data shows a not-bound prompt with text for the type. A bound account equal to
     * loginName calls thirdLogin, and the dialog stays up until loginSuccess or loginFailed. Any
     * other account shows a mismatch prompt. For example, loginName "a01" with bound account "a02"
     * takes the mismatch path.
     */
    fun login(unionId: String?, openId: String?, type: String) {
        showPromptDialog()
        CasSDK.loginByUnionIdAuth(
            CasSDK.getUserId(),
            unionId,
            openId,
            type,
            CasStatusListener { status, speed, message, data ->
                if (speed == 1000) {
                    if (data == null) {
                        dismissPromptDialog()
                        supportFragmentManager.showTitlePrompt(
                            "提示",
                            when (type) {
                                "moble_qq" -> "授权QQ账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定QQ"
                                "moble_zfb" -> "授权支付宝账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定支付宝"
                                "moble_weixin" -> "授权微信账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定微信"
                                else -> "暂无绑定数据"
                            }
                        )
                        // Leaves only the listener lambda, which also keeps the UnionIdBean cast
                        // below from running on null data.
                        return@CasStatusListener
                    }
                    // After this cast, data is smart-cast, so data.loginName can be read directly.
                    data as UnionIdBean
                    if (loginName == data.loginName) {
                        presenter?.thirdLogin(
                            data.loginName,
                            LoginUtil.getType(type),
                            this@DoubleAuthActivity
                        )
                    } else {
                        dismissPromptDialog()
                        supportFragmentManager.showTitlePrompt(
                            "提示",
                            when (type) {
                                "moble_qq" -> "授权QQ账号并未绑定当前用户"
                                "moble_zfb" -> "授权支付宝账号并未绑定当前用户"
                                "moble_weixin" -> "授权微信账号并未绑定当前用户"
                                else -> "授权号并未绑定当前用户"
                            }
                        )
                    }
                } else {
                    dismissPromptDialog()
                    message?.let {
                        showToast(it)
                    }
                }
            }
        )

    }

    /**
     * The listeners set in initView and getAlipay capture this activity, so each helper's clear is
     * called once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        QQLogin.clear()
        WeChatLogin.clear()
        AlipayLogin.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code used by the QQ login flow
        if (requestCode == 11101)
            // Hands the result to the Tencent SDK with QQLogin's listener, so the QQ authorization
            // started from the list can deliver its callback.
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                QQLogin.get().listener
            )
    }


    override fun loginSuccess(result: LoginBean?) {
        dismissPromptDialog()
        // The posted event also reaches this activity's own loginEvent subscriber, which calls
        // finish.
        EventBus.getDefault().post(LoginEvent(0))
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        msg?.let {
            showToast(it)
        }
    }

    /**
     * Finishes on any LoginEvent, whatever its payload, including one posted by the password or
     * SMS screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent?) {
        finish()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Intent extra keys. LOGIN_WAY holds a string array of method tags, LOGIN_NAME holds the
     * account name, and the TIP_TEXT content is loaded into webViewPage.
     */
    companion object {
        val LOGIN_WAY = "login_way"
        val LOGIN_NAME = "loginName"
        val TIP_TEXT = "tip_text"
    }
}
