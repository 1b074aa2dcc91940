/*
 * A base activity that runs a fixed setup sequence in onCreate and lets subclasses turn theming,
 * EventBus, CoreManager and service binding on or off through overridable flags. It is also a
 * coroutine scope backed by a MainScope that is cancelled in onDestroy. It holds at most one
 * loading dialog at a time, passes CoreManager readiness on to registered listeners, and posts a
 * reconnect event on resume for certain XMPP states. The locale comes from a stored language type
 * at attach time, and getResources forces the font scale to the default.
 */
package com.edu.eduapp.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.third.bugly.BugLyUtil
import com.edu.eduapp.tool.ThemeTool
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.eventbus.MessageEventBG
import com.edu.eduapp.xmpp.xmpp.CoreStatusListener
import com.edu.eduapp.xmpp.xmpp.XmppConnectionManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Activity基类
 *
 */
abstract class BaseKActivity : AppCompatActivity(), CoroutineScope {
    /**当前类名*/
    lateinit var TAG: String

    /**
     * Assigned to this activity in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var context: Context
    @JvmName("contextOf") fun getContext(): Context = context

    private var dialog//当前加载动画
            : LoadingDialog? = null

    /**与当前Activity关联，onDestroy时取消*/
    private val mainScope: CoroutineScope =
        MainScope()

    @JvmField
    var coreManager: CoreManager? = null

    /**
     * Created only in initCore, so listeners added while it is null are silently dropped.
     */
    private var coreStatusListeners: MutableList<CoreStatusListener>? = null

    private lateinit var USER_ID:String

    /**
     * 绑定TAG ,查看当前activity是否需要初始化
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The steps run in this order: theme before the layout is set, EventBus and CoreManager
        // after it, then data before views. Any exception stops the remaining steps and is printed
        // and reported to BugLyUtil, not rethrown, so USER_ID and the later setup may stay unset.
        try {
            if (isSetTheme()) ThemeTool.setTheme(this)
            TAG = javaClass.simpleName
            this.context = this
            onCreateViewBefore()
            setContentView()
            if (isRegisterEventBus()) EventBus.getDefault().register(this)
            if (isConfigRequired()) initCore()
            USER_ID = UserSPUtil.getString(this,UserSPUtil.USER_ID)
            initData()
            initializeView()
        } catch (e: Exception) {
            e.printStackTrace()
            BugLyUtil.catchException(e)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Read from newBase because the activity's own context is not attached yet. Type 0 keeps
        // the system locale; any other value wraps the context through LanguageUtil.
        val type = ConfigUtil.getInt(newBase, "languageType")
        if (type == 0) super.attachBaseContext(newBase)
        else {
            val context = LanguageUtil.attachBaseContext(newBase, type)
            super.attachBaseContext(context)
        }
    }

    /**在onCreate中、initializeView前执行
     * 该方法有默认值*/
    protected open fun initData() {}

    /**设置布局视图*/
    protected abstract fun setContentView()

    /**setContentView前执行
     * 允许处理setContentView前进行初始化*/
    protected open fun onCreateViewBefore() {}

    /**初始化视图*/
    protected abstract fun initializeView()

