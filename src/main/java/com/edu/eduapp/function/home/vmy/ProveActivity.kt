/*
 * Shows an electronic certificate screen for the signed-in user. initView fills name, sex, account
 * and organisation labels from stored preferences chosen by identity type, then getUserInfo
 * requests certificate data and setShowList renders the photo, tips, personal info rows, barcode
 * and QR code. A countdown built from codeFreshTime calls getUserInfo(true), whose refresh path
 * only regenerates the visible codes and restarts the countdown, so the codes renew in a loop. A
 * background thread and a handler update a clock label every second until onDestroy. Brightness is
 * forced to full after the first full load; the previous value is kept in screen and restored on
 * pause.
 */
package com.edu.eduapp.function.home.vmy

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityProveBinding
import com.edu.eduapp.function.ScreenUtil
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.DDCBean
import com.edu.eduapp.http.bean.DDCBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.TimeUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.gyf.immersionbar.ImmersionBar
import com.wildma.idcardcamera.utils.CommonUtils
import me.devilsen.czxing.code.BarcodeWriter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子证明
 */
class ProveActivity : ViewActivity<ActivityProveBinding>() {

    /**
     * Last generated barcode image, reused by bigOneCode to show it enlarged.
     */
    private var barBitmap: Bitmap? = null
    /**
     * Last generated QR image, reused by bigTwoCode to show it enlarged.
     */
    private var qrCode: Bitmap? = null
    /**
     * At most one countdown runs at a time, because refreshTime and the manual refresh cancel the
     * old one before another starts.
     */
    private var timer: CountDownTimer? = null
    /**
     * Latest server response, read later by the photo click handler and by upDate.
     */
    private var userDdcBean: DDCBean? = null
    /**
     * -1000 means no brightness has been saved yet, so onResume and onPause leave brightness alone
     * until setShowList has run a full load.
     */
    private var screen = -1000
    /**
     * Cached in initView and read again by setShowList to decide where the sex text comes from.
     */
    private var identity = ""

    override fun onCreateViewBefore() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun setLayout() {
        setBind(ActivityProveBinding.inflate(layoutInflater))
    }

    override fun onResume() {
        super.onResume()
        // Before the first successful load there is nothing to restore, so the brightness is not
        // touched.
        if (screen == -1000) return

        screen = ScreenUtil.getScreenBrightness(this)
        ScreenUtil.setLight(this, 255f)
    }

    override fun onPause() {
        super.onPause()
        if (screen == -1000) return

        // Puts back the brightness saved when the screen was last brightened.
        ScreenUtil.setLight(this, screen)
    }

    override fun isRegisterEventBus(): Boolean {
        // Registration is needed so that upDate receives ProveActivityEvent.
        return true
    }

    override fun initView() {
        getBind().titleLayout.title.text = intent.getStringExtra("title")
        getBind().titleLayout.imgBack.setOnClickListener { finish() }
        getBind().userName.text = UserSPUtil.getString(context, "userName")
        identity = UserSPUtil.getString(context, "identity")
        // For graduate students the sex label is filled from the server's sex text in setShowList
        // instead of the stored numeric code.
        if ("GRADUATE_STUDENT" != identity) {
            val sex = UserSPUtil.getInt(context, "xbm")
            when (sex) {
                1 -> getBind().userXb.setText(R.string.edu_boy)
                2 -> getBind().userXb.setText(R.string.edu_girl)
                else -> getBind().userXb.setText(R.string.unknown)
            }
        }
        // Identity decides which stored keys fill the account and organisation rows. Any other
        // identity value keeps the layout's defaults. For NEW_STUDENT the organisation text is
        // filled later from majorName.
        when (identity) {
            "TEACHER", "SYSTEM" -> {
                getBind().accountTitle.text = "工号："
                getBind().accountId.text = UserSPUtil.getString(context, "keyId")
                getBind().organizationTitle.text = "部门："
                getBind().organization.text = UserSPUtil.getString(context, "dwmc")
            }

            "STUDENT", "GRADUATE_STUDENT" -> {
                getBind().accountTitle.text = "学号："
                getBind().accountId.text = UserSPUtil.getString(context, "keyId")
                getBind().organizationTitle.text = "班级："
                getBind().organization.text = UserSPUtil.getString(context, "bjmc")
            }

            "NEW_STUDENT" -> {
                getBind().accountTitle.text = "考生号："
                getBind().accountId.text = UserSPUtil.getString(context, "ksh")
                getBind().organizationTitle.text = "专业："
            }

            "OTHER" -> {
                getBind().accountTitle.text = "账号："
                getBind().accountId.text = UserSPUtil.getString(context, "keyId")
                // Accounts of type OTHER have no organisation row.
                getBind().orgLayout.visibility = View.GONE
            }
        }
        // The loading view stays up until the first request succeeds, and retry repeats the full,
        // non-refresh request.
        getBind().loading.loading()
        getBind().loading.setRetry {
            getUserInfo()
        }
        getUserInfo()
        // A Thread can only be started once, so this must run only once per activity instance.
        timeThread.start()
    }

