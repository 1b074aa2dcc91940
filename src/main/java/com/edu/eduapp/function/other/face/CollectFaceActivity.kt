/*
 * Runs a face-capture screen. A ScanView placed in cameraLayout sends preview frames to
 * onPreviewFrame, which mirrors front-camera frames, finds a face and checks that it sits inside
 * the faceView circle. It then saves the frame as a PNG and uploads it on one of two request
 * paths, chosen by whether a batch id extra is present. Either reply ends in a success or failure
 * dialog with a voice prompt. Two coroutine jobs on the activity's main scope drive timing: a
 * 60-second timeout that stops the camera and offers exit or retry, and a 5-second hint shown
 * while no face is found.
 */
package com.edu.eduapp.function.other.face

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.edu.eduapp.R
import com.edu.eduapp.databinding.ActivityCollectFaceBinding
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.OneStepHttpConstant
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AllAuthBody
import com.edu.eduapp.http.bean.AllAuthNewBody
import com.edu.eduapp.http.bean.AuthResult
import com.edu.eduapp.http.bean.FaceAuthBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.publicDialog
import com.edu.eduapp.tool.ThemeTool
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.face.ScanListener
import com.edu.eduapp.widget.face.ScanView
import com.edu.teacher.sf.camera.CameraXUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.Serializable
import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * 人脸采集页面
 */
class CollectFaceActivity : AppCompatActivity(), CoroutineScope by MainScope(), ScanListener {
    /**
     * Intent extra keys read from this activity's intent; authSuccess also reuses them as bundle
     * keys for AuthSuccessDialog.
     */
    companion object {
        const val TAG = "CollectFaceActivity"

        const val USER_NAME = "USER_NAME"

        const val USER_CARD = "USER_CARD"

        const val USER_TYPE = "USER_TYPE"

        const val USER_ID = "USER_ID"

        const val USER_KEY_ID = "USER_KEY_ID"

        const val USER_KSH = "USER_KSH"

        const val USER_TYPE_NAME = "USER_TYPE_NAME"

        const val USER_HEADER_URL = "USER_HEADER_URL"

        const val USER_BATCH_ID = "USER_BATCH_ID"
    }

    /**
     * Assigned in onCreate before any other member touches the views.
     */
    private lateinit var bind: ActivityCollectFaceBinding

    /**
     * Stays null until the post block in onCreate runs, so the safe calls in openCamera and
     * closeCamera do nothing before then; the post block calls openCamera itself once the view
     * exists.
     */
    var scanView: ScanView? = null//人脸采集自定义控件
    private val cameraId_back = 0//默认后置摄像头
    val cameraId_front = 1//前置摄像头
    /**
     * Decides whether onPreviewFrame mirrors a frame: frames are flipped only when this equals
     * cameraId_front.
     */
    var cameraId = cameraId_front//初始状态为前置摄像头
    /**
     * True means the next frame with a face inside the circle only plays the wait prompt and sets
     * this to false; false means the next such frame is uploaded. Upload replies and frame errors
     * set it back to true.
     */
    var startWait = true//默认提示开始
    /**
     * Null means no timeout is running; startFinishPage checks this so only one countdown exists
     * at a time.
     */
    private var job: Job? = null//收尾退出倒计时

    /**
     * Hint job, using the same null convention as job.
     */
    private var faceJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeTool.setTheme(this)

        ImmersionBar.with(this@CollectFaceActivity).transparentStatusBar().init();

        bind = ActivityCollectFaceBinding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.titleLeft.setOnClickListener { finish() }

        //页面提示
        bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")

        // getStringExtra returns null for a missing extra, and Kotlin string concatenation then
        // shows the text "null" in the title.
        bind.title.text =
            intent.getStringExtra(USER_NAME) + " " + intent.getStringExtra(USER_CARD)

        // The timeout starts at once, before the camera is opened in the deferred block below.
        startFinishPage()

