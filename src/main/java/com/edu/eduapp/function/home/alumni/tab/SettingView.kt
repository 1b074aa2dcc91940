/*
 * Shows the alumni-circle setup form inside a host container and submits it. initWelcome inflates
 * the form once and routes its taps to onClick. Tapping the avatar calls the host's fileListener,
 * and setHeader stores the chosen file. Tapping start validates the form, asks the presenter for
 * the mandatory contract, and shows it through contract; agreeing uploads the picture, saves the
 * profile and then invokes alumniListener. initManager, setFileListener and setAlumniListener must
 * run before any tap, because those lateinit fields are read without checks.
 */
package com.edu.eduapp.function.home.alumni.tab

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.R
import com.edu.eduapp.dialog.ContractDialog
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.http.bean.AlumniBean
import com.edu.eduapp.http.bean.SaveAlumniBody
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.picture.UploadPicture
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.io.File

class SettingView(
    private val context: Context, private val alumniContent: FrameLayout,
    private var presenter: AlumniPresenter, private var dialogUtil: DialogUtil
) :
    View.OnClickListener, AlumniPresenter.ContractListener {
    /**
     * Assigned only in initManager; contract and startInitInfo read these, and throw if
     * initManager was never called.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var manager: FragmentManager
    /**
     * A non-null value means the form is already inflated, which makes initWelcome a no-op until
     * clearView resets it.
     */
    private var initView: View? = null
    private var headPortrait: QMUIRadiusImageView? = null
    private var nickName: EditText? = null
    private var sign: EditText? = null
    private var readStatus: CheckBox? = null
    private var startAlumni: QMUIAlphaButton? = null
    /**
     * Captured when startAlumni validates, then sent later on upload success; the sign, by
     * contrast, is read at save time.
     */
    private var nickNameText: String? = null
    /**
     * Set only through setHeader; while null, startAlumni refuses to proceed with the avatar-empty
     * toast.
     */
    private var file: File? = null

    /**
     * Called by both avatar controls, so the host decides how a picture is chosen.
     */
    private lateinit var fileListener: () -> Unit
    private lateinit var alumniListener: () -> Unit

    fun initManager(manager: FragmentManager, lifecycleOwner: LifecycleOwner) {
        this.manager = manager
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * With attachToRoot true, inflate returns alumniContent itself, so the findViewById calls
     * below search the whole container; clearAllView runs first so the container holds only this
     * form.
     */
    fun initWelcome(isMy: Boolean = false, clearAllView: () -> Unit) {
        if (initView != null) {
            return
        }
        clearAllView()
        initView = LayoutInflater.from(context)
            .inflate(R.layout.init_alumni_circle_layout, alumniContent, true)
        headPortrait = initView?.findViewById(R.id.headPortrait)
        headPortrait?.setOnClickListener(this)
        initView?.findViewById<QMUIAlphaImageButton>(R.id.setHeader)?.setOnClickListener(this)
        nickName = initView?.findViewById(R.id.nickName)
        sign = initView?.findViewById(R.id.sign)
        initView?.findViewById<TextView>(R.id.agreement)?.setOnClickListener(this)
        readStatus = initView?.findViewById(R.id.readStatus)
        // The lambda reads startAlumni when the box is toggled, so assigning startAlumni after
        // this line still works.
        readStatus?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                startAlumni?.setBackgroundResource(R.drawable.rounded_corners_background_12_theme)
            } else {
                startAlumni?.setBackgroundResource(R.drawable.rounded_corners_radius_12dp_gray)
            }
        }
        startAlumni = initView?.findViewById(R.id.startAlumni)
        //默认进去未选中状态
        startAlumni?.setBackgroundResource(R.drawable.rounded_corners_radius_12dp_gray)
        startAlumni?.setOnClickListener(this)
        // The close button casts context to Activity, so isMy requires an Activity context.
        if (isMy) {
            val close = initView?.findViewById<ImageView>(R.id.close)
            close?.visibility = View.VISIBLE
            close?.setOnClickListener { (context as Activity).finish() }
        }
    }

    /**
     * Also draws the file as a circular head in headPortrait; calling it again replaces the file
     * that will be uploaded.
     */
    fun setHeader(file: File) {
        this.file = file
        GlideUtil.circleHead(headPortrait, context, file.path)
    }

    fun setFileListener(listener: () -> Unit) {
        this.fileListener = listener
    }

    fun setAlumniListener(listener: () -> Unit) {
        this.alumniListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setHeader, R.id.headPortrait -> fileListener.invoke()
            R.id.agreement -> {
                // Passing false shows the agreement for reading only; agreeing then does nothing.
                presenter.getContract(this, false)
            }
            R.id.startAlumni -> {
                startAlumni()
            }
            else -> {}
        }
    }

    /**
     * Presenter callback with the contract text; the mandatory flag travels in the dialog's
     * arguments and also decides what agreeing does.
     */
    override fun contract(content: String, mandatory: Boolean) {
        // 校友圈-协议-校友动态公约
        TalkingTools.onEventCount("校友圈-协议-校友动态公约")
        val dialog = ContractDialog()
        val bundle = Bundle()
        bundle.putString("content", content)
        bundle.putBoolean("mandatory", mandatory)
        dialog.arguments = bundle
        dialog.setOnClickListener(object : ContractDialog.OnClickListener {
            override fun agree() {
                // Submission starts only from the mandatory contract requested by startAlumni.
                if (mandatory) {
                    startInitInfo()
                }
            }
        })
        dialog.show(manager, "dialog")
    }

    /**
     * Checks run in order: avatar, then a nickname that is non-empty after trimming, then the read
     * checkbox. The first failure shows a toast and returns, so at most one message appears per
     * tap.
     */
    private fun startAlumni() {
        if (file != null) {
            nickNameText = nickName?.text.toString().trim()
            if (TextUtils.isEmpty(nickNameText)) {
                ToastUtil.show(R.string.edu_alumni_name_can_not_empty)
                return
            }
            if (readStatus?.isChecked == false) {
                showToast(R.string.edu_please_read_dynamic)
                return
            }
            //开始校友圈
            presenter.getContract(this, true)
        } else {
            ToastUtil.show(R.string.edu_alumni_head_can_not_empty)
        }
    }

    /**
     * The upload URL comes from the alumni_picture config value, and the avatar is the only file
     * sent. showLoading opens the prompt dialog, and both failure paths and the save success close
     * it.
     */
    private fun startInitInfo() {
        val uploadPictureURL = CoreManager.requireConfig(context).alumni_picture
        Log.d("cc", "startInitInfo: $uploadPictureURL")
        val uploadPicture = UploadPicture(lifecycleOwner)
        val files = arrayListOf<File?>()
        files.add(file)
        uploadPicture.ReUploadPic(uploadPictureURL, files, object : UploadPicture.UploadListener {
            override fun showLoading() {
                dialogUtil.showPromptDialog()
            }

            override fun uploadSuccess(beans: MutableList<out UploadPicture.DataBean>) {
                //保存基本信息
                val saveAlumniBody = SaveAlumniBody()
                saveAlumniBody.userId = UserSPUtil.getString(context, "userId")
                saveAlumniBody.nickname = nickNameText
                saveAlumniBody.sign = sign?.text.toString().trim()
                // Exactly one file is uploaded, so the first returned bean is taken as the avatar
                // and its oUrl becomes the profile photo.
                saveAlumniBody.photo = beans[0].oUrl
                presenter.saveAlumniInfo(saveAlumniBody, object : AlumniPresenter.SaveAlumniListener {
                    override fun saveSuccess(result: AlumniBean) {
                        dialogUtil.dismissPromptDialog()
                        // Runs only after both the upload and the save succeed.
                        alumniListener.invoke()
                    }

                    override fun saveFail(msg: String) {
                        dialogUtil.dismissPromptDialog()
                        ToastUtil.show(msg)
                    }
                })
            }

            override fun uploadFail(msg: String) {
                dialogUtil.dismissPromptDialog()
                ToastUtil.show(msg)
            }
        })
    }

    /**
     * Dropping initView lets the next initWelcome inflate again; readStatus and nickNameText are
     * left as they are, and readStatus is reassigned by the next initWelcome.
     */
    fun clearView() {
        initView = null
        headPortrait = null
        sign = null
        nickName = null
        startAlumni = null
        file = null
    }
}
