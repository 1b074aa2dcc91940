/*
 * Captures the front of an ID card from a live camera preview, uploads it for recognition, and
 * checks the recognized name and ID number against those passed in the launching intent. Preview
 * frames arrive through onPreviewFrame and are kept in fields. takePhone turns the latest frame
 * into an image, closes the camera, saves the image as a JPEG and hands it to UploadPicture, which
 * reports back through the listener callbacks in this class. On a match, a confirmation dialog
 * leads to CollectFaceActivity; on a mismatch or failure, the camera is reopened for another try.
 * The final outcome goes to the static ResultListener, with -2 for cancellation and 0 when an
 * earlier verification had already passed.
 */
package com.edu.eduapp.function.other.face

import android.Manifest
import android.content.Intent
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.View
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTakePhoneBinding
import com.edu.eduapp.http.bean.IDCardBean
import com.edu.eduapp.http.bean.NewIDCardBean
import com.edu.eduapp.koltin.extend.showErrorTips
import com.edu.eduapp.utils.picture.UploadPicture
import com.edu.eduapp.widget.face.ScanListener
import com.edu.teacher.sf.camera.CameraXUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拿摄像头数据
 * 拍摄身份证照片并上传核验
 */
class TakePhoneActivity : ViewActivity<ActivityTakePhoneBinding>(), UploadPicture.UpIDCardListener,
    ScanListener {
    /**
     * Created on the first upload and reused for later attempts, so repeated shots share one
     * uploader.
     */
    private var uploadPicture: UploadPicture? = null
    /**
     * Latest preview frame and the camera that produced it, overwritten on every onPreviewFrame;
     * takePhone reads them and clears both once a shot is taken.
     */
    private var data: ByteArray? = null
    private var camera: Camera? = null
    companion object {
        const val TAG = "TakePhoneActivity"

        const val USER_NAME = "USER_NAME"
        const val USER_CARD = "USER_CARD"
        const val USER_BATCH_ID = "USER_BATCH_ID"

        /**
         * Kept in the companion object, so it is shared by all instances and outlives any single
         * activity; callers must set it before launching for results to be delivered.
         */
        var listener: ResultListener? = null

        fun setResultListener(listener: ResultListener?) {
            this.listener = null
            this.listener = listener
        }
    }

    override fun setLayout() {
        ImmersionBar.with(this).transparentStatusBar().init()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        bind = ActivityTakePhoneBinding.inflate(layoutInflater)
    }

    /**
     * Leaving through the title back button reports -2 before finishing, the same as the system
     * back press.
     */
    override fun initView() {
        bind.titleLeft.setOnClickListener {
            listener?.result(-2, "验证取消")
            finish()
        }
        bind.mScanView.scanListener = this
        bind.mScanView.openCamera()
        bind.mScanView.startScan()
    }

    /**
     * Only remembers the frame; conversion happens on demand in takePhone, so a shot uses whatever
     * frame arrived last.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        this.data = data
        this.camera = camera
    }

    /**
     * If no frame has arrived yet, camera!! throws, and the catch block reopens the camera and
     * shows the failure toast instead of crashing.
     */
    fun takePhone(view: View) {
        launch {
            try {
                val bytes = CameraBitmap.getBitmap(
                    data, camera!!,
                    bind.mScanView.cameraId
                )
                bytes?.let {
                    bind.idCardView.updateTipsInfo("核验中...")
                    // Disabled so a second tap cannot start another capture while the first is
                    // uploading; openCamera enables it again.
                    bind.takePhone.isEnabled = false
                    //按图片与预览的尺寸比例换算取景框区域
                    val roundView = bind.idCardView.roundView
                    val rectF = RectF()
                    val scale = if (it.width != bind.mScanView.width) {
                        Log.e(TAG, "mScanView width 放大 ")
                        it.width.toFloat() / bind.mScanView.width
                    } else if (it.height == bind.mScanView.height) {
                        Log.e(TAG, "mScanView 不需要放大 ")
                        1.0f
                    } else {
                        Log.e(TAG, "mScanView height 放大 ")
                        it.height.toFloat() / bind.mScanView.height
                    }
                    rectF.left = roundView.left * scale
                    rectF.right = roundView.right * scale
                    rectF.top = roundView.top * scale
                    rectF.bottom = roundView.bottom * scale
                    //关闭相机 用相机数据识别身份证
                    this@TakePhoneActivity.camera = null
                    this@TakePhoneActivity.data = null
                    closeCamera()
                    val file = CameraXUtil.saveFile(
                        baseContext,
                        "${System.currentTimeMillis()}.jpg",
                        it
                    )
                    file?.let {
                        withContext(Dispatchers.Main) {
                            // Upload is started on the main thread because its callbacks update
                            // views directly.
                            uploadPic(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling the coroutine is not treated as a failed photo and
                // does not reopen the camera.
                if (e is CancellationException) throw e
                e.printStackTrace()
                openCamera()
                bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
                ToastUtils.show("拍照失败！")
            }
        }
    }

    /**
     * Uses the batch id from the launching intent; the result comes back through showLoading,
     * uploadSuccess, newUploadSuccess or uploadFail.
     */
    fun uploadPic(file: File) {
        if (uploadPicture != null) {
            uploadPicture!!.upIDCard(context, intent.getStringExtra(USER_BATCH_ID), file, this)
        } else {
            uploadPicture = UploadPicture(this)
            uploadPicture?.upIDCard(context, intent.getStringExtra(USER_BATCH_ID), file, this)
        }
    }

    override fun showLoading() {
        bind.idCardView.updateTipsInfo("核验中...")
    }

    override fun uploadSuccess(bean: IDCardBean) {
        bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
        val userCard = intent.getStringExtra(USER_CARD)
        val userName = intent.getStringExtra(USER_NAME)
        //认证成功 需要校验和提交信息一致
        if (bean.idNumber == userCard && bean.name ==
                userName
        ) {
            val authIDCardDialog = AuthIDCardDialog()
            val arguments = Bundle()
            arguments.putString("name",bean.name)
            arguments.putString("idCard",bean.idNumber)
            authIDCardDialog.arguments = arguments
            authIDCardDialog.show(supportFragmentManager, "show")
            authIDCardDialog.setDefine {
                //采集人脸页面
                val intent = Intent(
                    this@TakePhoneActivity,
                    CollectFaceActivity::class.java
                )
                intent.putExtra("USER_NAME", bean.name)
                intent.putExtra("USER_CARD", bean.idNumber)
                intent.putExtra("USER_TYPE", bean.type)
                intent.putExtra("USER_TYPE_NAME", bean.identity)
                intent.putExtra("USER_ID", bean.id)
                intent.putExtra("USER_KSH", bean.ksh)
                intent.putExtra(
                    "USER_KEY_ID",
                    bean.key_id
                )
                intent.putExtra(
                    "USER_HEADER_URL",
                    bean.url
                )
                // The local val named intent shadows the activity's intent here, so the batch id
                // has to be read through the qualified this.
                intent.putExtra(
                    "USER_BATCH_ID",
                    this@TakePhoneActivity.intent.getStringExtra(USER_BATCH_ID)
                )
                startActivity(intent)
            }
            // Lets the user retake the photo; the camera stays closed until this or another
            // reopening path runs.
            authIDCardDialog.setAgain {
                openCamera()
            }
        } else {
            uploadFail("身份不匹配！")
        }
    }

    /**
     * Handles the newer response shape in three cases: user not found, already verified, or a
     * recognized card that must match the intent extras.
     */
    override fun newUploadSuccess(bean: NewIDCardBean) {
        //用户不存在 提示身份不匹配
        if(!bean.isUserExist){
            bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
            uploadFail("身份不匹配！")
            return
        }
        //公安验证已经通过过了, 那么直接走提示流程就行
        if (bean.passVerify == 1) {
            bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
            val authDialog = AuthDialog()
            val arguments = Bundle()
            arguments.putSerializable("result", bean.verifyRecord as Serializable)
            authDialog.arguments = arguments
            authDialog.setDefine {
                // Reports success directly with status 0 without collecting a face, because this
                // user has already passed verification.
                authEvent(AuthEvent(0, "验证成功"))
                authDialog.dismiss()
            }
            authDialog.show(supportFragmentManager, "success")
            return
        }
        bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
        val userCard = intent.getStringExtra(USER_CARD)
        val userName = intent.getStringExtra(USER_NAME)
        val data = bean.data
        //认证成功 需要校验和提交信息一致
        if (data.id_number == userCard && data.name ==
                userName
        ) {
            val authIDCardDialog = AuthIDCardDialog()
            val arguments = Bundle()
            arguments.putString("name",bean.data.name)
            arguments.putString("idCard",bean.data.id_number)
            authIDCardDialog.arguments = arguments
            authIDCardDialog.show(supportFragmentManager, "show")
            authIDCardDialog.setDefine {
                // Read before the local intent below is declared, so this still refers to the
                // activity's launching intent.
                val batchId = intent.getStringExtra(USER_BATCH_ID)
                //采集人脸页面
                val intent = Intent(
                    this@TakePhoneActivity,
                    CollectFaceActivity::class.java
                )
                intent.putExtra("USER_NAME", bean.data.name)
                intent.putExtra("USER_CARD", bean.data.id_number)
                intent.putExtra("USER_TYPE", bean.data.type)
                // The newer response carries no type name, exam number or header URL, so blanks
                // are passed in their place.
                intent.putExtra("USER_TYPE_NAME", "")
                intent.putExtra("USER_ID", bean.data.id)
                intent.putExtra("USER_KSH", "")
                intent.putExtra("USER_KEY_ID", bean.data.keyId)
                intent.putExtra("USER_HEADER_URL", "")
                intent.putExtra("USER_BATCH_ID", batchId)
                startActivity(intent)
            }
            authIDCardDialog.setAgain {
                openCamera()
            }
        } else {
            uploadFail("身份不匹配！")
        }
    }

    /**
     * A null message only resets the tip text; the camera is reopened only after the error tips
     * are dismissed.
     */
    override fun uploadFail(msg: String?) {
        bind.idCardView.updateTipsInfo("拍摄身份证正面照片")
        msg?.let {
            showErrorTips(it, supportFragmentManager) {
                openCamera()
            }
        }
    }

    interface ResultListener {
        fun result(status: Int, msg: String)
    }

    /**
     * Paired with onPause, so the camera is held only while the page is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        closeCamera()
    }

    override fun onDestroy() {
        bind.mScanView.onDestroy()
        super.onDestroy()
    }

    fun closeCamera() {
        bind.mScanView.closeCamera()
        bind.mScanView.stopScan()
    }

    /**
     * Does nothing without both camera and storage permissions, which leaves the shoot button in
     * its current state.
     */
    private fun openCamera() {
        if (XXPermissions.isHasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            bind.takePhone.isEnabled = true
            bind.mScanView.startScan()
            bind.mScanView.openCamera()
        }
    }

    override fun onOpenCameraError() {
    }

    override fun onBackPressed() {
        listener?.result(-2, "验证取消")
        super.onBackPressed()
    }

    /**
     * Reached either through EventBus on the main thread or by the direct call from the
     * already-verified dialog; in both cases it forwards the status and message to the shared
     * listener and closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authEvent(event: AuthEvent) {
        listener?.result(event.status, event.msg)
        finish()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
