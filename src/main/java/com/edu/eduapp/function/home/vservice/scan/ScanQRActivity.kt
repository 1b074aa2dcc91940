/*
 * Screen that reads a QR code from a gallery picture. The toolbar's right button opens the image
 * picker, and the returned image is decoded and passed to the barcode reader. A non-empty result
 * goes to the static listener when useType is 1 and to ScanUtil otherwise, and then the screen
 * closes. Any failure shows a toast and leaves the screen open.
 */
package com.edu.eduapp.function.home.vservice.scan

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityScanQrBinding
import me.devilsen.czxing.code.BarcodeReader

/**
 * 扫一扫：从相册选图识别二维码（相机取景属于设备，这里没有）。
 * 普通打开时结果交给 ScanUtil；网页调用（extra "useType" 1，"config" 为网页的配置 JSON）时结果回传给 setResultListener 的监听。
 */
class ScanQRActivity : ViewActivity<ActivityScanQrBinding>() {

    fun interface ResultListener {
        fun result(s: String?)
    }

    companion object {
        private const val PICK_IMAGE = 100
        /**
         * Static, so it outlives the activity; it is cleared after one result has been delivered.
         */
        private var resultListener: ResultListener? = null

        @JvmStatic
        fun setResultListener(listener: ResultListener?) {
            resultListener = listener
        }
    }

    /**
     * Read from the intent in initData; 0 when the extra is absent.
     */
    private var useType = 0

    override fun setLayout() {
        bind = ActivityScanQrBinding.inflate(layoutInflater)
    }

    override fun initData() {
        useType = intent.getIntExtra("useType", 0)
    }

    override fun initView() {
        bind.title.text = "扫一扫"
        bind.imgBack.setOnClickListener { finish() }
        bind.imgRight.text = "相册"
        bind.imgRight.setOnClickListener {
            val pick = Intent(Intent.ACTION_PICK)
            pick.type = "image/*"
            startActivityForResult(pick, PICK_IMAGE)
        }
        val tip = TextView(this)
        tip.text = "请从相册选择二维码图片"
        tip.gravity = Gravity.CENTER
        bind.viewGroup.addView(tip, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests and cancelled picks are ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) return
        val uri = data?.data ?: return
        val text = try {
            // use closes the stream. A null stream or an image that cannot be decoded gives a null
            // bitmap.
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) null else BarcodeReader.getInstance().read(bitmap)?.text
        } catch (e: Exception) {
            null
        }
        // An empty text counts as a failure just like null, so neither route receives it.
        if (text.isNullOrEmpty()) {
            showToast(R.string.edu_scan_failed)
            return
        }
        onResult(text)
    }

    private fun onResult(text: String) {
        if (useType == 1) {
            resultListener?.result(text)
            // Cleared after one result, so a later scan delivers nothing unless a listener is set
            // again.
            resultListener = null
        } else {
            ScanUtil.scanResult(this, text)
        }
        // The screen finishes after either route, even when no listener was set.
        finish()
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
