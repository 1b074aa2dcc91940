/*
 * Hosts one web page in a WebView and serves the page's native requests: file picking, location,
 * QR scanning, audio recording, calendar events, ID-card photos and alerts. Setup waits until the
 * first onResume after the view is built, and teardown happens in onDestroy. Most requests ask for
 * runtime permissions, start another screen, and later answer the page through a
 * WVJBResponseCallback. Pending callbacks are kept in fields such as mUploadCallbackAboveL and
 * identityCallback until a result comes back through onActivityResult or a static result listener.
 * Navigation is kept in step with the rest of the app through EventBus: EventWebBtn is posted out
 * and EventUrl is received.
 */
package com.edu.eduapp.function.home.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.webview.Api
import com.edu.eduapp.base.webview.WVJBWebView.WVJBResponseCallback
import com.edu.eduapp.base.webview.WebViewApi
import com.edu.eduapp.databinding.FragmentWorkWebBinding
import com.edu.eduapp.dialog.SelectFileDialog
import com.edu.eduapp.dialog.ServiceLoading
import com.edu.eduapp.dialog.TipsTitleDialog
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.function.home.work.api.EventUrl
import com.edu.eduapp.function.home.work.api.EventWebBtn
import com.edu.eduapp.function.home.work.web.EDUWebChromeClient
import com.edu.eduapp.function.home.work.web.EDUWebViewClient
import com.edu.eduapp.function.home.work.web.ResultUtil
import com.edu.eduapp.function.other.UpLoadInfo
import com.edu.eduapp.function.other.WebViewNat
import com.edu.eduapp.function.other.webview.WebViewDownload
import com.edu.eduapp.function.other.webview.onDestroy
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.axf_pay.AxfManager
import com.edu.eduapp.third.record.RecordActivity
import com.edu.eduapp.utils.CalendarUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.video.VideoRecorderActivity
import com.edu.eduapp.widget.photopicker.SelectModel
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.xmpp.CoreStatusListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.wildma.idcardcamera.camera.IDCardCamera
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the chrome client's file listener, the web client's page listener, the file dialog's
 * selection listener and the Api that WebViewApi calls into, so every bridge callback lands in
 * this one object.
 */
class FragmentWeb : Fragment(), EDUWebChromeClient.FileListener, SelectFileDialog.SelectListener, EDUWebViewClient.WebViewClientListener, Api {

    /**
     * The page's pending file-input request. Every path that ends a selection answers it with
     * onReceiveValue and then sets it to null, so each request gets exactly one answer.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri?>>? = null
    private lateinit var bind: FragmentWorkWebBinding
    private var client: EDUWebChromeClient? = null
    private var webViewClient: EDUWebViewClient? = null
    /**
     * These three request codes let onActivityResult tell apart the system content picker (200),
     * the recorder screen (300) and the photo picker (500).
     */
    private val FILE_CHOOSER_RESULT_CODE = 200
    private val FILE_SYSTEM_SELECT = 300
    private val REQUEST_CODE_PICK_PHOTO = 500


    private var selectFileDialog: SelectFileDialog? = null
    private var url: String? = null
    /**
     * Tells onResume whether the view still needs wiring. onDestroyView resets it, so a recreated
     * view is set up again.
     */
    private var isInit = false
    private var api: WebViewApi? = null
    private var mLocationClient: AMapLocationClient? = null
    private var serviceLoading: ServiceLoading? = null


