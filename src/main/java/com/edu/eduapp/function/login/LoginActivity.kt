/*
 * Runs the first login screen: it takes an account, tracks whether the user agreed to the privacy
 * policy and user agreement, and, when CAS is enabled, adds third-party login icons. Password
 * login goes through presenter.checkAccount, then (for login type 1 with CAS on)
 * CasSDK.getUserInfo with this activity as listener, and callBack stores the preferred way in
 * "loginWays" before intentActivity sends a message to handler, which opens the matching screen.
 * Third-party login goes icon click, then consent check, then the SDK's authorization, then
 * login(unionId, ...), and ends in loginSuccess, which posts LoginEvent and opens MainActivity.
 * isCheck, isShowApp and accountKeyId are shared across these paths, as are the ConfigUtil keys
 * "loginAccount" and "loginWays".
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityOptionsCompat

import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.cas.net.bean.CheckBean
import com.edu.cas.net.bean.UnionIdBean
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.DebugActivity
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.TextChangeListener
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityLoginBinding
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.home.vmy.app.AppPolicyActivity
import com.edu.eduapp.function.other.BadgeUtils
import com.edu.eduapp.function.other.webview.CheckUpdate
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showAnimator
import com.edu.eduapp.koltin.extend.getResourcesColor
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.showTitlePrompt
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.third.login.AlipayLogin
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatLogin
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.edu.pushlib.PushInterface
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own tips listener (startup hint), its own CAS status listener (the user-info
 * result in the password flow) and its own login listener (the casAuthLoginV2 result in the
 * third-party flow).
 */
