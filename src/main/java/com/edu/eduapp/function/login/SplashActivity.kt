/*
 * Launch screen driven by SplashPresenter callbacks. initView shows any downloaded splash image
 * and starts the start-picture check. Once the privacy step calls back, it starts the app-wide
 * config loads and requests the CAS config, passing the cached copy. CAS success, or an error when
 * a cache exists, leads to the update check. The update result either holds the screen on a
 * mandatory-update dialog or calls startNext, which picks the next screen and finishes. A CAS
 * failure goes to the login page instead.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.TextUtils
import com.edu.cas.CasSDK
import com.edu.eduapp.LogUtil
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivitySplashBinding
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.other.webview.CheckUpdate
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.UpdateBean
import com.edu.eduapp.http.bean.updatePicBody
import com.edu.eduapp.manage.PrivacyManager
import com.edu.eduapp.service.LoginService
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.GrayTheme
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import java.io.File

/**
 * 启动页（launcher）：显示启动图，同意隐私协议后获取 CAS 配置、检查版本更新，
 * 再按本地是否保存了用户进入 MainActivity 或登录页。
 * 推送点击由 MyApplication.startApp 打开本页，推送内容留在 MyApplication 中，由 MainActivity.pushInfo 取用。
 */
class SplashActivity : ViewActivity<ActivitySplashBinding>(), SplashPresenter.UpDataListener {

    /**
     * Created in initView. Every call goes through ?., so nothing runs before it exists.
     */
    private var presenter: SplashPresenter? = null

    /**本地缓存的CAS配置，没有时为null*/
    private var cacheCas: CasBean? = null

    override fun setLayout() {
        bind = ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initView() {
        showStartImage()
        presenter = SplashPresenter(this, this)
        // 启动图配置，下载在服务里进行，不等待
        val body = updatePicBody()
        body.imgName = ConfigUtil.getString(this, "imgName")
        body.timeStame = ConfigUtil.getString(this, "timeStamp")
        // The picture result comes back through checkPicComplete, which is empty, so navigation
        // never depends on it.
        presenter?.checkStartApp(body, this)
        // 隐私协议：服务端版本更新时弹出，同意（或获取失败）后才初始化第三方SDK并继续
        val privacyManager = PrivacyManager(this)
        privacyManager.setValue(this, supportFragmentManager)
        // Everything in the lambda runs only when getPrivacyInfo calls it; until then the screen
        // only shows the image.
        privacyManager.getPrivacyInfo {
            MyApplication.getInstance().needPermission()
            MyApplication.getInstance().getIMConfig()
            MyApplication.getInstance().getServiceConfig()
            MyApplication.getInstance().getAppError()
            GrayTheme.getConfig()
            // The cache is read only after the privacy step and passed to getCas, where its
            // presence decides between getCasFailed and getCasError when the request fails.
            cacheCas = ConfigUtil.getData(this, ConfigUtil.CAS_INFO, CasBean::class.java)
            presenter?.getCas(this, cacheCas)
        }
    }

    /**
     * 显示下载好的启动图（DownPictureService 保存在 Pictures/Splash 下），没有时保留布局里的默认图
     */
    private fun showStartImage() {
        // Any failure is logged, and the image from the layout stays.
        try {
            val imgName = ConfigUtil.getString(this, "imgName")
            if (TextUtils.isEmpty(imgName)) return
            // Null when external storage is not available.
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/Splash") ?: return
            val file = File(dir, imgName)
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // A file that cannot be decoded leaves the default image in place.
                if (bitmap != null) bind.background.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "showStartImage: " + e.message)
        }
    }

    /**
     * 保存CAS配置：登录地址交给CAS SDK，开关写入认证配置
     */
    private fun saveCas(casBean: CasBean) {
        // The whole bean is stored first, so the next launch can read it back as the cache.
        ConfigUtil.putData(this, ConfigUtil.CAS_INFO, casBean)
        // Guest mode is on only for value 1; 0 or any other value turns it off.
        ConfigUtil.putBoolean(this, "touristMode", casBean.isGuestMode() == 1)
        CASSPUtil.putBoolean(this, CASSPUtil.OPEN_CAS, casBean.casStatus == 1)
        val configMap = casBean.casConfigMap
        // The nested settings are written only when casConfigMap is present; otherwise the stored
        // values stay as they were.
        if (configMap != null) {
            CASSPUtil.putBoolean(this, CASSPUtil.IS_SELF_CAS, configMap.casCompany == 1)
            // An empty login address leaves both the stored URL and the SDK's URL unchanged.
            if (!TextUtils.isEmpty(configMap.casLonginAddr)) {
                CASSPUtil.putString(this, CASSPUtil.CAS_URL, configMap.casLonginAddr)
                CasSDK.setUrl(configMap.casLonginAddr)
            }
        }
    }

    override fun getCasSuccess(response: CasBean) {
        // The config is saved before the update check, so the screens that follow read the new
        // values.
        saveCas(response)
        presenter?.checkUpdate(this)
    }

    /**
     * 没有缓存且获取失败，或CAS配置已变更（旧数据和用户已清空）：登录页弹出提示，确认后退出
     */
    override fun getCasFailed(msg: String) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("finish", true)
        intent.putExtra("error", msg)
        startActivity(intent)
        finish()
    }

    /**
     * 有缓存但请求失败：继续使用缓存的配置
     */
    override fun getCasError() {
        // Same next step as success, but nothing is saved, so the stored settings stay as they
        // were.
        presenter?.checkUpdate(this)
    }

    /**
     * 可选更新（或无更新时为null）：保存起来，由登录页或主页弹出
     */
    override fun recommendedUpdates(updateBean: UpdateBean?) {
        // Null is passed on as well, and startup then continues at once.
        ConfigMMKV.saveUpdateApp(updateBean)
        startNext()
    }

    /**
     * 强制更新：停在启动页，只能更新或退出
     */
    override fun mandatoryUpdate(updateBean: UpdateBean) {
        val checkUpdate = CheckUpdate(this, this, supportFragmentManager)
        // The left button only finishes the activity; nothing here calls startNext, so startup
        // cannot move past this screen.
        checkUpdate.leftBtn = { finish() }
        checkUpdate.setUpdateView(updateBean)
    }

    override fun error(msg: String) {
        LogUtil.e(TAG, "checkUpdate: $msg")
        // An error in the update check does not block startup: it is logged and then handled like
        // no update.
        startNext()
    }

    /**
     * Left empty, because the start-picture result does not affect navigation.
     */
    override fun checkPicComplete() {}

    /**
     * 本地保存了用户进入主页；被退出登录（is_login_out）的进入重新登录页，否则进入登录页
     */
    private fun startNext() {
        // Skips navigation once the activity is finishing, for example after a late presenter
        // callback.
        if (isFinishing) return
        val intent = Intent()
        // notLogin returning false means a user is stored.
        if (!UserSPUtil.notLogin(this)) {
            // 已登录：后台刷新配置与用户数据（可选更新本页已处理，服务首次不再提示）
            LoginService.startService(this)
            intent.setClass(this, MainActivity::class.java)
        } else if (UserSPUtil.getBoolean(this, UserSPUtil.IS_LOGIN_OUT)) {
            intent.setClass(this, LoginOutActivity::class.java)
        } else {
            intent.setClass(this, LoginActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * This screen opts out of the base class's config requirement and, below, of EventBus
     * registration.
     */
    override fun isConfigRequired(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return false
    }
}
