/*
 * Shows the signed-in user's avatar, name, role title and a personal QR code, with buttons to
 * regenerate, scan or save it. The code's content is built from locally stored account fields, the
 * device code and the current time, serialized to JSON and encoded by OneStepHttpConstant before
 * drawing. Each generation also posts the same timestamp and device code to the server. Saving
 * captures the QR image view as a bitmap on the IO dispatcher and writes it to the gallery.
 */
package com.edu.eduapp.function.chat.tools

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.RoleInfo
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityQrCodeBinding
import com.edu.eduapp.function.home.service.QRRule
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.OneStepHttpConstant
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.SaveQrBody
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.loadBitmapFromView
import com.edu.eduapp.utils.DeviceInfoUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.FileUtil
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.devilsen.czxing.code.BarcodeWriter

class QrCodeActivity : ViewActivity<ActivityQrCodeBinding>() {

    /**
     * Read from preferences in initData and shown in initView, so initData must run first for the
     * label to be filled.
     */
    private var name: String? = null


    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        // The offline check only warns; the QR is still drawn locally, and the later server call
        // simply reports failure to an empty handler.
        if (!NetworkUtils.isNet(this)) {
            ToastUtil.show(R.string.edu_net_exception)
        }
    }

    override fun setLayout() {
        bind = ActivityQrCodeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        name = UserSPUtil.getString(this, "userName")
    }


    override fun initView() {
        bind.titleLayout.title.setText(R.string.mine_qr_code)
        bind.titleLayout.imgBack.setOnClickListener(::onClick)
        AvatarHelper.getInstance()
            .displayAvatar(imId, bind.ivAvatar, false)
        bind.tvName.text = name
        bind.tvAccount.text = RoleInfo.getTitle(context)
        // Drawing happens on first display, and the reset button repeats it with a fresh
        // timestamp.
        loadQrCode()
        bind.reset.setOnClickListener(::onClick)
        bind.scan.setOnClickListener(::onClick)
        bind.save.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.reset -> {
                loadQrCode()
            }
            R.id.scan -> {
                intent(this, ScanQRActivity::class.java)
            }
            R.id.save -> {
                // Either a failed view capture or a failed gallery write lands in the catch and
                // shows the failure toast instead of the success one.
                launch(Dispatchers.IO) {
                    try {
                        val bitmap: Bitmap = bind.ivQrCode.loadBitmapFromView()
                        FileUtil.saveImageToGallery2(this@QrCodeActivity, bitmap)
                        showToast(R.string.tip_saved_qr_code)
                    } catch (e: Exception) {
                        showToast(R.string.save_picture_failed)
                    }
                }
            }
        }
    }

    // The QR content is the encoded user rule; its timestamp is also reported to the server
    private fun loadQrCode() {
        // One value feeds both rule.date and the server timestamp, so the record sent to the
        // server matches the code on screen.
        var time = System.currentTimeMillis()
        val rule = QRRule()
        rule.urlType = "USER"
        rule.iMId = UserSPUtil.getString(context, "imAccount")
        rule.userId = UserSPUtil.getString(context, "userId")
        rule.userName = UserSPUtil.getString(context, "userName")
        rule.equipmentCode = DeviceInfoUtil.getIMEI(this)
        rule.date = time
        val json = Gson().toJson(rule)
        Log.d(TAG, "loadQrCode: $json")
        // The QR carries this encoded string rather than the readable JSON logged above.
        val oneStepEncode = OneStepHttpConstant.oneStepEncode(json);
        createQr(oneStepEncode)
        savaQr(time.toString())
    }

    private fun createQr(content: String) {
        try {
            // Posting defers drawing until the view has been laid out, so its width is known when
            // sizing the bitmap.
            bind.ivQrCode.post {
                val writer: BarcodeWriter = BarcodeWriter()
                // The view's pixel width is passed as the code's size, so the image scales to the
                // view.
                val bitmap: Bitmap = writer.write(content, bind.ivQrCode.width, Color.BLACK)
                bind.ivQrCode.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            showToast(R.string.edu_voice_support_no)
        } catch (e: Error) {
            showToast(R.string.edu_voice_support_no)
        }

    }


    private fun savaQr(s: String) {
        val qrCodeBody = SaveQrBody()
        qrCodeBody.userId = UserSPUtil.getString(this@QrCodeActivity, "userId")
        qrCodeBody.type = 1
        qrCodeBody.equipmentCode = DeviceInfoUtil.getIMEI(this@QrCodeActivity)
        // The millisecond time is sent as its decimal string.
        qrCodeBody.qrCodeTimestemp = s

        HttpHelper.getInstance()
            .saveQrCodeInfo(
                LanguageUtil.getLanguage(this@QrCodeActivity),
                qrCodeBody
            )
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this@QrCodeActivity))
            .subscribe(object : CallBack<Result<Boolean>>() {
                // The result is ignored; the code on screen does not depend on whether the server
                // accepted it.
                override fun onSuccess(result: Result<Boolean>) {
                }

                override fun onFail(msg: String) {
                }
            })
    }
}