    companion object {
        const val URL = "url"
        /**
         * The url goes into the fragment arguments, so it survives recreation. onCreateView reads
         * it back into url.
         */
        fun newInstance(url: String): FragmentWeb {
            val args = Bundle()
            val fragment = FragmentWeb()
            args.putString(URL, url)
            fragment.arguments = args
            return fragment

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = FragmentWorkWebBinding.inflate(inflater, container, false)
        if (arguments != null) url = requireArguments().getString(URL)
        return bind.root
    }


    /**
     * Setup is put off until the fragment is first resumed. Each resume then posts EventWebBtn(0,
     * canGoBack) so listeners can show the right back-button state for this page.
     */
    override fun onResume() {
        super.onResume()
        if (!isInit) {
            isInit = true
            initView()
        }
        if (isInit) {
            EventBus.getDefault().post(EventWebBtn(0, bind.webView.canGoBack()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit = false
        try {
            bind.webView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the listeners on both clients, clears the bridge, stops any location request,
     * leaves EventBus and unregisters the payment manager. This releases everything initView
     * attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        client?.setFileListener(null)
        client = null
        webViewClient?.setWebViewClientListener(null)
        webViewClient = null
        api?.clear()
        api = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        EventBus.getDefault().unregister(this)
        axfManager?.unregisterAxf()
        axfManager = null
    }

    private fun initView() {
        // The isRegistered check stops a second registration when initView runs again on a
        // recreated view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        client = EDUWebChromeClient(bind.progressBar, bind.webView)

        client?.setFileListener(this)
        bind.webView.webChromeClient = client
        webViewClient = EDUWebViewClient(bind.webView, bind.progressBar)
        webViewClient?.setWebViewClientListener(this)
        bind.webView.webViewClient = webViewClient
        bind.webView.setDownloadListener(WebViewDownload(requireActivity(), childFragmentManager))
        // WebViewApi gets this fragment as its Api and as its lifecycle owner. The page's bridge
        // calls then come back to the overrides below.
        api = WebViewApi(context, bind.webView, this).also {
            it.setLife(this)
        }
        api?.settingWebView()
        api?.registerHandler(false)
        val manager = CoreManager(context, object : CoreStatusListener {
            override fun onCoreReady() {}
        })
        // The CoreManager is configured before it is handed to api, so the bridge never sees one
        // that is not ready.
        manager.initConfigIM()
        api?.setCoreManager(manager)
        //注册支付回调
        axfManager = AxfManager(requireActivity())
        axfManager?.registerAxf(bind.webView)
        Log.e("tag", "加载网页：$url")
        // The page is loaded only after the clients, download listener, bridge handlers and
        // payment bridge are in place. The first page can use all of them from the start.
        bind.webView.loadUrl(url)

    }

    /**
     * Clears the dialog's listener before dismissing it, so a late selection can't call back into
     * this fragment. The field is set to null in finally even if dismiss throws.
     */
    private fun dismissFileDialog() {
        try {
            if (null != selectFileDialog) {
                selectFileDialog?.setListener(null)
                selectFileDialog?.dismiss()
            }
        } catch (e: Exception) {
            Log.e("dismissFileDialog", "dismissFileDialog: " + e.message)
        } finally {
            selectFileDialog = null
        }
    }

    /**
     * The callback is stored before the permission request, so a denial can still answer it.
     * dismiss() sends null, and the page's file input is then finished instead of left waiting.
     */
    override fun selectFile(filePathCallback: ValueCallback<Array<Uri?>>) {
        this.mUploadCallbackAboveL = filePathCallback
        activity?.requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (it) {
                selectFileDialog = SelectFileDialog()
                selectFileDialog?.show(childFragmentManager, "selectFile")
                selectFileDialog?.setListener(this)
            } else {
                dismiss()
                R.string.edu_permission_not_allowed.showToast()
            }
        }

    }

    /**
     * Opens the recorder screen. Its result arrives under FILE_SYSTEM_SELECT with a file path in
     * the "path" extra.
     */
    override fun picture() {
        val intent2 = Intent(context, VideoRecorderActivity::class.java)
        intent2.putExtra("form", "webView")
        startActivityForResult(intent2, FILE_SYSTEM_SELECT)
    }

    /**
     * Asks for any openable content type. The answer is turned into Uris by ResultUtil under
     * FILE_CHOOSER_RESULT_CODE.
     */
    override fun file() {
        CombAppConfig.isSupportCheck = false
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        i.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Each file branch answers the pending callback at most once, clears it, and then
            // closes the selection dialog.
            FILE_CHOOSER_RESULT_CODE -> {
                mUploadCallbackAboveL?.let {
                    ResultUtil.onActivityResultAboveL(resultCode, data, it)
                    mUploadCallbackAboveL = null
                }
                dismissFileDialog()
            }
            FILE_SYSTEM_SELECT -> {
                mUploadCallbackAboveL?.let {
                    if (resultCode == Activity.RESULT_OK) {
                        // An empty or missing "path" is sent to the page as null (no file).
                        // Otherwise the page gets a one-element array holding a file Uri for that
                        // path.
                        val path = data!!.getStringExtra("path")
                        if (TextUtils.isEmpty(path)) {
                            it.onReceiveValue(null)
                        } else {
                            it.onReceiveValue(arrayOf(Uri.fromFile(File(path))))
                        }
                    } else {
                        it.onReceiveValue(null)
                    }
                    mUploadCallbackAboveL = null
                }
                dismissFileDialog()
            }
            // Used only by startAlbum for the ID-card flow. The first selected path is uploaded. A
            // missing "select_result" list shows a toast and stops.
            REQUEST_CODE_PICK_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {//获取单选返回的数据
                    if (data != null) {
                        val result = data.getStringArrayListExtra("select_result")
                                ?: run {
                                    R.string.data_exception.showToast()
                                    return
                                }
                        val fileName = result[0]
                        uploadPicture(fileName)

                    } else {
                        R.string.c_photo_album_failed.showToast()
                    }
                }
            }
        }


    }

    /**
     * Called when the selection dialog closes or permission is refused. Sending null finishes the
     * page's request with no files.
     */
    override fun dismiss() {
        if (null != mUploadCallbackAboveL) {
            mUploadCallbackAboveL?.onReceiveValue(null)
            mUploadCallbackAboveL = null
        }
    }

    /**
     * Runs on every navigation. The isResumed check stops a fragment that is not visible from
     * changing the shared back-button state.
     */
    override fun onPageStarted() {
        //页面开始加载
        if (isResumed) EventBus.getDefault().post(EventWebBtn(0, bind.webView.canGoBack()))
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Injection runs again after every page finishes, so each newly loaded document gets the
        // payment hooks.
        axfManager?.inject()
        if (isResumed) EventBus.getDefault().post(EventWebBtn(0, bind.webView.canGoBack()))
    }

    /**
     * Hands the url to any app that can view it, for example a tel: or market: link that the web
     * view passes on.
     */
    override fun intentUrl(url: String) {
        CombAppConfig.isSupportCheck = false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun changeTitle(title: String?) {
    }

    /**
     * If location permission is refused, the page gets status 4 with the no-permission message and
     * no position.
     */
    override fun getLocation(callback: WVJBResponseCallback?) {
        activity?.requestPermission(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (it) locationStart(callback) else {
                callback?.callback(WebViewApi.resultModel(getString(R.string.no_location_permission), 4, null))
            }
        }

    }

    /**
     * Any earlier client is stopped and destroyed first, so only one location request is ever
     * active. With one-shot mode and latest-fix mode, the listener fires once with a recent
     * position.
     */
    private fun locationStart(callback: WVJBResponseCallback?) {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(requireContext().applicationContext)
        //初始化client
        //设置定位参数
        val option: AMapLocationClientOption = AMapLocationClientOption()
        option.isOnceLocation = true
        option.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(option)
        // 设置定位监听
        mLocationClient?.setLocationListener { location ->
            // location为定位结果，类型为AMapLocation
            if (null != location && location.errorCode == 0) {
                // The page receives LONGITUDE and LATITUDE at the top level, and the address
                // details in a nested locationData object.
                val data = JsonObject()
                data.addProperty("LONGITUDE", location.longitude) // 经度
                data.addProperty("LATITUDE", location.latitude) //纬度
                val locationData = JsonObject()
                locationData.addProperty("country", location.country) //国家信息
                locationData.addProperty("province", location.province) //省信息
                locationData.addProperty("city", location.city) //城市信息
                locationData.addProperty("district", location.district) //城区信息
                locationData.addProperty("street", location.street) //街道信息
                locationData.addProperty("number", location.streetNum) //街道门牌号信息
                locationData.addProperty("formattedAddress", location.address) //地址全称
                locationData.addProperty("citycode", location.cityCode) //城市编码
                locationData.addProperty("adcode", location.adCode) //地区编码
                locationData.addProperty("POIName", location.poiName) //POI信息
                locationData.addProperty("AOIName", location.aoiName) //AOI信息
                data.add("locationData", locationData)
                callback?.callback(WebViewApi.resultModel(getString(R.string.edu_location_success), 0, data))
            } else {
                callback?.callback(WebViewApi.resultModel("请检查是否打开GPS定位功能", 4, null))
            }
            //停止定位
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient = null
        }
        mLocationClient?.startLocation()

    }

    /**
     * The scanner returns through a static listener, not through onActivityResult. "useType" 1 and
     * the page's own config string are passed through unchanged.
     */
    override fun scanQR(callback: WVJBResponseCallback?, data: String?) {
        val intent = Intent(context, ScanQRActivity::class.java)
        intent.putExtra("useType", 1)
        intent.putExtra("config", data)
        startActivity(intent)
        ScanQRActivity.setResultListener(object : ScanQRActivity.ResultListener {
            override fun result(s: String?) {
                try {
                    // Moves the answer onto the main thread before calling back into the web view.
                    MainScope().launch {
                        try {
                            // A JSON object result goes to the page inside resultModel. Text that
                            // is not an object fails to parse or fails the cast. For example,
                            // "abc" parses to a primitive, the cast throws, and the page gets
                            // {"status":0,"msg":"","result":"abc"}.
                            val parse = JsonParser().parse(s)
                            val json = parse as JsonObject
                            callback?.callback(WebViewApi.resultModel("", 0, json))
                        } catch (e: Exception) {
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("status", 0)
                            jsonObject.addProperty("msg", "")
                            jsonObject.addProperty("result", s)
                            callback?.callback(jsonObject)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    override fun soundRecording(callback: WVJBResponseCallback?, data: String?) {
        activity?.requestPermission(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
            if (it) {
                // Data that is null or not an object gives a null jsonElement, so the default of
                // 180 is kept. {"duration":60} sets maxTime to 60.
                val jsonElement = try {
                    parser.parse(data) as JsonObject
                } catch (e: Exception) {
                    null
                }
                val duration = jsonElement?.get("duration")
                var maxTime = 180
                if (null != duration) maxTime = duration.asInt
                val intent = Intent(context, RecordActivity::class.java)
                intent.putExtra("maxTime", maxTime)
                startActivity(intent)
                // The recorder sends back a url and a long date. They reach the page as a status-0
                // object, on the main thread.
                RecordActivity.setResultListener(object : RecordActivity.ResultListener {
                    override fun result(url: String?, date: Long) {
                        MainScope().launch {
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("url", url)
                            jsonObject.addProperty("date", date)
                            callback?.callback(WebViewApi.resultModel("", 0, jsonObject))
                        }


                    }
                })

            } else {
                R.string.edu_permission_not_allowed.showToast()
            }
        }


    }

    override fun addCalendar(callback: WVJBResponseCallback?, data: String?) {
        activity?.requestPermission(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            if (it) {
                try {
                    // All six keys must be present and convertible. A missing key throws, and the
                    // catch answers status 1 with the failure message.
                    val jsonElement = parser.parse(data) as JsonObject
                    val title = jsonElement["scheduleName"].asString
                    val startDate = jsonElement["startDate"].asLong
                    val endDate = jsonElement["endDate"].asLong
                    val address = jsonElement["address"].asString
                    val remindDate = jsonElement["remindDate"].asLong
                    val describe = jsonElement["describe"].asString
                    // Both dates must have exactly 13 digits. A 10-digit value is answered with
                    // the format message and status 0, and no event is added. Otherwise
                    // CalendarUtil's boolean chooses between the success answer (status 0) and the
                    // failure answer (status 1).
                    if (startDate.toString().length != 13 || endDate.toString().length != 13) callback?.callback(WebViewApi.resultModel("日期格式不是13位时间戳", 0, null)) else if (CalendarUtil.addEvent(context, title, describe, address, startDate, endDate, remindDate)) callback?.callback(WebViewApi.resultModel("添加日历提醒成功", 0, null)) else callback?.callback(WebViewApi.resultModel("添加日历提醒失败", 1, null))
                } catch (e: Exception) {
                    callback?.callback(WebViewApi.resultModel("添加日历提醒失败", 1, null))
                }

            } else {
                // After a refusal the page gets status 1, and the user also sees a toast.
                R.string.edu_permission_not_allowed.showToast()
                callback?.callback(WebViewApi.resultModel("权限被拒绝", 1, null))
            }
        }
    }

    override fun useCamera(callback: WVJBResponseCallback?, data: String?) {
        try {
            LogUtil.e("fragmentWeb", data)
            // The raw request string is kept in idCard and later passed unchanged to uploadInfo
            // together with identityUrl.
            idCard = data
            val jsonElement = parser.parse(data) as JsonObject
            identityUrl = jsonElement["url"].asString
            val allowChoose = jsonElement["allowChoose"].asBoolean
            // An empty "url" is rejected before identityCallback is stored, so no later upload can
            // answer this request.
            if (TextUtils.isEmpty(identityUrl)) {
                callback?.callback(WebViewApi.resultModel("调用失败，参数url不能为空！", 4, null))
                return
            }
            identityCallback = callback
            val type = jsonElement["type"].asString
            // Type "1" opens the album directly. "2" and "3" open the card camera for the front or
            // the back, and its listener falls back to the album. Any other type clears the
            // callback and answers status 4.
            when (type) {
                "1" -> {
                    startAlbum()
                }
                "2" -> {
                    IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT, allowChoose)
                    IDCardCamera.setListener { startAlbum() }
                }
                "3" -> {
                    IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK, allowChoose)
                    IDCardCamera.setListener { startAlbum() }
                }
                else -> {
                    identityCallback = null
                    callback?.callback(WebViewApi.resultModel("调用失败，type类型不存在", 4, null))
                }
            }
        } catch (e: Exception) {
            identityCallback = null
            callback?.callback(WebViewApi.resultModel("调用失败！", 4, null))
        }
    }

    /**
     * Shows a tips dialog. The page's title, message and button label go into the dialog's
     * "title", "text" and "define" arguments.
     */
    override fun alert(message: String?, title: String?, btnName: String?) {
        val dialog = TipsTitleDialog()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("text", message)
        bundle.putString("define", btnName)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "alert")
    }

    /**
     * These Api methods do nothing in this fragment. authUser's callback is never called.
     */
    override fun authUser(callback: WVJBResponseCallback?, name: String?, idCard: String?, batchId: String?) {}

    override fun setTitleBar(show: Boolean) {}

    override fun setScreen(type: Int, brightnessValue: Int) {}

    override fun showLoading(isShow: Boolean) {}

    override fun setWebNav(webNav: WebViewNat?) {}

    override fun checkApp() {}

    /**
     * identityUrl and idCard are shared by useCamera and uploadPicture. identityCallback stays set
     * until the upload answers the page.
     */
    private var identityUrl: String? = null
    private var idCard: String? = null
    private var identityCallback: WVJBResponseCallback? = null

    private var axfManager: AxfManager? = null


    /**
     * Runs on the main thread. Only the resumed fragment reacts: status 0 reloads, status 1 goes
     * back if history allows, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUrl(event: EventUrl) {
        if (!isResumed) return
        when (event.status) {
            0 -> bind.webView.reload()
            1 -> {
                if (bind.webView.canGoBack()) {
                    bind.webView.goBack() // goBack()表示返回WebView的上一页面
                }
            }
        }
    }


    /**
     * Single-select picker with the camera shown, GIFs off, original-size off and nothing
     * pre-selected. The chosen path comes back under REQUEST_CODE_PICK_PHOTO.
     */
    fun startAlbum() {
        activity?.requestPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (it) {
                val imagePaths = ArrayList<String>()
                val photoPickerIntent = PhotoPickerIntent(context)
                photoPickerIntent.setSelectModel(SelectModel.SINGLE)
                photoPickerIntent.putExtra("supportGif", false)
                photoPickerIntent.putExtra("show_original", false)
                photoPickerIntent.setShowCarema(true) // 是否显示拍照
                photoPickerIntent.setSelectedPaths(imagePaths) // 已选中的照片地址
                startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO)
            } else {
                ToastUtil.show("需要读取手机存储的权限")
            }
        }

    }


    /**
     * Uploads the chosen image to identityUrl. The listener shows or hides the loading dialog and
     * then answers identityCallback.
     */
    private fun uploadPicture(fileName: String) {
        val upLoadInfo = UpLoadInfo()
        upLoadInfo.setLoadListener(object : UpLoadInfo.LoadListener {
            override fun result(status: Int, msg: String, content: Result<*>?) {
                // With no content, the page gets status -4 and the upload message. Otherwise the
                // Result is serialised with Gson, parsed back into a tree and sent as "result"
                // with status 0.
                if (content == null) identityCallback?.callback(WebViewApi.resultModel(msg, -4, null)) else {
                    try {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("status", 0)
                        jsonObject.addProperty("msg", msg)
                        jsonObject.add("result", parser.parse(Gson().toJson(content)))
                        identityCallback?.callback(jsonObject)
                    } catch (e: Exception) {
                        identityCallback?.callback(WebViewApi.resultModel(e.message, -4, null))
                        return
                    }
                }
                identityCallback = null
            }

            override fun showDialog(show: Boolean) {
                if (show) showPromptDialog() else dismissPromptDialog()
            }
        })
        upLoadInfo.uploadInfo(File(fileName), identityUrl, idCard)
    }



    /**
     * A new ServiceLoading is created on every show. Errors from showing it are logged and
     * otherwise ignored.
     */
    fun showPromptDialog() {
        try {
            serviceLoading = ServiceLoading()
            serviceLoading?.show(childFragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            Log.d("TAG", "showPromptDialog: " + e.message)
        }
    }

    fun dismissPromptDialog() {
        try {
            serviceLoading?.dismiss()
        } catch (e: Exception) {
            Log.d("TAG", "showPromptDialog: " + e.message)
        }
    }

    /**
     * Shared by the JSON-reading bridge methods. It is a property initializer, so it is ready
     * before any of those methods can run.
     */
    private val parser = JsonParser()

}