        //用户头像圆的宽度
        bind.faceView.post {

            // Runs after faceView is laid out, so cirCleWidth has its real value; the camera
            // container takes the circle's width and wraps its height.
            val layoutParams = bind.cameraLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = (bind.faceView.cirCleWidth).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bind.cameraLayout.layoutParams = layoutParams
            //人脸识别控件
            scanView = ScanView(baseContext)
            scanView?.setFaceWidth((bind.faceView.cirCleWidth).toInt())
            val params = ViewGroup.LayoutParams(
                layoutParams.width,
                layoutParams.height
            )
            scanView?.layoutParams = params
            bind.cameraLayout.addView(scanView)
            //是否支持前置摄像头，如果不支持就使用后置摄像头
            cameraId = if (scanView!!.isSupportFrontCamera) {
                scanView?.setCameraFront(cameraId_front)
                cameraId_front
            } else {
                cameraId_back
            }
            // The camera opens before the listener is attached; the listener then routes frames
            // into onPreviewFrame.
            openCamera()
            scanView?.setScanListener(this)
        }
    }

    /**
     * 照片上传并鉴权
     */
    fun uploadPic(file: File) {


        // Legacy request: AllAuthBody is turned into JSON, encoded by oneStepEncode and sent as a
        // text/plain "data" part beside the image part "faceImg".
        var body = AllAuthBody()
        body.name = intent.getStringExtra(USER_NAME)
        body.idCardNumber = intent.getStringExtra(USER_CARD)
        body.id = intent.getStringExtra(USER_ID)

        // The device label is the model name followed by the serial in full-width parentheses.
        body.equipment = Build.MODEL + "（" + Build.SERIAL + "）"
        body.serviceCaller = "人脸识别工具"

        Log.e(TAG, "uploadPic")
        val values = HashMap<String, RequestBody>()
        values["data"] = toRequestBody(OneStepHttpConstant.oneStepEncode(Gson().toJson(body)))
        // The MIME type comes from the extension: only ".gif" or ".GIF" gives image/gif;
        // everything else, including the .png files onPreviewFrame writes, is sent as image/png.
        val requestFile: RequestBody =
            if (file.name.endsWith(".gif")||file.name.endsWith(".GIF")) {
                RequestBody.create(MediaType.parse("image/gif"), file)
            } else {
                RequestBody.create(MediaType.parse("image/png"), file)
            }
        val body1 = MultipartBody.Part.createFormData("faceImg", file.name, requestFile)

        HttpUtil.getService(120).check(values, body1)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<AuthResult>>() {
                override fun onSuccess(data: Result<AuthResult>) {
                    // Re-enabling startWait means that after a retry the next good frame plays the
                    // wait prompt again before anything is uploaded.
                    startWait = true//允许扫描
                    bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")
                    // Two levels decide success: the envelope status must be 1000 and then
                    // result.status must be 1. For example, 1000 with result.status 0 reports
                    // result.msg, and any other envelope status reports data.msg.
                    if (data.status == 1000) {
                        var result = data.result
                        if (result.status == 1) {
                            authResult(true)
                        } else {
                            authResult(false, result.msg)
                        }
                    } else {
                        authResult(false, data.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")
                    startWait = true//允许扫描
                    authResult(false, msg)
                }
            })
    }

    /**
     * 照片上传并鉴权(新)
     */
    fun uploadPicNew(file: File) {

        // New request: userId comes from shared preferences, and the remaining fields, including
        // the batch id, come from intent extras.
        var body = AllAuthNewBody()
        body.userId = UserSPUtil.getString(this@CollectFaceActivity, "userId")
        body.name = intent.getStringExtra(USER_NAME)
        body.identity = intent.getStringExtra(USER_TYPE)
        body.idNumber = intent.getStringExtra(USER_CARD)
        body.verifyBatchId = intent.getStringExtra(USER_BATCH_ID)

        body.verifyFacility = Build.MODEL + "（" + Build.SERIAL + "）"
        body.serviceCaller = "智慧校园APP"

        Log.e(TAG, "uploadPic")
        val values = HashMap<String, RequestBody>()
        values["data"] = toRequestBody(OneStepHttpConstant.oneStepEncode(Gson().toJson(body)))
        val requestFile: RequestBody =
            if (file.name.endsWith(".gif")||file.name.endsWith(".GIF")) {
                RequestBody.create(MediaType.parse("image/gif"), file)
            } else {
                RequestBody.create(MediaType.parse("image/png"), file)
            }
        // Same encoding as uploadPic, but the image part is named "liveFace" and the request goes
        // to faceAuth.
        val body1 = MultipartBody.Part.createFormData("liveFace", file.name, requestFile)

        FaceHttpUtil.getService(120).faceAuth(values, body1)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<FaceAuthBean>>() {
                override fun onSuccess(data: Result<FaceAuthBean>) {
                    startWait = true//允许扫描
                    bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")
                    if (data.status == 1000) {
                        var result = data.result
                        // Only an exact "SUCCESS" counts. Any other verifyResult is reported as
                        // low similarity, whatever the server's message says.
                        if (result.verifyResult == "SUCCESS") {
                            // The success path plays the sound and shows AuthDialog directly
                            // instead of going through authResult, so AuthSuccessDialog is not
                            // used here.
                            NoticeVoicePlayer.getInstance().start(R.raw.auth_success)

                            val authDialog = AuthDialog()
                            val bundle = Bundle()
                            // The cast requires FaceAuthBean to implement Serializable; the dialog
                            // reads the bean back under the key "result".
                            bundle.putSerializable("result", data.result as Serializable)
                            authDialog.arguments = bundle
                            authDialog.setDefine {
                                EventBus.getDefault().post(AuthEvent(0, "验证成功"))
                                authDialog.dismiss()
                                finish()
                            }
                            authDialog.show(supportFragmentManager, "success")
                            // Stops the timeout so it cannot close the camera and raise its dialog
                            // over the result.
                            cancelFinishJob()
                        } else {
                            authResult(false, "相似度过低")
                        }
                    } else {
                        authResult(false, data.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")
                    startWait = true//允许扫描
                    authResult(false, msg)
                }
            })
    }


    /**
     * 请求参数格式转型
     */
    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * 鉴权完成接口
     */
    fun authResult(success: Boolean, msg: String? = null) {
        // The dialog is shown first and the sound started after. Both branches cancel the timeout,
        // and it only restarts when a later frame has no face or the timeout dialog's retry is
        // used.
        if (success) {
            authSuccess()
            NoticeVoicePlayer.getInstance().start(R.raw.auth_success)
        } else {
            authFailed(msg)
            NoticeVoicePlayer.getInstance().start(R.raw.auth_failed)
        }
        cancelFinishJob()
    }

    /**
     * 鉴权成功弹窗
     */
    private fun authSuccess() {
        val authSuccessDialog = AuthSuccessDialog()
        val bundle = Bundle()
        // The dialog receives the same extras this activity was started with, under the same keys.
        bundle.putString(USER_NAME, intent.getStringExtra(USER_NAME))
        bundle.putString(USER_CARD, intent.getStringExtra(USER_CARD))
        bundle.putString(USER_TYPE, intent.getStringExtra(USER_TYPE))
        bundle.putString(USER_KSH, intent.getStringExtra(USER_KSH))
        bundle.putString(USER_KEY_ID, intent.getStringExtra(USER_KEY_ID))
        bundle.putString(USER_TYPE_NAME, intent.getStringExtra(USER_TYPE_NAME))
        bundle.putString(USER_HEADER_URL, intent.getStringExtra(USER_HEADER_URL))
        authSuccessDialog.arguments = bundle
        authSuccessDialog.setDefine {
            authSuccessDialog.dismiss()
            EventBus.getDefault().post(AuthEvent(0, "验证成功"))
            finish()
        }
        authSuccessDialog.show(supportFragmentManager, "success")
    }

    /**
     * 鉴权失败弹窗
     */
    private fun authFailed(msg: String?) {
        val authFailedDialog = AuthFailedDialog()
        val bundle = Bundle()
        bundle.putString("errorInfo", msg)
        authFailedDialog.arguments = bundle
        // Retry frees scanView and reopens the camera, which onPreviewFrame closed before
        // uploading.
        authFailedDialog.setDefine {
            scanView?.setFree()
            openCamera()
        }
        // Exiting here finishes without posting an AuthEvent, unlike the timeout's exit button,
        // which posts -10.
        authFailedDialog.setFinish {
            finish()
        }
        authFailedDialog.show(supportFragmentManager, "failed")
    }

    /**
     * 60秒倒计时
     */
    fun startFinishPage() {
        if (job == null) {
            Log.e("CollectFaceActivity", "FinishPage 开启倒计时")
            // Launched on the activity's MainScope, so after the delay the camera and dialog calls
            // run on the main thread.
            job = launch {
                delay(60000)
                closeCamera()
                supportFragmentManager.publicDialog(
                    "正对手机，更容易成功",
                    "操作超时",
                    "退出",
                    "再试一次",
                    {
                        EventBus.getDefault().post(AuthEvent(-10, "验证取消"))
                        finish()
                    },
                    {
                        // The retry must call cancelFinishJob before startFinishPage. The finished
                        // job is still stored in the field, and the null guard would otherwise
                        // skip starting a new countdown.
                        scanView?.setFree()
                        openCamera()
                        cancelFinishJob()
                        startFinishPage()
                    }
                )
            }
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelFinishJob() {
        job?.cancel()
        job = null
    }

    /**
     * Shows "请正对镜头" if no face has been found for 5 seconds. Called from the IO coroutine, but
     * launch here uses the activity's scope, so the tip is updated on the main thread.
     */
    fun startFaceJob() {
        if (faceJob == null) {
            faceJob = launch {
                delay(5000)
                bind.faceView.updateTipsInfo("请正对镜头")
            }
        }
    }


    /**
     * Suspends only to switch to Main for the tip reset; onPreviewFrame calls it from the IO
     * coroutine once a face is about to be uploaded.
     */
    suspend fun cancelFaceJob() {
        faceJob?.cancel()
        faceJob = null
        withContext(Dispatchers.Main) {
            bind.faceView.updateTipsInfo("面对摄像头，采集面部图像")
        }
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        closeCamera()
    }

    /**
     * Cancelling the MainScope also stops any onPreviewFrame coroutines still running, so they
     * cannot touch views after destruction.
     */
    override fun onDestroy() {
        scanView?.onDestroy()
        job?.cancel()
        faceJob?.cancel()
        cancel()
        super.onDestroy()
    }

    /**
     * 打开摄像头
     */
    fun openCamera() {
        // Scanning starts before the camera opens; closeCamera performs the two steps in reverse
        // order.
        scanView?.startScan()
        scanView?.openCamera()
    }

    /**
     * 关闭摄像头
     */
    fun closeCamera() {
        scanView?.closeCamera()
        scanView?.stopScan()
    }

    /**
     * 切换前后摄像头
     */
    private fun changeCamera() {
        // Closes the camera before switching ids and reopens it after, flipping cameraId between 0
        // and 1.
        closeCamera()
        if (cameraId == cameraId_back) {
            cameraId = cameraId_front
        } else {
            cameraId = cameraId_back
        }
        scanView?.setCameraFront(cameraId)
        openCamera()
    }

    /**
     * 预览帧回调，一次只处理一帧，处理完再重置
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {

        try {
            // Marks the view busy so frames are handled one at a time; every early return below
            // calls setFree so the next frame can be taken. The upload path instead closes the
            // camera, and a retry frees it.
            scanView?.setProcessing()
            // The try/catch only covers setProcessing and the launch call itself. Failures inside
            // the coroutine, including the !! checks below, go to this handler, which frees the
            // view and resets startWait.
            launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
                scanView?.setFree()
                startWait = true
            }) {
                val bitmap = CameraBitmap.getBitmap(data, camera!!, scanView!!.cameraId, scanView!!.width)
                if (null == bitmap) {
                    scanView?.setFree()
                    return@launch
                }
                var newBitmap = if (cameraId == cameraId_front) {
                    Log.e(TAG, "mScanView 镜像翻转图片")
                    toHorizontalMirror(bitmap)
                } else {
                    bitmap
                }
                // A null rect means no face. Both timers are started (each is a no-op if already
                // running) and the frame is dropped.
                val rect = FaceUtil.detectionFace(newBitmap)
                if (null == rect) {
                    startFaceJob()
                    startFinishPage()
                    scanView?.setFree()
                    return@launch
                }
                // A centred square with side equal to the bitmap width. For a 720×1280 bitmap: top
                // = (1280−720)/2 = 280 and bottom = 280+720 = 1000.
                val cutRect = RectF()
                cutRect.left = 0f
                cutRect.right = newBitmap.width.toFloat()
                cutRect.top = (newBitmap.height - newBitmap.width) / 2f
                cutRect.bottom = (newBitmap.height - newBitmap.width) / 2f + newBitmap.width
                // Runs on Main because it draws on faceView; a false result means the face lies
                // outside the circle.
                val isFaceBoundOk = withContext(Dispatchers.Main) { bind.faceView.canvasFace(rect, cutRect) }
                if (!isFaceBoundOk) {
                    //未拿到人脸
                    scanView?.setFree()
                    return@launch
                }
                // With startWait already false, this frame is the one uploaded, so the timeout and
                // hint are cancelled. Otherwise only the wait prompt plays, then after 500 ms the
                // flag drops and the view is freed.
                if (!startWait) {
                    Log.e(TAG, "FinishPage 检测到人脸取消倒计时")
                    cancelFinishJob()
                    cancelFaceJob()
                } else {
                    //识别中，请等待
                    NoticeVoicePlayer.getInstance().start(R.raw.please_wait)
                    delay(500)
                    startWait = false
                    scanView?.setFree()
                    return@launch
                }
                // Closing the camera here stops further frames while verification runs.
                withContext(Dispatchers.Main) {
                    //正在核验...
                    NoticeVoicePlayer.getInstance().start(R.raw.auth_loading)
                    bind.faceView.updateTipsInfo("核验中...")
                    closeCamera()
                }
                // The name joins the card number and the current time in milliseconds, so repeated
                // captures for one person do not overwrite each other.
                val fileName = "${intent.getStringExtra(USER_CARD)}-${System.currentTimeMillis()}.png"
                val file = CameraXUtil.saveFile(baseContext, fileName, newBitmap)
                if (null != file) {
                    withContext(Dispatchers.Main) {
                        // TextUtils.isEmpty treats a missing extra as empty, so a missing or empty
                        // batch id uses uploadPic and any other value uses uploadPicNew.
                        if (TextUtils.isEmpty(intent.getStringExtra(USER_BATCH_ID))) {
                            uploadPic(file)
                        } else {
                            uploadPicNew(file)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            scanView?.setFree()
            startWait = true
        }
    }

    override fun onOpenCameraError() {
    }

    /**
     * 图片镜像翻转
     */
    fun toHorizontalMirror(bmp: Bitmap): Bitmap {
        val w = bmp.width
        val h = bmp.height
        val matrix = Matrix()
        // A scale of −1 on x flips left and right; createBitmap applies the matrix and returns a
        // new bitmap of the same width and height.
        matrix.postScale(-1f, 1f) //水平镜像翻转
        return Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true)
    }

    /**
     * Every call resets the configuration to defaults, which sets font scale to 1.0, so the system
     * font-size setting does not enlarge this screen's text.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }
}