    /**
     * Example: time = 30 gives a 30 500 ms timer. The first tick comes at about 30 500 ms and
     * shows 30. Without the extra 500 ms it would start at 29.
     */
    private fun refreshTime(time: Int) {
        getBind().refreshTime.text = time.toString() + "s后刷新"
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(time * 1000L + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getBind().refreshTime.text =
                    (millisUntilFinished / 1000).toInt().toString() + "s后刷新"
            }

            override fun onFinish() {
                showPromptDialog()
                // The refresh request, on success, calls refreshTime again through setShowList,
                // which keeps the renewal cycle going.
                getUserInfo(true)
            }

        }.apply {
            start()
        }

    }

    /**
     * Builds one info row. dataList keeps one ShowEyesBean per infoName, so a row's revealed or
     * masked state survives when the rows are rebuilt. Rows with the same name share one bean.
     */
    private fun setView(infoName: String, content: String, showEyes: Boolean): View {
        var showInfoBean: ShowEyesBean = ShowEyesBean().apply {
            this.infoName = infoName
        }
        var isHave = false
        for (item in dataList) {
            if (item.infoName == infoName) {
                isHave = true
                showInfoBean = item
                break
            }
        }
        if (!isHave) dataList.add(showInfoBean)
        val view = LayoutInflater.from(context).inflate(R.layout.activity_prove_info, null)
        val infoNameTv = view.findViewById<TextView>(R.id.infoName)
        infoNameTv.text = infoName
        val contentTv = view.findViewById<TextView>(R.id.infoContent)
        contentTv.text = content
        // Empty content gets no eye icon state and no click toggle.
        if (TextUtils.isEmpty(content)) return view
        if (showEyes) {
            val status = view.findViewById<ImageView>(R.id.infoStatus)
            status.visibility = View.VISIBLE
            // Starts in the state stored in the bean, which is masked for a name seen for the
            // first time.
            if (showInfoBean.isShow) {
                status.setImageResource(R.drawable.edu_sfzh_mingwen)
                contentTv.text = content
            } else {
                status.setImageResource(R.drawable.edu_sfzh)
                contentTv.text = "********"
            }
            // Each tap flips between the plain text and eight asterisks and stores the new state
            // in the shared bean.
            view.setOnClickListener {
                if (!showInfoBean.isShow) {
                    contentTv.text = content
                    status.setImageResource(R.drawable.edu_sfzh_mingwen)
                    showInfoBean.isShow = true
                } else {
                    contentTv.text = "********"
                    status.setImageResource(R.drawable.edu_sfzh)
                    showInfoBean.isShow = false
                }
            }
        } else {
            view.findViewById<ImageView>(R.id.infoStatus).visibility = View.GONE
        }
        return view
    }

    private fun createQr(str: String) {
        try {
            // The QR code uses the full screen width as its size. Generation runs in a posted
            // block and stores the bitmap for bigTwoCode.
            getBind().qrCode.post {
                val writer = BarcodeWriter()
                qrCode =
                    writer.write(str, ScreenUtil.getScreenWidth(context), Color.BLACK.toInt())
                getBind().qrCode.setImageBitmap(qrCode)
            }
        } catch (e: Throwable) {
            showToast(R.string.edu_voice_support_no)
        }
    }

    private fun createOneQr(str: String) {
        try {
            // Posting waits for layout, so barCode has a real width and height to size the
            // barcode.
            getBind().barCode.post {
                val writer = BarcodeWriter()
                barBitmap = writer.writeBarCode(
                    str, getBind().barCode.width, getBind().barCode.height
                )
                getBind().barCode.setImageBitmap(barBitmap)
            }
        } catch (e: Throwable) {
            showToast(R.string.edu_voice_support_no)
        }
    }

    /**
     * Cleared in onDestroy to end the loop in timeThread.
     */
    private var timeStatus = true

    /**
     * Sends a message about once per second. The handler ignores the message content and just
     * refreshes the clock.
     */
    private val timeThread = Thread {
        while (timeStatus) {
            timeHandler.sendEmptyMessage(1);
            Thread.sleep(1000)
        }
    }

    /**
     * Created while the activity is being built on the main thread, so it runs on the main looper
     * and may touch views. Returning true marks the message as handled.
     */
    private val timeHandler = Handler {
        getBind().timeTv.text = TimeUtil.getTime()
        true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued clock messages, stops the loop and cancels the countdown, so that no
        // callback updates views or fires a request after destruction.
        timeHandler.removeCallbacksAndMessages(null)
        timeStatus = false
        timer?.cancel()
        timer = null
    }

    /**
     * State store for setView. It persists across reloads while the activity lives.
     */
    private var dataList: MutableList<ShowEyesBean> = ArrayList()

    /**
     * setView reads and writes only infoName and isShow.
     */
    inner class ShowEyesBean {
        var infoName: String? = null
        var isShow = false
        var showEyes = false
        var content: String? = null
    }

    /**
     * Opens a full-screen dialog with the code text and the enlarged barcode. Tapping anywhere
     * closes it. If there is no bitmap or no text yet, a toast is shown instead.
     */
    private fun bigOneCode(str: String?, bitmap: Bitmap?) {
        if (bitmap == null || TextUtils.isEmpty(str)) {
            com.edu.eduapp.koltin.extend.showToast("数据异常")
            return
        }
        val dialog = Dialog(this, R.style.base_dialog)
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ScreenUtil.getScreenWidth(context),
            ScreenUtil.getScreenHeight(context)
        )
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_prove_one_code, null)
        view.layoutParams = params
        view.findViewById<TextView>(R.id.codeText).apply { text = str }
        view.findViewById<ImageView>(R.id.codeImg).apply {
            setImageBitmap(bitmap)
        }
        dialog.setContentView(view, params)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        view.setOnClickListener {
            dialog.cancel()
        }
    }

    private fun bigTwoCode(bitmap: Bitmap?) {
        // Does nothing until a QR bitmap has been generated.
        if (bitmap == null) return
        val dialog = Dialog(this, R.style.base_dialog)
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ScreenUtil.getScreenWidth(context),
            ScreenUtil.getScreenHeight(context)
        )
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_prove_two_code, null)
        view.layoutParams = params
        view.findViewById<ImageView>(R.id.codeImg).apply {
            setImageBitmap(bitmap)
        }
        dialog.setContentView(view, params)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        view.setOnClickListener {
            dialog.cancel()
        }
    }
    /**
     * Last dcCode, shown as text under the enlarged barcode.
     */
    private var codeInfo = ""
    fun onClick(view: View) {
        when (view.id) {
            R.id.qrCode -> bigTwoCode(qrCode)
            // isFastClick filters rapid taps. The countdown is cancelled first so that its
            // onFinish cannot start a second request alongside the manual one.
            R.id.refreshCode -> if (!CommonUtils.isFastClick()) {
                TalkingTools.onEventCount("我的-电子证件-刷新二维码")
                timer?.cancel()
                timer = null
                showPromptDialog()
                getUserInfo(true)
            }

            R.id.barCode, R.id.lookBarCode -> bigOneCode(codeInfo, barBitmap)
        }
    }

    /**
     * Sends the stored identity with mode ONLINE. Only status 1000 counts as success. Any other
     * status goes to onFail with the server message, so both paths close the prompt dialog.
     * autoDispose ties the subscription to this activity's lifecycle.
     */
    fun getUserInfo(refresh: Boolean = false) {
        val body = DDCBody()
        body.identity = UserSPUtil.getString(context, "identity")
        body.mode = "ONLINE"
        HttpHelper.getInstance()
            .getDCCode(LanguageUtil.getLanguage(context), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<DDCBean>>() {
                override fun onSuccess(result: Result<DDCBean>) {
                    if (result.status == 1000) {
                        getBind().loading.loadingFinish()
                        dismissPromptDialog()
                        setShowList(result.result as DDCBean, refresh)
                    } else {
                        onFail(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    showToast(msg)
                    getBind().loading.loadingFail(msg)
                    dismissPromptDialog()
                }
            })
    }

    /**
     * refresh = false does the full render. refresh = true only rebuilds codes.
     */
    private fun setShowList(ddcBean: DDCBean, refresh: Boolean = false) {
        codeInfo = ddcBean.dcCode
        userDdcBean = ddcBean

        if ("GRADUATE_STUDENT" == identity) {
            getBind().userXb.text = ddcBean.sex
        }

        // Which codes are rebuilt depends on the visibility set by the last full load. Example:
        // barcodeDisplay = 1 and qrcodeDisplay = 0 at load means a refresh rebuilds only the
        // barcode. Photo, tips, info rows and brightness are skipped.
        if (refresh) {
            if (getBind().barCodeLayout.isVisible) createOneQr(ddcBean.dcCode)
            if (getBind().qrCode.isVisible) createQr(ddcBean.dcCode)
            if (getBind().barCodeLayout.isVisible || getBind().qrCode.isVisible) {
                // codeFreshTime arrives as text and must be a whole number of seconds for toInt to
                // succeed.
                if (!TextUtils.isEmpty(userDdcBean!!.dcConfig.codeFreshTime)) refreshTime(
                    userDdcBean!!.dcConfig.codeFreshTime.toInt()
                )
            }

            return
        }

        if ("NEW_STUDENT" == UserSPUtil.getString(context, "identity")) {
            getBind().organization.text = ddcBean.majorName
        }

        // With picUploadType 2 the server image is always loaded and the upload prompt stays
        // hidden. Otherwise the prompt appears only when imgUrl is empty.
        userDdcBean?.let { dcBean ->
            dcBean.dcConfig?.let { config ->
                if (config.picUploadType == 2) {
                    GlideUtil.loadNormalPic(
                        getBind().headPortrait,
                        ddcBean.imgUrl,
                        R.drawable.edu_prove_header_default,
                        R.drawable.edu_prove_header_default
                    )
                    getBind().uploadView.visibility = View.GONE
                } else if (TextUtils.isEmpty(ddcBean.imgUrl)) {
                    getBind().uploadView.visibility = View.VISIBLE
                } else {
                    getBind().uploadView.visibility = View.GONE
                    GlideUtil.loadNormalPic(
                        getBind().headPortrait,
                        ddcBean.imgUrl,
                        R.drawable.edu_prove_header_default,
                        R.drawable.edu_prove_header_default
                    )
                }
                //查看头像
                getBind().lookPhoto.setOnClickListener {
                    // Reads userDdcBean at click time, so it passes the URL as changed by upDate.
                    val intent = Intent(
                        this, LookPTActivity::class.java
                    )
                    intent.putExtra("url", userDdcBean?.imgUrl)
                    intent.putExtra("picUploadType", userDdcBean?.dcConfig?.picUploadType)
                    intent.putExtra("pic_size", userDdcBean?.dcConfig?.picSize)
                    intent.putExtra("formatTip", userDdcBean?.dcConfig?.picFileType)
                    intent.putExtra("text_tip", userDdcBean?.dcConfig?.picUploadTips)
                    startActivity(intent)
                }
                val status = UserSPUtil.getString(context, "status")
                getBind().userStatus.text = status
                // The tip block is hidden only when both title and content are empty.
                if (TextUtils.isEmpty(config.tipsTitle) && TextUtils.isEmpty(config.tipsContent)) {
                    getBind().tipLayout.visibility = View.GONE
                } else {
                    getBind().tipLayout.visibility = View.VISIBLE
                    getBind().useInfo.text = config.tipsTitle
                    getBind().useContent.text = config.tipsContent
                }
                // A display flag of 1 shows the code and generates it. Any other value hides it.
                if (config.barcodeDisplay == 1) {
                    getBind().barCodeLayout.visibility = View.VISIBLE
                    createOneQr(ddcBean.dcCode)
                } else {
                    getBind().barCodeLayout.visibility = View.GONE
                }
                if (config.qrcodeDisplay == 1) {
                    getBind().qrCode.visibility = View.VISIBLE
                    createQr(ddcBean.dcCode)
                } else {
                    getBind().qrCode.visibility = View.GONE
                }
                // The refresh button and countdown appear only if at least one code is shown.
                if (getBind().barCodeLayout.isGone && getBind().qrCode.isGone) {
                    getBind().refreshCode.visibility = View.GONE
                } else {
                    getBind().refreshCode.visibility = View.VISIBLE
                    //设置刷新时间
                    if (!TextUtils.isEmpty(config.codeFreshTime))
                        refreshTime(config.codeFreshTime.toInt())
                }
            }
        }


        // A null list leaves the rows untouched. An empty list hides the container. Otherwise the
        // rows are rebuilt, and controllDisplay 1 gives a row the eye toggle.
        ddcBean.personalInfo?.let { list ->
            getBind().userInfo.removeAllViews()
            if (list.isEmpty()) {
                getBind().userInfo.visibility = View.GONE
            } else {
                getBind().userInfo.visibility = View.VISIBLE
                list.forEach {
                    getBind().userInfo.addView(
                        setView(
                            it.displayName,
                            it.value,
                            if (it.controllDisplay == 1) true else false
                        )
                    )
                }
            }
        }

        // Saves the current brightness and then sets it to full. From here on, onResume and
        // onPause manage brightness.
        screen = ScreenUtil.getScreenBrightness(this)
        ScreenUtil.setLight(this, 255f)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDate(event: ProveActivityEvent) {
        // Appending the current time makes the URL differ from the previous one, so an image
        // cached under the old URL is not reused.
        userDdcBean?.imgUrl = "${event.url}?${System.currentTimeMillis()}"
        GlideUtil.loadNormalPic(
            getBind().headPortrait,
            userDdcBean?.imgUrl,
            R.drawable.edu_prove_header_default,
            R.drawable.edu_prove_header_default
        )
    }

    private val runnable: Runnable = Runnable { }

}