    /**销毁当前Activity时 同时销毁CoroutineScope*/
    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flag as registration, so that flag must return the same value for the
        // activity's whole life.
        if (isRegisterEventBus()) EventBus.getDefault().unregister(this)
        if (coreManager != null) coreManager!!.destroy(TAG)
        InputUtil.hideInput(this)
        // CoroutineScope.cancel cancels the job in coroutineContext, which is mainScope's, and so
        // stops coroutines launched from this activity.
        cancel()
    }

    private fun initCore() {
        coreManager = CoreManager(this, object : CoreStatusListener {

            override fun onCoreReady() {
                // Forwards to the activity's open onCoreReady so subclass overrides run; overrides
                // must call super to keep notifying the listeners.
                this@BaseKActivity.onCoreReady()
            }
        })
        coreStatusListeners = ArrayList()
        // When this flag is off, coreManager is still created but initService is never called.
        if (isBindService()) {
            coreManager?.initService()
        }
    }

    /**
     * 是允许设置启动Activity的默认主题
     * */
    protected open fun isSetTheme(): Boolean {
        return true
    }

    //是否需要初始化CoreManager
    protected open fun isConfigRequired(): Boolean {
        return true
    }
    //是否注册eventbus
    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    //是否绑定服务
    protected open fun isBindService(): Boolean {
        return true
    }


    /**
     * Delegating to mainScope makes launches on this activity run on the main dispatcher and end
     * at onDestroy.
     */
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    open fun addCoreStatusListener(listener: CoreStatusListener?) {
        if (listener != null && coreStatusListeners != null) {
            coreStatusListeners!!.add(listener)
        }
    }

    open fun onCoreReady() {
        if (coreStatusListeners != null) {
            for (listener in coreStatusListeners!!) {
                listener.onCoreReady()
            }
        }
    }

    /**页面从后台返回到前台的时候，判断时如果已经掉线了，那么就启动服务连接服务器*/
    override fun onResume() {
        super.onResume()
        // States 0, 1 and 3 post MessageEventBG(true) on every resume; any other state posts
        // nothing.
        if (XmppConnectionManager.mXMPPCurrentState == 0 ||
            XmppConnectionManager.mXMPPCurrentState == 1 ||
            XmppConnectionManager.mXMPPCurrentState == 3
        ) {
            EventBus.getDefault().post(MessageEventBG(true))
        }
    }

    /**
     * 显示提示消息
     *
     * @param id
     */
    open fun showToast(id: Int) {
        if(isFinishing) return
        SnackToastTool.setSnackToast(this, getString(id))
    }
    /**
     * 显示提示消息
     *
     * @param str
     */
    open fun showToast(str: String?) {
        if(isFinishing) return
        SnackToastTool.setSnackToast(this, str)
    }

    /**
     * 获取imId,用于im的互通
     *
     * @return imId
     */
    open fun getImId(): String = UserSPUtil.getString(this,UserSPUtil.USER_IM)
    /**
     * JvmName keeps this getter from colliding on the JVM with the getImId function; imName and
     * userId_2 use the same pattern.
     */
    val imId: String @JvmName("imIdOf") get() = getImId()

    /**
     * 获取im的昵称，用于IM的互通
     *
     * @return
     */
    open fun getImName(): String = UserSPUtil.getString(this, UserSPUtil.USER_NAME)
    val imName: String @JvmName("imNameOf") get() = getImName()

    /**
     * 返回当前登录用户Id
     *
     * @return
     */
    open fun getUserId_2(): String = USER_ID
    val userId_2: String @JvmName("userId_2Of") get() = getUserId_2()

    /**
     * Each call first dismisses an earlier dialog still showing, then shows a new one.
     * Show errors are logged, not thrown.
     */
    open fun showPromptDialog() {
        dismissPromptDialog()
        try {
            dialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            dialog?.arguments = bundle
            dialog?.show(supportFragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            Log.e(TAG, "showPromptDialog: " + e.message)
        }
    }

    open fun showPromptDialog(content: String?) {
        // Works like the no-argument version but also passes content to the dialog under the key
        // "content".
        dismissPromptDialog()
        try {
            dialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            bundle.putString("content",content)
            dialog?.arguments = bundle
            dialog?.show(supportFragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            Log.e(TAG, "showPromptDialog: " + e.message)
        }
    }

    open fun dismissPromptDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Log.e(TAG, "dismissPromptDialog: " + e.message)
        }finally {
            // Cleared in finally so that a failed dismiss still lets the next show start from
            // null.
            dialog = null
        }
    }

    override fun getResources(): Resources { //还原字体大小
        val resources = super.getResources()
        // A Configuration after setToDefaults has fontScale 1, so every resource lookup ignores
        // the system font size; the other configuration fields are reset to their defaults as
        // well.
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }
}
