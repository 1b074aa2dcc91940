/*
 * Shows a certificate photo loaded from an Intent URL and lets the user upload a replacement or
 * download the current one. initView reads the Intent extras, sizes the photo view to a 5:7 or 3:4
 * ratio and creates the PictureSelectUtil. onClick asks for storage permission before it picks or
 * downloads anything. onActivityResult passes picker results to that util along with the ratio. A
 * chosen file goes through uploadPic to commit, which posts it with the stored user id and
 * identity. On success, commit refreshes the view, downUrl, the avatar and stored timestamps, and
 * it posts events. downUrl is shared state: it starts from the Intent, is replaced after an upload
 * and is read by the download button.
 */
package com.edu.eduapp.function.home.vmy

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityLookPtactivityBinding
import com.edu.eduapp.event.UpdateIconEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.service.DownPicture
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.picture.PictureSelectUtil
import com.edu.eduapp.utils.picture.PictureSelectUtil.onFileListener
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class LookPTActivity : ViewActivity<ActivityLookPtactivityBinding>() {
    /**
     * photoWidth and photoHeight are ratio parts, not pixels, and initView sets them to 5:7 or
     * 3:4.
     */
    private var photoWidth = 1f
    private var photoHeight = 1f
    /**
     * A null or empty value hides the download button when the screen opens.
     */
    private var downUrl: String? = null
    private var file: File? = null

    override fun setLayout() {
        bind = ActivityLookPtactivityBinding.inflate(layoutInflater);
    }

    override fun initView() {
        bind.layoutTitle.title.setText(R.string.edu_certificates_phone);
        bind.layoutTitle.imgBack.setOnClickListener { onClick(it) }
        bind.textContent.setText(intent.getStringExtra(TEXT_TIP));
        downUrl = intent.getStringExtra(URL);
        GlideUtil.loadNormalPic(
            bind.photo,
            downUrl,
            R.drawable.edu_prove_header_default,
            R.drawable.edu_prove_header_default
        )
        // The download button is only shown when a URL exists.
        if (TextUtils.isEmpty(downUrl)) {
            bind.downloadPic.visibility = View.GONE
        } else {
            bind.downloadPic.visibility = View.VISIBLE
        }
        // An upload type of 2 hides the upload button, and any other value, including the default
        // 0, shows it.
        if (intent.getIntExtra(PIC_UPLOAD_TYPE, 0) == 2) {
            bind.upload.visibility = View.GONE
        } else {
            bind.upload.visibility = View.VISIBLE
        }
        // A missing PIC_SIZE counts as 1 and gives 5:7, while any other value gives 3:4.
        val picSize = intent.getIntExtra(PIC_SIZE, 1)
        if (picSize == 1) {
            photoWidth = 5f
            photoHeight = 7f
        } else {
            photoWidth = 3f
            photoHeight = 4f
        }
        // For example, a height of 350 px with a 5:7 ratio gives a width of 250 px. This relies on
        // the layout giving the photo a fixed pixel height.
        val params = bind.photo.layoutParams
        // width follows the photo's aspect ratio for the given height
        params.width = (params.height * photoWidth / photoHeight).toInt()
        bind.photo.layoutParams = params
        // With a size of 2, the label begins "2寸" and the FORMAT_TIP extra is inserted in the
        // middle.
        bind.formatTip.text =
            picSize.toString() + "寸，支持" + intent.getStringExtra(FORMAT_TIP) + "格式"
        // onClick and onActivityResult both use this util, so it must exist before either of them
        // runs.
        util = PictureSelectUtil(this)
        bind.upload.setOnClickListener { onClick(it) }
        //下载图片到手机
        bind.downloadPic.setOnClickListener { onClick(it) }
    }

    /**
     * Routes clicks by view id, and a null view matches no branch.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.upload -> {
                // Storage permission is requested before the picker opens, and a refusal only
                // shows a toast.
                requestPermission(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "读取手机存储"
                ) { isAllow ->
                    if (isAllow) {
                        if (util != null) {
                            util?.selectPicture()
                        }
                        if (util != null) {
                            // The chosen file is stored in file and uploaded at once, while a null
                            // file only shows a failure toast.
                            util?.setOnFileListener(object : onFileListener {
                                override fun getFilePath(paths: File?) {
                                    if (paths != null) {
                                        file = paths
                                        uploadPic(paths)
                                    } else {
                                        showToast("图片选择失败")
                                    }
                                }
                            })
                        }
                    } else {
                        showToast(R.string.permission_denied)
                    }
                }
            }
            // Downloads whatever downUrl holds at that moment, which is either the Intent URL or
            // the URL returned by the last upload.
            R.id.downloadPic -> requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "读取手机存储"
            ) { isAllow ->
                if (isAllow) {
                    showToast("正在下载")
                    DownPicture.startService(downUrl)
                } else {
                    showToast(R.string.permission_denied)
                }
            }
        }
    }

    private var util: PictureSelectUtil? = null
    /**
     * Every result is forwarded with the ratio parts as integers, for example 5 and 7 or 3 and 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (util != null) {
            util?.onResultWH(
                requestCode,
                resultCode,
                data,
                photoWidth.toInt(),
                photoHeight.toInt()
            )
        }
    }

    var isyExpression: ISYExpression? = null
    /**
     * This public entry point only delegates to commit.
     */
    fun uploadPic(file: File) {
        commit(file)
    }

    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * The prompt dialog opened here is dismissed in both onSuccess and onFail.
     */
    private fun commit(file: File) {
        showPromptDialog()
        val map = HashMap<String, RequestBody>()
        // The user id and identity are read from UserSPUtil, and tenantId is always "10".
        map["id"] = toRequestBody(UserSPUtil.getString(this, "userId"))
        map["identity"] = toRequestBody(UserSPUtil.getString(this, "identity"))
        map["tenantId"] = toRequestBody("10")
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/png"), file)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("uploadZip", file.getName(), requestFile)
        HttpHelper.getInstance().uploadPassportPhoto(map, body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<String>>() {
                override fun onSuccess(result: Result<String>) {
                    dismissPromptDialog()
                    // Status 1000 means success, and result.result then holds the new photo URL.
                    if (result.status == 1000) {
                        showToast("上传成功")
                        // Posts the new URL in a ProveActivityEvent through the default EventBus.
                        EventBus.getDefault().post(ProveActivityEvent(result.result));
                        bind.downloadPic.visibility = View.VISIBLE;
                        downUrl = result.result;
                        // The view shows the local file that was just uploaded rather than the
                        // returned URL.
                        GlideUtil.loadNormalPic(
                            bind.photo,
                            file.path,
                            R.drawable.edu_prove_header_default,
                            R.drawable.edu_prove_header_default
                        )
                        // After the avatar is refreshed for the stored imAccount, both systemTime
                        // and msgTime are set to the current time in milliseconds.
                        AvatarHelper.getInstance().updateAvatar(UserSPUtil.getString(this@LookPTActivity, "imAccount"));
                        UserSPUtil.putString(context, "systemTime", System.currentTimeMillis().toString());
                        UserSPUtil.putString(context, "msgTime", System.currentTimeMillis().toString());
                        EventBus.getDefault().post(UpdateIconEvent());
                    } else if (result.msg != null) {
                        showToast(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    dismissPromptDialog()
                    // A null failure message is silently ignored.
                    if (msg != null) {
                        showToast(msg)
                    }
                }
            })
    }

    /**
     * These are the Intent extra keys that initView reads, and the caller sets them when it starts
     * the screen.
     */
    companion object {
        const val PIC_UPLOAD_TYPE = "picUploadType"
        const val PIC_SIZE = "pic_size"
        const val FORMAT_TIP = "formatTip"
        const val TEXT_TIP = "text_tip"
        const val URL = "url"
    }
}