class LoginActivity : ViewActivity<ActivityLoginBinding>(), LoginPresenter.tipsListener, CasStatusListener, LoginPresenter.LoginListener {
    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        // With no exit transition, only the shared head view animates when handler opens the next
        // screen with a scene transition.
        window.exitTransition = null
        QMUIUtil.setBlack(this)
    }

    /**
     * Consent flag. It starts false on every launch, is toggled by the checkbox and agreement
     * text, and is set true from the tip popup. The login button and the third-party icons check
     * it only while isShowApp is true.
     */
    private var isCheck = false
    var presenter: LoginPresenter? = null
    /**
     * Filled in by checkAccount's accountExist before the password flow can reach intentActivity,
     * and then passed to the next screen as "keyId".
     */
    private var accountKeyId: String? = null
    /**
     * Comes from the PRIVACY extra and defaults to true. False hides the agreement row and skips
     * every consent check.
     */
    private var isShowApp = true

    /**
     * Navigation runs on this handler. Any message closes the prompt dialog and opens the next
     * login screen, chosen from the stored "loginWays", with the typed account and accountKeyId as
     * extras. Returning false leaves the message unhandled, so Handler.handleMessage is still
     * called, and the base class does nothing there.
     */
    private val handler = Handler(Handler.Callback {
        dismissPromptDialog()
        val intent = Intent()
        intent.putExtra("account", bind.editAccount.toText())
        intent.putExtra("keyId", accountKeyId)
        // Example: a stored 3 opens FaceLoginActivity only when LoginWays.isSupportFace allows it,
        // and otherwise the password screen. A stored 6 always opens FaceLoginActivity. Any
        // unlisted value, such as 1 or 0, opens PWLoginActivity.
        when (ConfigUtil.getInt(context, "loginWays")) {//登陆方式：1-账号密码登录 2-短信登录 3-人脸登录 6-指纹登录
            3 -> {
                when {
                    LoginWays.isSupportFace(context) -> intent.setClass(this@LoginActivity, FaceLoginActivity::class.java)
                    else -> intent.setClass(this@LoginActivity, PWLoginActivity::class.java)
                }
            }
            6 -> {
                // The same face screen is opened for fingerprint, and this extra is what marks
                // that mode.
                intent.putExtra("loginWay", 6)
                intent.setClass(this@LoginActivity, FaceLoginActivity::class.java)
            }
            2 -> {
                when {
                    LoginWays.supportSms(context) -> intent.setClass(this@LoginActivity, TelLoginActivity::class.java)
                    else -> intent.setClass(this@LoginActivity, PWLoginActivity::class.java)
                }
            }
            else -> {
                intent.setClass(this@LoginActivity, PWLoginActivity::class.java)
            }
        }
        //共享元素View
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@LoginActivity, bind.head, "headPicture")
        // The head view is shared under the name "headPicture". The target layout needs a view
        // with that transition name for the animation to connect.
        startActivity(intent, compat.toBundle())
        return@Callback false
    })

    override fun setLayout() {
        bind = ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Each of these views sends its click to onClick, which picks the action by view id.
        bind.close.setOnClickListener { onClick(it) }
        bind.readStatus.setOnClickListener { onClick(it) }
        bind.imgReadStatus.setOnClickListener { onClick(it) }
        bind.accountLogin.setOnClickListener { onClick(it) }
        bind.doubt.setOnClickListener { onClick(it) }

        // Startup of this screen clears push info, the badge count and cookies, and further down
        // it unregisters push.
        MyApplication.getInstance().clearPushInfo()
        try {
            // The close button is shown only when the caller passes close=true. Otherwise there is
            // no way to dismiss the screen from the UI.
            if (intent.getBooleanExtra("close", false)) {
                bind.close.visibility = View.VISIBLE
            } else {
                bind.close.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BadgeUtils.setClearNumber(this)
        MyApplication.getInstance().removeAllCookie()
        // The presenter has to exist before getTips below and before any button click uses it.
        presenter = LoginPresenter(this, this)
        // "loginAccount" is written by loginSuccess and compared in setLoginType. Pre-filling it
        // restores the last account with the cursor at the end.
        var account = ConfigUtil.getString(this, "loginAccount")
        InputUtil.openInput(this, bind.editAccount)
        if (!TextUtils.isEmpty(account)) {
            bind.editAccount.setText(account)//输入过手机号
            bind.editAccount.setSelection(account.length)
        } else {
            // With no saved account, the button gets the same gray style the text watcher applies
            // to an empty field.
            bind.accountLogin.setTextColor(context.getResourcesColor(R.color.edu_default_text_gary_color))
            bind.accountLogin.setBackgroundResource(R.drawable.theme_rounded_corners_background_gray)
        }
        GlideUtil.setLoginHead(bind.head, context, account)
        bind.editAccount.setRawInputType(2)//控件数字输入
        //监听账号输入控件
        bind.editAccount.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(text: String) {
                if (TextUtils.isEmpty(text)) {
                    bind.accountLogin.setTextColor(this@LoginActivity.getResourcesColor(R.color.edu_default_text_gary_color))
                    bind.accountLogin.setBackgroundResource(R.drawable.theme_rounded_corners_background_gray)
                } else {
                    bind.accountLogin.setTextColor(this@LoginActivity.getResourcesColor(R.color.white))
                    bind.accountLogin.setBackgroundResource(R.drawable.theme_rounded_corners_background)
                }
                GlideUtil.setLoginHead(bind.head, context, text)
            }
        })
        // updateInfo runs the update check and may show a blocking dialog, depending on the
        // "finish" extra.
        updateInfo()
        PushInterface.getInstance().unRegister(CombAppConfig.getCombPushUnRegister());
        // When PRIVACY is false, the agreement row is hidden and isCheck is never consulted.
        if (intent != null) {//是否显示隐私页
            isShowApp = intent.getBooleanExtra(PRIVACY, true)
            if (!isShowApp) {
                bind.textLayout.visibility = View.GONE
            }
        }
        // The result arrives in tips(), which can replace the account field's hint.
        presenter?.getTips(this)
        val formatString = getString(R.string.edu_alumni_read)
        val builder = SpannableString("$formatString《隐私政策》和《用户协议》")
        val click = ClickText(object : BoxOnClick {
            override fun onClick() {
                TalkingTools.onEventCount("登录-协议-隐私政策")
                this@LoginActivity.intent(AppPolicyActivity::class.java)
            }
        })
        // The privacy span starts right after the prompt text and covers the 6 characters of
        // 《隐私政策》. For example, with a 10-character prompt it covers 10 to 16, and the agreement
        // span below covers 17 to 23, which skips the "和" at 16.
        builder.setSpan(click, formatString.length, formatString.length + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val click1 = ClickText(object : BoxOnClick {
            override fun onClick() {
                TalkingTools.onEventCount("登录-协议-用户协议")
                val wxIntent = Intent(context, AppPolicyActivity::class.java)
                wxIntent.putExtra("type", 1)
                startActivity(wxIntent)
            }
        })
        // The agreement span is computed from the string lengths, so editing the bracketed titles
        // moves both spans without any other change.
        builder.setSpan(click1, "$formatString《隐私政策》和".length, "$formatString《隐私政策》和《用户协议》".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        bind.readStatus.text = builder
        bind.readStatus.movementMethod = LinkMovementMethod.getInstance()//必须设置
        bind.readStatus.highlightColor = getResourcesColor(R.color.Grey_200)//设置点击后的高亮颜色
        // Draws the initial unchecked image. Every later change to isCheck has to be followed by
        // this call.
        setImageStatus()

        // Icons are added only when CAS is on and the SDK returns at least one login way. Each
        // known way adds an icon only if its client app is installed, and unknown ways are
        // ignored.
        if (CASSPUtil.isOpenCas(this)) {
            val loginWay = CasSDK.getLoginWay()
            if (loginWay != null && loginWay.isNotEmpty()) {
                loginWay.forEach {
                    when (it.thridLogin) {
                        "moble_weixin" -> {
                            if (WeChatLogin.isWeixinAvilible(this)) {
                                addView(R.drawable.edu_login_wx) {
                                    WeChatLogin.openWx(this)
                                    // On success, the unionid/openid pair goes to login(). The
                                    // prompt dialog opened here is closed inside login()'s failure
                                    // and no-binding branches.
                                    WeChatLogin.setWeChatListener { isSuccess, errorInfo, openId ->
                                        if (isSuccess) {
                                            showPromptDialog()
                                            login(openId?.unionid, openId?.openid, "moble_weixin")
                                        } else {
                                            showToast("授权失败：$errorInfo")
                                        }
                                    }
                                }
                            }
                        }
                        "moble_qq" -> {
                            if (QQLogin.isQQClientAvaolable(context)) {
                                addView(R.drawable.edu_login_qq) {
                                    // The QQ result comes back through onActivityResult, which
                                    // passes it to the Tencent SDK with QQLogin's listener, and
                                    // that listener then calls the one set here.
                                    QQLogin.get().login(this)
                                    QQLogin.get().setQQListener { isSuccess, errorInfo, openId ->
                                        if (isSuccess) {
                                            showPromptDialog()
                                            login(openId?.unionid, openId?.openid, "moble_qq")
                                        } else {
                                            showToast("授权失败：$errorInfo")
                                        }
                                    }
                                }
                            }
                        }
                        "moble_zfb" -> {
                            if (AlipayLogin.checkAliPayInstalled(context)) {
                                addView(R.drawable.edu_login_zfb) {
                                    // Alipay first needs a signature from CAS. The dialog opens
                                    // before that request, and it is closed in both failure
                                    // branches. Status 1000 carries the signed auth string in the
                                    // object.
                                    showPromptDialog()
                                    CasSDK.createSignature(object: CasStatusListener {
                                        override fun callBack(interfaceCode: Int, status: Int, msg: String?, `object`: Any?) {
                                            if (status == 1000) {
                                                AlipayLogin.openAuthScheme(this@LoginActivity, `object` as String)
                                                AlipayLogin.setAlipayListener { isSuccess, errorInfo, openId ->
                                                    if (isSuccess) {
                                                        // The dialog stays open here, because login() closes
                                                        // it on failure, and loginSuccess or loginFailed
                                                        // closes it at the end.
                                                        login(openId?.unionid, openId?.openid, "moble_zfb")
                                                    } else {
                                                        dismissPromptDialog()
                                                        showToast("授权失败：$errorInfo")
                                                    }
                                                }
                                            } else {
                                                dismissPromptDialog()
                                                msg?.let { it.showToast() }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
                // If no installed client matched any way, the whole third-party section is hidden
                // instead of showing an empty row.
                if (bind.otherLoginWay.childCount == 0) {
                    bind.otherLogin.visibility = View.GONE
                    bind.otherLoginWay.visibility = View.GONE
                }
            } else {
                bind.otherLogin.visibility = View.GONE
                bind.otherLoginWay.visibility = View.GONE
            }
        } else {
            bind.otherLogin.visibility = View.GONE
            bind.otherLoginWay.visibility = View.GONE
        }
    }

    /**
     * Maps a third-party identity to an account. A null object means the identity is bound to no
     * user, so a message specific to the provider is shown. A non-empty errorMsg is shown as is.
     * Otherwise the bound loginName is checked, its CAS user info is fetched, and casAuthLoginV2
     * finishes the login. Each failure branch closes the prompt dialog opened by the icon handler.
     */
    private fun login(unionId: String?, openId: String?, type: String) {
        CasSDK.loginByUnionId(unionId, openId, type, object : CasStatusListener {
            override fun callBack(interfaceCode: Int, status: Int, msg: String?, `object`: Any?) {
                // 1000 is the success status in every CAS callback this class handles.
                if (status == 1000) {
                    if (`object` == null) {
                        dismissPromptDialog()
                        val text: String = when (type) {
                            "moble_weixin" -> "授权微信账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定微信"
                            "moble_qq" -> "授权QQ账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定QQ"
                            "moble_zfb" -> "授权支付宝账号未绑定任何用户账号，请先使用其他方式登录后，前往<我的-账号安全>绑定支付宝"
                            else -> "暂无绑定数据"
                        }
                        supportFragmentManager.showTitlePrompt("提示", text)
                    } else {
                        val bean = `object` as UnionIdBean
                        if (!TextUtils.isEmpty(bean.errorMsg)) {
                            dismissPromptDialog()
                            supportFragmentManager.showTitlePrompt("提示", bean.errorMsg)
                        } else {
                            presenter?.checkAccount(bean.loginName, supportFragmentManager, object : LoginPresenter.CheckListener {
                                override fun accountExist(loginType: Int, keyId: String) {
                                    UserSPUtil.putLoginTime(context, 10000)
                                    CasSDK.getUserInfo(bean.loginName, object : CasStatusListener {
                                        override fun callBack(interfaceCode: Int, status: Int, msg: String?, `object`: Any?) {
                                            if (status == 1000) {
                                                // This activity is passed as the login listener, so
                                                // the outcome arrives in loginSuccess, doubleLogin
                                                // or loginFailed.
                                                presenter?.casAuthLoginV2(bean.loginName, type, this@LoginActivity)
                                            } else {
                                                dismissPromptDialog()
                                                showToast(msg)
                                            }
                                        }
                                    })
                                }

                                override fun error(msg: String) {
                                    dismissPromptDialog()
                                    showToast(msg)
                                }

                            })
                        }
                    }
                } else {
                    dismissPromptDialog()
                    if (msg != null) {
                        msg.showToast()
                    }
                }
            }

        })
    }

    /**
     * Posts LoginEvent(0), which this activity's own loginEvent also receives. Saves the CAS login
     * name as both the remembered account and "login_key_id", and resets "loginWays" to 1, so the
     * next visit to this screen routes to the password screen. Then it opens MainActivity.
     */
    override fun loginSuccess(result: LoginBean?) {//账号密码、短信登陆成功
        EventBus.getDefault().post(LoginEvent(0))
        dismissPromptDialog()
        ConfigUtil.putString(this, "loginAccount", CasSDK.getLoginName())
        ConfigUtil.putString(this, "login_key_id", CasSDK.getLoginName())
        ConfigUtil.putInt(this, "loginWays", 1)//账号密码登录
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Only closes the dialog and does not navigate.
     */
    override fun doubleLogin(result: LoginBean?) {
        dismissPromptDialog()
    }

    /**
     * A null message only closes the dialog, without a toast.
     */
    override fun loginFailed(msg: String?) {//登陆失败
        dismissPromptDialog()
        if (msg != null) {
            msg.showToast()
        }
    }

    /**
     * Draws the checkbox image from isCheck.
     */
    private fun setImageStatus() {
        if (isCheck) {
            bind.imgReadStatus.setImageResource(R.drawable.edu_select_login)
        } else {
            bind.imgReadStatus.setImageResource(R.drawable.edu_select_un_login)
        }
    }

    /**
     * Starts the update check. When the activity was started with finish=true, it shows a
     * TipsDialog with the passed "error" text and a sign-out button, and confirming it closes this
     * activity.
     */
    private fun updateInfo() {
        CheckUpdate(this, this, supportFragmentManager).setUpdateView(null)//检测版本更新
        val bundle = intent.extras
        if (bundle != null) {
            val finish = bundle.getBoolean("finish")
            if (finish) {
                val error = bundle.getString("error")
                val dialog = TipsDialog()
                val b = Bundle()
                b.putString("text", error)
                b.putString("btn", getString(R.string.edu_sign_out))
                dialog.arguments = b
                dialog.show(supportFragmentManager, "FINISH")
                dialog.setOkListener { finish() }
            }
        }
    }

    /**
     * Click dispatcher for the views wired in initView.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> finish()
            R.id.doubt -> {//遇到问题
                showPromptDialog()
                TalkingTools.onEventCount("登录-遇到问题")
                // Fetches tips again instead of reusing the startup result, and on success shows
                // the accountReminder text through LoginUtil.
                presenter?.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(bean: reminderBean?, msg: String?) {
                        dismissPromptDialog()
                        if (bean != null) {
                            LoginUtil.accountTip(this@LoginActivity, bean.accountReminder)
                        } else {
                            showToast(msg)
                        }
                    }

                })
            }
            R.id.imgReadStatus, R.id.readStatus -> {
                // Both the image and the agreement text toggle consent. Taps on the links inside
                // the text also run their own span handlers.
                isCheck = !isCheck
                setImageStatus()
            }
            R.id.accountLogin -> {//登陆按钮
                InputUtil.hideInput(this)
                // Without consent, a popup anchored to the checkbox appears. Tapping it ticks the
                // box but does not start login, so the user has to press the button again.
                if (isShowApp && !isCheck) {
                    Handler().postDelayed({
                        //延迟200毫秒后显示提示框
                        val window1 = LoginTipWindow(context)
                        window1.show(bind.imgReadStatus)
                        window1.setOnClick {
                            isCheck = true
                            setImageStatus()
                            window1.dismiss()
                        }
                    }, 200)
                } else {
                    // Without a stored "cas_info", login stops here with a restart message.
                    if (ConfigUtil.getData(this, "cas_info", CasBean::class.java) == null) {
                        showToast("登录错误，请重启应用！")
                        return
                    }
                    login()
                }
            }
        }
    }


    /**
     * An empty account shows a message and animates the button. Otherwise checkAccount runs. Login
     * type 1 with "openCas" set fetches CAS user info and continues in callBack. Every other case
     * records the login type and navigates at once.
     */
    private fun login() {
        val account = bind.editAccount.toText()
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.edu_please_input_account)
            showAnimator(bind.accountLogin)
        } else {
            showPromptDialog()
            presenter?.checkAccount(account, supportFragmentManager, object : LoginPresenter.CheckListener {
                override fun accountExist(loginType: Int, keyId: String) {
                    accountKeyId = keyId
                    if (loginType == 1) {
                        if (CASSPUtil.getBoolean(context, "openCas")) {
                            CasSDK.getUserInfo(keyId, this@LoginActivity)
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

                override fun error(msg: String) {
                    dismissPromptDialog()
                    showToast(msg)
                }

            })
        }
    }


    /**
     * Receives the CAS user-info result from login(). On 1000, fingerprint overrides face. Face
     * sets "loginWays" to 3 only when both the SDK face status and the local "isOpenFace" are on.
     * Otherwise the value from setLoginType stays. For example, the same saved account with a
     * stored 2 and neither biometric keeps 2, so handler opens the SMS screen if
     * LoginWays.supportSms allows it.
     */
    override fun callBack(interfaceCode: Int, status: Int, msg: String, `object`: Any?) {
        dismissPromptDialog()
        when (status) {
            1000 -> {
                setLoginType(bind.editAccount.toText())
                val isOpenFace = CasSDK.getFaceStatus()
                val openFace = ConfigUtil.getBoolean(context, "isOpenFace")
                if (CASSPUtil.isOpenFingerprint(this@LoginActivity)) {//指纹优先于人脸
                    ConfigUtil.putInt(context, "loginWays", 6)
                } else if (isOpenFace && openFace) {
                    ConfigUtil.putInt(context, "loginWays", 3)
                    CASSPUtil.putBoolean(context, "face", true)
                }
                val checkBean = `object` as CheckBean
                // SMS support is stored as MOBLE_MSG == 1 and is false when the bean has no
                // mobileLoginType. LoginWays.supportSms may read this value during routing.
                if (checkBean.mobileLoginType != null) {
                    val loginType = checkBean.mobileLoginType
                    ConfigUtil.putBoolean(context, "isSupportSms", loginType.getMOBLE_MSG() == 1)
                } else {
                    ConfigUtil.putBoolean(context, "isSupportSms", false)
                }
                intentActivity()
            }
            1200 -> {
                // 只记录令牌是否为空，不记录令牌本身
                val builder = StringBuilder()
                when {
                    CasSDK.getSdkToken() == null -> builder.append("sdkAccessToken：").append("null")
                    else -> builder.append("sdkAccessToken：").append("非空")
                }
                when {
                    CasSDK.context == null -> builder.append(" context：").append("null")
                    else -> {
                        builder.append(" context：").append("非空")
                        when {
                            CasSDK.getSdkToken() == null -> builder.append(" sdkAccessToken：").append("null")
                            else -> builder.append(" sdkAccessToken：").append("非空")

                        }
                    }
                }
                // The summary text, for example "sdkAccessToken：null context：非空 …", is sent to the
                // crash reporter as a caught exception and also shown to the user.
                CrashReport.postCatchedException(RuntimeException("SDK_INIT_ERROR $builder"))
                DialogUtil.showDialog("请立即联系管理人员 错误信息：$builder", supportFragmentManager, "errorts")
            }
            else -> showToast(msg)
        }
    }

    /**
     * Navigation is queued on the main looper, so it runs after the current callback returns.
     */
    private fun intentActivity() {
        handler.sendEmptyMessage(0)
    }


    /**
     * Startup tips. A non-empty commonTips replaces the account hint, and a null bean shows msg as
     * a toast.
     */
    override fun tips(bean: reminderBean?, msg: String) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.commonTips)) {
                bind.editAccount.hint = bean.commonTips
            }
        } else {
            showToast(msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with this request code go to the Tencent SDK, together with QQLogin's
        // listener, which completes the QQ flow started from the icon.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQLogin.get().listener)
        }
    }

    /**
     * Any LoginEvent closes this screen, including the one loginSuccess posts. Delivery depends on
     * isRegisterEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        finish()
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun isConfigRequired(): Boolean = false
    /**
     * Resets "loginWays" to 1 only when the typed account differs from the remembered one, so a
     * returning user keeps their last way. For example, saved "123" and typed "456" gives 1, while
     * typed "123" leaves the stored value unchanged.
     */
    private fun setLoginType(account: String?) {
        try {
            if (account != ConfigUtil.getString(context, "loginAccount")) {
                ConfigUtil.putInt(this@LoginActivity, "loginWays", 1)//1-账号密码登录
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, e.message)
        }
    }

    /**
     * The time window starts at the first tap of a series, and count tracks the taps within it.
     */
    private var nowTime: Long = 0
    private var count = 1
    /**
     * Hidden entry to the debug page. nowTime is set only when a series starts, so all ten taps
     * must fall within 10 seconds of the first. Taps 4 to 9 show how many remain, for example
     * count 7 gives "再按3次". The tenth tap resets the counter and shows TestDialog, whose confirm
     * opens DebugActivity.
     */
    fun developer(view: View?) {
        if (System.currentTimeMillis() - nowTime >= 10000) {
            count = 1
            nowTime = System.currentTimeMillis()
        } else {
            ++count
            if (count in 4..9) {
                ToastUtil.show("再按" + (10 - count) + "次，即可进入调试页面")
            }
            if (count >= 10) {
                nowTime = 0
                count = 1
                val dialog = TestDialog()
                dialog.sure = {
                    this@LoginActivity.intent(DebugActivity::class.java)
                }
                dialog.show(supportFragmentManager, "count")
            }
        }
    }

    /**
     * The same consent gate as the login button. It returns false and schedules the tip popup when
     * consent is missing, and true when consent is given or the agreement row is hidden.
     */
    private fun isReadPrivacy(): Boolean {
        InputUtil.hideInput(this)
        if (isShowApp && !isCheck) {
            Handler().postDelayed({
                //延迟200毫秒后显示提示框
                val window1 = LoginTipWindow(context)
                window1.show(bind.imgReadStatus)
                window1.setOnClick {
                    isCheck = true
                    setImageStatus()
                    window1.dismiss()
                }
            }, 200)
            return false
        }
        return true
    }

    /**
     * Appends a 32dp square icon with 15dp side margins to otherLoginWay. Every click passes the
     * consent gate before the provider action runs.
     */
    private fun addView(id: Int, listener: () -> Unit) {
        val size = DisplayUtil.dip2px(this, 32f)
        val margin = DisplayUtil.dip2px(this, 15f)
        val params = LinearLayout.LayoutParams(size, size)
        params.setMargins(margin, 0, margin, 0)
        val img = ImageView(this)
        img.setImageResource(id)
        img.layoutParams = params
        bind.otherLoginWay.addView(img)
        img.setOnClickListener {
            if (!isReadPrivacy()) return@setOnClickListener
            listener.invoke()
        }
    }

    companion object {
        /**
         * Extra key read in initView. Callers pass false to hide the agreement row.
         */
        const val PRIVACY = "privacy"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls clear on each of the three third-party helpers whose listeners the icon handlers
        // set.
        QQLogin.clear()
        WeChatLogin.clear()
        AlipayLogin.clear()
    }

    /**
     * Link span drawn in the button color without an underline. A click invalidates the view so
     * the highlight redraws, then forwards to BoxOnClick.
     */
    inner class ClickText constructor(private val onClick: BoxOnClick) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.getResourcesColor(R.color.edu_default_button_color)

            ds.isUnderlineText = false
        }

        override fun onClick(v: View) {
            v.invalidate()
            onClick.onClick()
        }
    }

    /**
     * Action for one clickable span in the agreement text.
     */
    interface BoxOnClick {
        fun onClick()
    }
}
