/*
 * A debug screen that lets a developer pick or type the portal and IM server base URLs, set two
 * stored CAS switches, and see whether the selected server has unified identity enabled. On open
 * it loads saved URLs through DebugUtil, falls back to CombAppConfig defaults when none are saved,
 * fills the two text fields, and queries CAS status. A preset picked in the select dialog
 * overwrites both the fields and CombAppConfig and queries again. The start button adds trailing
 * slashes, clears cached config and user data when either URL changed, saves the URLs, waits 1.5
 * s, relaunches the app and kills the current process.
 */
package com.edu.eduapp

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import ch.ielse.view.SwitchView

import com.alipay.sdk.app.AuthTask
import com.edu.cas.CasSDK
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.databinding.ActivityDebugBinding
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.other.face.CollectFaceActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.permissionDialog
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.test.ScrollNumActivity
import com.edu.eduapp.test.ShareTestActivity
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.tauth.Tencent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope lets onClick call launch directly, and those coroutines
 * run on the main thread.
 */
class DebugActivity : AppCompatActivity(), CoroutineScope by MainScope()
{

    /**
     * Set in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: ActivityDebugBinding
    /**
     * The loading dialog opened by showPromptDialog, kept so dismissPromptDialog can close it;
     * null when none is showing.
     */
    private var dialog: LoadingDialog? = null
    /**
     * Holds the URLs as they were when the screen opened, so the start button can tell whether the
     * user changed them.
     */
    private var COMB_URL = ""
    private var COMB_IM_URL = ""
    private var TAG = "DebugActivity"
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        bind = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // An empty result means nothing has been saved yet, so the default from CombAppConfig is
        // used instead.
        COMB_URL = DebugUtil.getString(baseContext, "COMB_URL")
        if (COMB_URL.isEmpty())
        {
            COMB_URL = CombAppConfig.getComb()
        }
        COMB_IM_URL = DebugUtil.getString(baseContext, "COMB_IM_URL")
        if (COMB_IM_URL.isEmpty())
        {
            COMB_IM_URL = CombAppConfig.getCombIM()
        }
        bind.combUrl.setText(COMB_URL)
        bind.combImUrl.setText(COMB_IM_URL)
        // Both switches start from their saved boolean values; the listeners below write each
        // toggle back under the same key.
        bind.locationCas.setOpened(DebugUtil.getBoolean(baseContext, "location_cas"))
        bind.openCas.setOpened(DebugUtil.getBoolean(baseContext, "CAS_TEST"))
        // Besides saving its state, this switch shows openCasLayout when turned on and hides it
        // when turned off.
        bind.locationCas.setOnStateChangedListener(object : SwitchView.OnStateChangedListener
        {
            override fun toggleToOn(v: SwitchView)
            {
                v.setOpened(true)
                bind.openCasLayout.visibility = View.VISIBLE
                DebugUtil.putBoolean(baseContext, "location_cas", true)
            }

            override fun toggleToOff(v: SwitchView)
            {
                v.setOpened(false)
                bind.openCasLayout.visibility = View.GONE
                DebugUtil.putBoolean(baseContext, "location_cas", false)
            }
        })
        bind.openCas.setOnStateChangedListener(object : SwitchView.OnStateChangedListener
        {
            override fun toggleToOn(v: SwitchView)
            {
                v.setOpened(true)
                DebugUtil.putBoolean(baseContext, "CAS_TEST", true)
            }

            override fun toggleToOff(v: SwitchView)
            {
                v.setOpened(false)
                DebugUtil.putBoolean(baseContext, "CAS_TEST", false)
            }
        })
        // Applies the restored location_cas state to openCasLayout on open, using the same mapping
        // the listener applies on each toggle.
        if (bind.locationCas.isOpened)
        {
            bind.openCasLayout.visibility = View.VISIBLE
        } else
        {
            bind.openCasLayout.visibility = View.GONE
        }
        // Sets the Tencent SDK permission flag during onCreate, before the QQ login button can be
        // pressed.
        Tencent.setIsPermissionGranted(true)
        // Shows the CAS status of the current server as soon as the screen opens.
        getCas()
    }


    /**
     * Dispatches on the clicked view's id; an id not listed here does nothing.
     */
    fun onClick(view: View)
    {
        when (view.id)
        {
            R.id.downApk ->
            {
                // The download dialog only opens if storage permission is granted; a denial shows
                // a toast instead.
                requestPermission(
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    "读取手机存储"
                ) { isSuccess ->
                    if (isSuccess)
                    {
                        val downloadingDialog = DownloadingDialog()
                        val bundle = Bundle()
                        bundle.putString("url", "http://demo-im.example/blade-platform/file/20221207/10b72ab9b754401c99adabe8c20c450a.apk")
                        downloadingDialog.arguments = bundle
                        downloadingDialog.show(supportFragmentManager, "downloading")
                    } else
                    {
                        ToastUtil.show(R.string.edu_permission_not_allowed)
                    }
                }

            }
            R.id.qqLogin ->
            {
                QQLogin.get().login(this)
                // Only a failed login that also carries a message produces a toast; success is
                // ignored here.
                QQLogin.get().setQQListener { isSuccess, msg, bean ->
                    if (!isSuccess && msg != null) showToast(msg)
                }
            }
            R.id.selectUrl ->
            {
                showSelectView()
            }
            R.id.refreshToken ->
            {

                // Resets the shared counter in the companion object to zero.
                debugCount = 0
            }
            R.id.share ->
            {
                intent(ShareTestActivity::class.java)
            }
            R.id.gundong ->
            {
                intent(ScrollNumActivity::class.java)
            }
            R.id.startApp ->
            {

                // Whitespace is trimmed first so the slash check below looks at the real last
                // character.
                CombAppConfig.COMB = bind.combUrl.text.toString().trim()
                CombAppConfig.COMB_IM = bind.combImUrl.text.toString().trim()
                if (!CombAppConfig.COMB.endsWith("/"))
                {
                    CombAppConfig.COMB = CombAppConfig.COMB + "/"
                }
                if (!CombAppConfig.COMB_IM.endsWith("/"))
                {
                    CombAppConfig.COMB_IM = CombAppConfig.COMB_IM + "/"
                }
                // The new values are compared with those loaded in onCreate; if either differs,
                // five stores are cleared so data kept for the previous server is not reused.
                if (CombAppConfig.COMB_IM != COMB_IM_URL || CombAppConfig.COMB != COMB_URL)
                {
                    ConfigUtil.clear(this)
                    CASSPUtil.clear(this)
                    ConfigMMKV.clearAll()
                    CasSDK.clearCasCache()
                    UserSPUtil.clear(this)
                }
                // delay suspends without blocking the UI thread, so the loading dialog stays
                // visible for about 1.5 s before the restart.
                launch {
                    DebugUtil.putString(baseContext, "COMB_URL", CombAppConfig.COMB)
                    DebugUtil.putString(baseContext, "COMB_IM_URL", CombAppConfig.COMB_IM)
                    MyApplication.getInstance().setDebugUrl()
                    showPromptDialog()
                    delay(1500)
                    dismissPromptDialog()
                    // Restart the app so the new server addresses take effect
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    // If the package has no launch intent, no activity is started, but the process
                    // is still killed below.
                    intent?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(it)
                    }
                    // Killing the process after starting the new task means no in-memory state
                    // from this process carries over into the relaunched app.
                    Process.killProcess(Process.myPid())
                }

            }
            R.id.alipayLogin ->
            {
                supportFragmentManager.permissionDialog(this, "申请某个权限")

            }
            R.id.startCamera ->
            {
                intent(CollectFaceActivity::class.java)
            }
            R.id.xiaochengxu ->
            {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20170713077xxxxx&page=x/yz&query=xx%3dxx")))
            }
        }
    }

    /**
     * Only request code 11101 is passed to the Tencent SDK, and only when QQLogin has a listener;
     * every code still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        if (requestCode == 11101)
        {
            QQLogin.get().listener?.let {
                Tencent.onActivityResultData(requestCode, resultCode, data, it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each of the three presets fills both fields, sets CombAppConfig right away, closes the
     * dialog and checks CAS status again. The URLs are saved only when the start button is
     * pressed.
     */
    private fun showSelectView()
    {
        val builder = QMUIDialog.CustomDialogBuilder(this)
        builder.setSkinManager(QMUISkinManager.defaultInstance(this))
        builder.setLayout(R.layout.debug_select_view)
        val dialog = builder.create()
        dialog.findViewById<TextView>(R.id.kaifa)?.setOnClickListener {
            bind.combUrl.setText("http://dev-portal.example/")
            bind.combImUrl.setText("http://dev-im.example/imApi/")
            dialog.dismiss()
            CombAppConfig.COMB = "http://dev-portal.example/"
            CombAppConfig.COMB_IM = "http://dev-im.example/imApi/"
            getCas()
        }
        dialog.findViewById<TextView>(R.id.ceshi)?.setOnClickListener {
            bind.combUrl.setText("http://test-portal.example/")
            bind.combImUrl.setText("http://test-im.example/imApi/")
            dialog.dismiss()
            CombAppConfig.COMB = "http://test-portal.example/"
            CombAppConfig.COMB_IM = "http://test-im.example/imApi/"
            getCas()
        }
        dialog.findViewById<TextView>(R.id.yanshi)?.setOnClickListener {
            bind.combUrl.setText("http://demo-portal.example/")
            bind.combImUrl.setText("http://demo-im.example/imApi/")
            dialog.dismiss()
            CombAppConfig.COMB = "http://demo-portal.example/"
            CombAppConfig.COMB_IM = "http://demo-im.example/imApi/"
            getCas()
        }
        dialog.show()
    }

    /**
     * Every call resets the configuration to defaults, for example a font scale of 1.0, so system
     * display settings do not change this screen.
     */
    override fun getResources(): Resources
    {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    fun openAuthScheme(view: View)
    {
    }

    /**
     * Shows a "fetching" status first. clearUrl runs before getInstance, so the request is made
     * after any cached URL has been cleared. autoDispose ties the subscription to this activity's
     * lifecycle.
     */
    private fun getCas()
    {
        bind.casStatus.setText("当前服务器统一身份证状态：获取中")
        HttpHelper.clearUrl()
        HttpHelper.getInstance().getCas(LanguageUtil.getLanguage(this))
            .compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(this)).subscribe(object :
            CallBack<Result<CasBean>>()
        {
            override fun onSuccess(t: Result<CasBean>)
            {
                // Status 1000 is handled as success: casStatus 1 shows "open" and any other value
                // shows "closed". Any other status shows the server's msg.
                if (t.status == 1000)
                {
                    if (t.result.casStatus == 1)
                    {
                        bind.casStatus.setText("当前服务器统一身份证状态：开启")
                    } else
                    {
                        bind.casStatus.setText("当前服务器统一身份证状态：关闭")
                    }

                } else
                {
                    bind.casStatus.setText("当前服务器统一身份证状态：${t.msg}")
                }
            }

            // A failed request shows its failure message in the same status line.
            override fun onFail(msg: String)
            {
                bind.casStatus.setText("当前服务器统一身份证状态：${msg}")
            }

        })

    }

    /**
     * Errors from creating or showing the dialog, such as a fragment manager that has already
     * saved its state, are logged rather than thrown.
     */
    private fun showPromptDialog()
    {
        try
        {
            dialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            dialog?.arguments = bundle
            dialog?.show(supportFragmentManager, javaClass.simpleName)
        } catch (ex: Exception)
        {
            Log.e(TAG, "showPromptDialog: " + ex.message)
        }
    }

    /**
     * Same as the overload above, but also passes the content text in the dialog arguments.
     */
    private fun showPromptDialog(content: String)
    {
        try
        {
            dialog = LoadingDialog()
            val bundle = Bundle()
            bundle.putBoolean("OnTouch", true)
            bundle.putString("content", content)
            dialog?.arguments = bundle
            dialog?.show(supportFragmentManager, javaClass.simpleName)
        } catch (ex: Exception)
        {
            Log.e(TAG, "showPromptDialog: " + ex.message)
        }
    }

    /**
     * The finally block clears the reference even when dismiss throws, so a later show starts from
     * null.
     */
    private fun dismissPromptDialog()
    {
        try
        {
            if (dialog != null)
            {
                dialog?.dismiss()
            }
        } catch (ex: Exception)
        {
            Log.e(TAG, "dismissPromptDialog: " + ex.message)

        } finally
        {
            dialog = null
        }
    }

    /**
     * authV2 runs on a new thread because the Alipay SDK call blocks and must not run on the main
     * thread.
     */
    fun openZFB()
    {
        val authRunnable = Runnable {
            val alipay = AuthTask(this@DebugActivity)
            alipay.authV2("serverGeneratedAuthInfo", true)
        }
        val authThread = Thread(authRunnable)
        authThread.start()
    }


    /**
     * These counters are shared by every instance of the activity; addCount increments debugCount,
     * and the refreshToken button resets it to 0.
     */
    companion object
    {
        var maxDebug = 2
        var debugCount = 2

        fun addCount(){
            debugCount++
        }
    }
}
