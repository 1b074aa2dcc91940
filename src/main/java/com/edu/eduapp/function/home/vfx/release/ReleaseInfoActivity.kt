/*
 * Screen for composing a post in the alumni feed, in one of three modes picked by the EXTRA_TYPE
 * intent extra: an original post, a public-account post, or a forward of an existing post. For
 * original and public-account posts, photos are picked and previewed into mPhotoList and
 * optionally compressed with Luban before upload. The returned URL pairs are joined into the image
 * string that release() sends with the text, location, label and quoted message. Forwarding skips
 * pictures, shows a read-only card for the source post and calls forward(). Original posts can be
 * saved to a local draft cache when the user leaves, and that draft is reloaded the next time the
 * screen opens in that mode.
 */
package com.edu.eduapp.function.home.vfx.release

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.edu.eduapp.R
import com.edu.eduapp.adapter.AdapterPicture
import com.edu.eduapp.base.TextChangeListener
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityReleaseInfoBinding
import com.edu.eduapp.dialog.NoTitleDialog
import com.edu.eduapp.event.FinishMpListEvent
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.event.SelectLabelEvent
import com.edu.eduapp.function.chat.PicformatUtil
import com.edu.eduapp.function.home.alumni.AlumniPresenter
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AlumniListBean
import com.edu.eduapp.http.bean.ForContentBean
import com.edu.eduapp.http.bean.ForwardBody
import com.edu.eduapp.http.bean.MpMessageBean
import com.edu.eduapp.http.bean.OriDynamic
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.SaveDynamic
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getDrawable
import com.edu.eduapp.koltin.extend.getThemeAttrColor
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.setClipToOut
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.picture.UploadPicture
import com.edu.eduapp.utils.share_data.AlumniCacheUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.widget.photopicker.PreviewAdapter
import com.edu.eduapp.widget.photopicker.SelectModel
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent
import com.edu.eduapp.widget.photopicker.intent.PhotoPreviewIntent
import com.edu.eduapp.xmpp.util.DisplayUtil
import com.edu.eduapp.xmpp.util.ScreenUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import java.io.File
import java.util.Locale

/**
 * Hosts the picture grid and receives its add, preview and delete callbacks through
 * AdapterPicture.onDeleteListener. State in the fields below is changed by the dialogs and pickers
 * and read when the post is sent or saved as a draft.
 */
class ReleaseInfoActivity : ViewActivity<ActivityReleaseInfoBinding>(), AdapterPicture.onDeleteListener {
    private val gson = Gson()
    private var adapterPicture: AdapterPicture? = null
    /**
     * Selected location; null means no location is attached, and both release() and forward() skip
     * the coordinate fields.
     */
    private var eventLocation: SelectLabelEvent? = null//存储位置
    /**
     * Selected label; release() sends its typeID as lableId whenever this is non-null.
     */
    private var eventLabel: SelectLabelEvent? = null//标签

    /**
     * Mode read from the intent in initView; it decides the title, the back-key behaviour and
     * which request the right button sends.
     */
    private var type = ORIGINAL

    /**
     * Local paths of the chosen photos, in display order; the grid, the draft cache and the upload
     * all read this same list.
     */
    private var mPhotoList: MutableList<String> = ArrayList()//照片集合
    /**
     * Post being forwarded, set only in forward mode; forward() refuses to send while it is null.
     */
    private var bean: AlumniListBean? = null
    private var forContent = ""//转发的内容
    private var presenter: AlumniPresenter? = null
    private var mpMessageBean: MpMessageBean? = null//公众号信息
    /**
     * Set from the picker's "select_result_Original" flag; when true the publish button uploads
     * the files as they are instead of calling compress().
     */
    private var isCompress = false

    override fun setLayout() {
        bind = ActivityReleaseInfoBinding.inflate(layoutInflater)
    }

    /**
     * The presenter is created before forwardDynamic runs, because getForList needs it to fetch
     * the forward chain. initLabelIcon sets the unselected icons that the status setters later
     * replace.
     */
    override fun initView() {
        presenter = AlumniPresenter(this, this)
        initLabelIcon()

        bind.content.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(text: String) {
                // Shows the current character count against 600, for example "12/600"; nothing
                // here stops input past that count.
                bind.contentNum.text = "${text.length}/600"
            }
        })
        bind.titleLayout.leftBtn.setText(R.string.cancel)
        bind.titleLayout.leftBtn.setOnClickListener(this::onClick)
        bind.titleLayout.rightBtn.setText(R.string.edu_alumni_publish)
        bind.titleLayout.rightBtn.setOnClickListener(this::onClick)
        // An unknown type value matches neither branch, so the screen keeps an empty title and no
        // picture grid.
        type = intent.getIntExtra(EXTRA_TYPE, ORIGINAL)
        when (type) {
            FORWARD -> forwardDynamic()
            ORIGINAL, MP -> createDynamic()
        }
    }

    /**
     * Sets up the three-column picture grid. Only the original mode restores the saved draft;
     * public-account mode shows the quoted-message row instead.
     */
    private fun createDynamic() {
        bind.titleLayout.title.setText(R.string.edu_alumni_publish_dynamics)
        bind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Cell size is a third of the screen width minus 12dp; on a 1080px screen at density 3
        // that is (1080 - 36) / 3 = 348px per cell.
        val width: Int = ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 12f)
        adapterPicture = AdapterPicture(width / 3)
        bind.recyclerView.adapter = adapterPicture
        adapterPicture?.addData(mPhotoList)
        adapterPicture?.setOnDeleteLisenter(this)
        if (type == MP) bind.mpMsgLayout.visibility = View.VISIBLE else getInfo()
    }

    /**
     * Removes the photo from the shared list and hands the whole list back to the adapter so the
     * grid redraws without it.
     */
    override fun deletePosition(position: Int) {
        mPhotoList.removeAt(position)
        adapterPicture?.addData(mPhotoList)
    }

    override fun addPhoto() {
        // The picker is opened only when the permission callback reports a grant; a denial just
        // shows a toast.
        requestPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), "读取手机存储和定位") {
            if (it) {
                selectPhoto()
            } else {
                showToast(R.string.edu_permission_not_allowed)
            }
        }
    }

    /**
     * Opens the preview screen on the tapped photo with request code 50000. Edited paths come back
     * through onActivityResult and replace mPhotoList.
     */
    override fun editPhoto(position: Int) {
        val photoPreviewIntent = PhotoPreviewIntent(this)
        photoPreviewIntent.setCurrentItem(position)
        photoPreviewIntent.setPhotoPaths(adapterPicture?.data as ArrayList<String?>)
        this.startActivityForResult(photoPreviewIntent, 50000)
    }

    /**
     * Builds the read-only forward view. The label is copied from the source post and cannot be
     * changed, and the source text, its first picture and any quoted public-account message are
     * shown in an inflated card.
     */
    fun forwardDynamic() {
        bind.titleLayout.title.setText(R.string.forward)
        bind.content.setHint(R.string.edu_alumni_forward)
        bind.recyclerView.visibility = View.GONE
        // Forward mode requires the source post as a serializable extra; a missing extra throws
        // here.
        val alumniListBean: AlumniListBean = intent.getSerializableExtra(EXTRA_DY)!! as AlumniListBean//原动态
        bean = alumniListBean

        bind.label.isEnabled = false
        bind.labelClose.visibility = View.GONE
        if (TextUtils.isEmpty(alumniListBean.lableName)) {
            bind.labelLayout.visibility = View.GONE
        } else {
            bind.label.text = alumniListBean.lableName
            bind.label.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_label, false), null, null, null)
            bind.labelClose.visibility = View.GONE
        }
        // The stub must be inflated before the forward card's child views can be found by id
        // below.
        findViewById<ViewStub>(R.id.forward).inflate()
        val forwardContent = findViewById<TextView>(R.id.forwardContent)
        var picList = ""
        val builder = StringBuilder()
        var mpMsgBean: MpMessageBean? = null
        // actionType 1 is an original post and 5 is a forward. A forward shows the post it quotes,
        // or a greyed deleted notice when oriDynamicIsDelete is non-zero, in which case no picture
        // or quoted message is shown.
        if (alumniListBean.actionType == 1) {//原动态
            builder.append("<b>" + alumniListBean.nickName + "：</b>").append(alumniListBean.content)
            picList = alumniListBean.image
            // Fetches earlier forwards of this post so the chain can be shown as the input hint.
            getForList(alumniListBean.id.toString())
            forwardContent.text = Html.fromHtml(builder.toString())
            mpMsgBean = alumniListBean.mpQuoteMsginfo
        } else if (alumniListBean.actionType == 5) {//转发
            getForList(alumniListBean.id.toString())
            if (alumniListBean.oriDynamicIsDelete == 0) {
                builder.append("<b>" + alumniListBean.oriDynamic.nickName + "：</b>").append(alumniListBean.oriDynamic.content)
                forwardContent.text = Html.fromHtml(builder.toString())
                picList = alumniListBean.oriDynamic.image
                mpMsgBean = alumniListBean.oriDynamic.mpQuoteMsginfo
            } else {//转发-原动态被删除
                forwardContent.setText(R.string.edu_alumni_content_delete)
                forwardContent.setTextColor(resources.getColor(R.color.alumni_gay))
            }
        }
        val imageView = findViewById<ImageView>(R.id.forwardPicture)
        if (!TextUtils.isEmpty(picList)) {
            // The image field is a comma-separated list of "original-thumbnail" pairs, as built in
            // uploadPictures. For "a-b,c-d" the card loads "b", the thumbnail of the first pair.
            val stringList = picList.split(",").toTypedArray()
            GlideUtil.loadPicture(imageView, context, stringList[0].split("-").toTypedArray()[1])
        } else {
            imageView.visibility = View.GONE
        }
        // A quoted public-account message from the source post is shown but locked: its close
        // button is hidden and the row is disabled.
        if (mpMsgBean != null) {
            bind.mpMsgLayout.visibility = View.VISIBLE
            setMpStatus(mpMsgBean)
            bind.mpMsgClose.visibility = View.GONE
            bind.mpMsg.isEnabled = false
        }
        val layoutBackground = findViewById<LinearLayout>(R.id.forwardBackground)
        setClipToOut(layoutBackground)
    }

    /**
     * Single click handler for the title buttons and the location, label and public-account rows,
     * dispatched by view id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.right_btn -> {
                if (type == FORWARD) {
                    forward()
                } else {
                    // A non-forward post needs at least one photo or some text. Text-only posts
                    // skip uploading and send an empty image string.
                    if (mPhotoList.size == 0 && TextUtils.isEmpty(bind.content.toText())) {
                        showToast(R.string.edu_alumni_release_tip);return
                    }
                    if (mPhotoList.size == 0) {
                        release("")
                    } else {
                        showPromptDialog(getString(R.string.edu_pic_loading))
                        // With photos, a loading dialog is shown and either the originals are
                        // uploaded directly or compress() runs first and then uploads.
                        if (isCompress) {
                            uploadPictures(getFileList(mPhotoList))
                        } else
                            compress()
                    }

                }
            }
            // Cancel closes forward and public-account screens straight away; for an original post
            // showDialog may offer to save a draft.
            R.id.left_btn -> if (type == FORWARD || type == MP) {
                finish()
            } else {
                showDialog()
            }
            R.id.location -> {
                val dialog = AlumniGPSDialog()
                val bundle = Bundle()
                // The dialog receives the text currently shown so it can mark the existing choice;
                // the picked event is applied after the dialog is dismissed.
                bundle.putString("location", bind.location.text.toString())
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "gps")
                dialog.setLocationListener {
                    dialog.dismiss()
                    setLocationStatus(it)
                }
            }
            // Clearing the location goes through the same setter with null, which resets both the
            // field and the row's icons.
            R.id.locationClose -> setLocationStatus(null)
            R.id.label -> {
                val dialog = AlumniLabelDialog()
                val bundle = Bundle()
                bundle.putString("label", bind.label.text.toString())
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "label")
                dialog.setLabelListener {
                    dialog.dismiss()
                    setLabelStatus(it)
                }
            }
            R.id.labelClose -> setLabelStatus(null)
            R.id.mpMsg -> {
                val dialog = AlumniMpDialog()
                val bundle = Bundle()
                // Passes the currently selected message id, if there is one, and the
                // public-account id from this screen's intent, so the dialog can mark the current
                // pick.
                if (mpMessageBean != null)
                    bundle.putString("select_id", mpMessageBean!!._id)
                bundle.putString(MP_ID, intent.getStringExtra(MP_ID))
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "mp")
                dialog.setMpListener {
                    dialog.dismiss()
                    setMpStatus(it)
                }
            }
            R.id.mpMsgClose -> setMpStatus(null)
        }
    }


    /**
     * Opens the multi-select picker with the camera enabled and the current paths preselected; the
     * result replaces the whole list rather than appending to it.
     */
    private fun selectPhoto() {
        val photoPickerIntent = PhotoPickerIntent(this@ReleaseInfoActivity)
        photoPickerIntent.setSelectModel(SelectModel.MULTI)
        photoPickerIntent.setShowCarema(true)
        photoPickerIntent.setSelectedPaths(mPhotoList as ArrayList<String?>)
        startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO)
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result: a null path list is reported as a data error and leaves mPhotoList
        // unchanged.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                isCompress = data.getBooleanExtra("select_result_Original", false)
                val imgs = data.getStringArrayListExtra("select_result")
                if (imgs == null) {
                    showToast(R.string.data_exception)
                    return
                }
                mPhotoList.clear()
                mPhotoList.addAll(imgs)
                adapterPicture!!.addData(mPhotoList)
            } else {
                ToastUtil.show(R.string.c_photo_album_failed)
            }
        }
        // Preview result: a JSON array of items where a changed item uses its edited resultPath,
        // otherwise its original path. For example [{path:a},{path:b,changed:true,resultPath:b2}]
        // becomes [a, b2]. Any parse failure, including missing data, shows a data-error toast.
        if (resultCode == RESULT_OK && requestCode == 50000) {//预览界面
            try {
                val list = JSON.parseArray(data!!.getStringExtra("preview_result"), PreviewAdapter.Item::class.java)
                val newList = ArrayList<String>(list.size)
                for (item in list) {
                    if (item.changed) newList.add(item.resultPath)
                    else newList.add(item.path)
                }
                // The list object itself is replaced here, unlike the picker branch, which clears
                // and refills the existing list.
                mPhotoList = newList
                adapterPicture!!.addData(newList)
            } catch (e: Exception) {
                showToast(R.string.data_exception)
            }
        }
    }

    /**
     * Runs in a coroutine and keeps the input order: each file is either compressed or passed
     * through as it is, then the whole list is uploaded once the loop ends.
     */
    private fun compress() {
        val fileList = getFileList(mPhotoList)//原文件集合
        val compressList: MutableList<File> = ArrayList()//压缩后的图片集合
        launch {
            fileList.forEach {
                try {
                    // The suffix is checked case-insensitively and without a dot, so "photo.JPG"
                    // is compressed while a ".heic" file goes up unchanged.
                    if (!it.name.lowercase(Locale.ROOT).endsWith("jpg")
                            && !it.name.lowercase(Locale.ROOT).endsWith("jpeg")
                            && !it.name.lowercase(Locale.ROOT).endsWith("png")
                            && !it.name.lowercase(Locale.ROOT).endsWith("webp")) {//格式不对，不压缩了
                        compressList.add(it)
                    } else {
                        if (PicformatUtil.isGif(it.path)) {//如果是gif，也不能压缩
                            compressList.add(it)
                        } else {
                            // Luban compresses into the file it returns, which replaces the
                            // original in the upload list.
                            val file = Luban.with(context)
                                    .load(it)
                                    .get(it.path)
                            compressList.add(file)
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "run: 压缩失败! " + e.message)
                    // A failed compression uploads the original file instead, so the post still
                    // carries every chosen photo.
                    compressList.add(it)//压缩失败传入原文件
                }
            }
            uploadPictures(compressList)//再去上传
        }
    }

    private fun getFileList(paths: List<String>): MutableList<File> {
        val list: MutableList<File> = ArrayList()
        paths.forEach {
            list.add(File(it))
        }
        return list
    }

    /**
     * Uploads the files to the configured picture endpoint; on success it joins each result as
     * "oUrl-tUrl", separated by commas, and passes that string to release().
     */
    private fun uploadPictures(files: MutableList<File>) {
        val uploadPicture = UploadPicture(this)
        uploadPicture.alumniPicture(coreManager!!.config.alumni_new_picture, files, object : UploadPicture.UploadListener {
            override fun showLoading() {}
            override fun uploadSuccess(dataBeans: MutableList<out UploadPicture.DataBean>) {
                dismissPromptDialog()
                val builder = StringBuilder()
                for (datum in dataBeans) {
                    builder.append(datum.oUrl + "-" + datum.tUrl)
                    builder.append(",")
                }
                // The trailing comma is dropped, so two results give "o1-t1,o2-t2".
                release(builder.deleteCharAt(builder.length - 1).toString())
            }

            override fun uploadFail(errMsg: String) {
                dismissPromptDialog()
                showToast(errMsg)
            }
        })
    }

    /**
     * Builds the post body from the input text, the picture string and the optional location,
     * label and public-account fields, and sends it. A status of 1000 counts as success: the draft
     * is cleared, list refresh events are posted and the screen closes.
     */
    private fun release(picList: String) {
        showPromptDialog(getString(R.string.edu_release_info))
        val saveDynamic = SaveDynamic()
        if (eventLocation != null) {
            TalkingTools.onEventCount("校友圈-发布个人动态-含定位动态")
            saveDynamic.latitude = eventLocation?.latitude
            saveDynamic.longitude = eventLocation?.longitude
            saveDynamic.address = eventLocation?.addressName
            saveDynamic.addressDetail = eventLocation?.addressDetail
        }
        saveDynamic.content = bind.content.toText()
        saveDynamic.image = picList
        if (eventLabel != null) {
            TalkingTools.onEventCount("校友圈-发布个人动态-含标签动态")
            saveDynamic.lableId = eventLabel!!.typeID
        }
        saveDynamic.userId = UserSPUtil.getString(this, "userId")
        if (type == MP) {
            // Public-account posts are sent with userType "1", the account id from the intent and
            // the quoted message; personal posts use "0".
            saveDynamic.userType = "1"//公众号类型为1
            saveDynamic.mpImid = intent.getStringExtra(MP_ID)
            saveDynamic.setMpQuoteMsginfo(mpMessageBean)
            TalkingTools.onEventCount("校友圈-发布动态-公众号动态")
        } else {
            TalkingTools.onEventCount("校友圈-发布动态-个人动态")
            saveDynamic.userType = "0"//个人为0
        }
        // Only chooses an analytics event from whether pictures and text are present; the request
        // itself does not change.
        if (TextUtils.isEmpty(picList)) {//纯文字
            TalkingTools.onEventCount("校友圈-发布个人动态-纯文本动态")
        } else if (TextUtils.isEmpty(saveDynamic.content)) {//纯图片
            TalkingTools.onEventCount("校友圈-发布个人动态-纯图片动态")
        } else {//图文动态
            TalkingTools.onEventCount("校友圈-发布个人动态-图文动态")
        }
        HttpHelper.getInstance().saveDynamic(LanguageUtil.getLanguage(this), saveDynamic)
                .compose(RxJavaUtils.applySchedulers())
                .`as`(RxJavaUtils.autoDispose(this))
                .subscribe(object : CallBack<Result<*>>() {
                    override fun onSuccess(result: Result<*>) {
                        dismissPromptDialog()
                        if (result.status == 1000) {
                            AlumniCacheUtil.clear(this@ReleaseInfoActivity)
                            EventBus.getDefault().post(RefreshEvent(0))
                            EventBus.getDefault().post(FinishMpListEvent())
                            finish()
                        } else {
                            showToast(result.msg)
                        }
                    }

                    override fun onFail(msg: String) {
                        dismissPromptDialog()
                        showToast(msg)
                    }
                })
    }

    /**
     * Sends a forward of the stored post with the typed comment, the source post's label id and
     * the optional location. Unlike release(), forward() requires the comment text to be
     * non-empty.
     */
    private fun forward() {
        if (bean == null) {
            showToast(R.string.data_exception)
            return
        }
        val content = bind.content.toText()
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.edu_alumni_release_text_not)
            return
        }
        showPromptDialog()
        val forwardBody = ForwardBody()
        forwardBody.userId = UserSPUtil.getString(context, "userId")
        forwardBody.actionId = bean!!.id.toString()
        forwardBody.content = content
        forwardBody.lableId = bean!!.lableId.toString()
        if (eventLocation != null) {
            forwardBody.latitude = eventLocation!!.latitude
            forwardBody.longitude = eventLocation!!.longitude
            forwardBody.address = eventLocation!!.addressName
            forwardBody.addressDetail = eventLocation!!.addressDetail
        }
        TalkingTools.onEventCount("校友圈-列表-点击转发-发布转发")
        HttpHelper.getInstance().forwardDynamic(LanguageUtil.getLanguage(context), forwardBody)
                .compose(RxJavaUtils.applySchedulers())
                .`as`(RxJavaUtils.autoDispose(this))
                .subscribe(object : CallBack<Result<Boolean>>() {
                    override fun onSuccess(result: Result<Boolean>) {
                        dismissPromptDialog()
                        // A forward succeeds only when the status is 1000 and the result flag is
                        // true; any other response shows the server message.
                        if (result.status == 1000 && result.result) {
                            EventBus.getDefault().post(RefreshEvent(0))
                            finish()
                        } else {
                            showToast(result.msg)
                        }
                    }

                    override fun onFail(msg: String) {
                        dismissPromptDialog()
                        showToast(msg)
                    }
                })
    }

    /**
     * 获取转发列表
     */
    private fun getForList(dyId: String) {
        // Joins the forward chain as " //@name：text" entries; two entries A "hi" and B "ok" give "
        // //@A：hi //@B：ok". The result becomes the input hint and is kept in forContent.
        if (presenter != null) {
            presenter!!.getForContentList(dyId, object : AlumniPresenter.ForContentListener {
                override fun hintList(forList: MutableList<out ForContentBean>) {
                    val builder = StringBuilder()
                    for (contentBean in forList) {
                        builder.append(" //@").append(contentBean.nickname).append("：").append(contentBean.content)
                    }
                    forContent = builder.toString()
                    bind.content.hint = forContent
                }
            })
        }
    }

    /**
     * In original and public-account modes, back is handed to showDialog and the key event is not
     * passed on; forward mode uses the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //返回
        if (keyCode == KeyEvent.KEYCODE_BACK && type != FORWARD) {
            showDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Decides how leaving works. Forward and public-account screens close at once, and an empty
     * original post closes after isNullDate clears the cache. Otherwise a dialog either saves the
     * draft or deletes it, and both choices close the screen.
     */
    fun showDialog() {
        if (type == FORWARD || type == MP) {
            finish()
            return
        }
        if (isNullDate()) {
            finish()
            return
        }
        val draft = NoTitleDialog()
        val bundle = Bundle()
        bundle.putString("text", getString(R.string.edu_alumni_draft))
        bundle.putString("left", getString(R.string.no_save))
        bundle.putString("right", getString(R.string.save))
        draft.arguments = bundle
        draft.show(supportFragmentManager, "draft")
        draft.setRightListener(object : NoTitleDialog.RightListener {
            override fun rightOnClick() {
                saveInfo()
                finish()
            }
        })
        draft.setLeftListener(object : NoTitleDialog.LeftListener {
            override fun LeftOnClick() {
                AlumniCacheUtil.clear(this@ReleaseInfoActivity)
                finish()
            }
        })
    }

    /**
     * 保存信息到本地
     */
    private fun saveInfo() {
        // The cache is cleared first so a label or location removed since the last save is not
        // left behind. The photo list is stored as JSON, and apply() writes the values in the
        // background.
        try {
            AlumniCacheUtil.clear(this)
            val sp = AlumniCacheUtil.getShare(this)
            sp.putString("content", bind.content.toText())
            sp.putString("picture", gson.toJson(mPhotoList))
            if (eventLabel != null) {
                sp.putString("label", gson.toJson(eventLabel))
            }
            if (eventLocation != null) {
                sp.putString("location", gson.toJson(eventLocation))
            }
            sp.apply()
        } catch (e: Exception) {
            Log.e(TAG, "saveInfo: 保存信息异常！" + e.message)
        }
    }

    /**
     * 拿取信息，填充布局
     */
    private fun getInfo() {
        // Restores the draft text, photos, label and location. Any exception is logged, and the
        // restore stops at the step that failed.
        try {
            val content = AlumniCacheUtil.getString(this, "content")
            bind.content.setText(content)
            val mData = AlumniCacheUtil.getString(this, "picture")
            val listPic = gson.fromJson<MutableList<String>>(mData, MutableList::class.java)
            // Cached paths whose files no longer exist are removed. Walking the indices backwards
            // keeps removeAt from shifting entries that have not been checked yet.
            if (!listPic.isEmpty()) {
                //判断照片是否删除
                for (i in listPic.indices.reversed()) {
                    val file = File(listPic[i])
                    if (!file.exists()) {
                        listPic.removeAt(i)
                    }
                }
                mPhotoList.clear()
                mPhotoList.addAll(listPic)
                // Hands the restored list to the grid adapter two seconds later, and only if the
                // adapter exists by then.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        if (adapterPicture != null) {
                            adapterPicture!!.addData(mPhotoList)
                        }
                    }
                }, 2000)
            }
            var label = AlumniCacheUtil.getString(this, "label")
            // A missing cache entry parses to null, which the setters treat as no selection.
            setLabelStatus(gson.fromJson(label, SelectLabelEvent::class.java))
            var location = AlumniCacheUtil.getString(this, "location")
            setLocationStatus(gson.fromJson(location, SelectLabelEvent::class.java))
        } catch (e: Exception) {
            Log.e(TAG, "getInfo: 拿取缓存信息异常！" + e.message)
        }
    }

    /**
     * 判断是否数据都为空
     */
    fun isNullDate(): Boolean {
        // True when there is no text, photo, label or location. In that case it also clears the
        // draft cache, so an empty exit removes any earlier draft.
        if (TextUtils.isEmpty(bind.content.toText()) && mPhotoList.size == 0
                && eventLabel == null && eventLocation == null) {
            AlumniCacheUtil.clear(this)
            return true
        }
        return false
    }

    /**
     * Sets the unselected icons, tinted for the theme, with a trailing arrow on the location,
     * label and public-account rows.
     */
    private fun initLabelIcon() {
        bind.location.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_location_un), null, getDrawableIcon(R.drawable.next_page_black), null)
        bind.label.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_label_un), null, getDrawableIcon(R.drawable.next_page_black), null)
        bind.mpMsg.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_mp_un), null, getDrawableIcon(R.drawable.next_page_black), null)
    }

    /**
     * 设置位置信息显示
     */
    private fun setLocationStatus(eventLocation: SelectLabelEvent?) {
        // Stores the chosen location and updates the row. The sentinel address "不显示" is treated as
        // clearing the location, so the field is reset to null and no coordinates are sent.
        this.eventLocation = eventLocation
        if (eventLocation != null) {
            if ("不显示" == eventLocation.addressName) {
                this.eventLocation = null
                bind.location.text = ""
                bind.location.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_location_un), null, getDrawableIcon(R.drawable.next_page_black), null)
                bind.locationClose.visibility = View.GONE
                return
            }
            bind.location.text = eventLocation.addressName
            bind.location.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_location, false), null, null, null)
            bind.locationClose.visibility = View.VISIBLE
        } else {
            bind.location.text = ""
            bind.location.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_location_un), null, getDrawableIcon(R.drawable.next_page_black), null)
            bind.locationClose.visibility = View.GONE
        }
    }

    /**
     * 标签显示
     */
    private fun setLabelStatus(eventLabel: SelectLabelEvent?) {
        // Stores the chosen label and updates the row. For the sentinel name "不显示" the row is
        // shown as empty, but the field still keeps the event, so release() still sends its
        // typeID.
        this.eventLabel = eventLabel
        if (eventLabel != null) {
            if ("不显示" == eventLabel.typeName) {
                bind.label.text = ""
                bind.label.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_label_un), null, getDrawableIcon(R.drawable.next_page_black), null)
                bind.labelClose.visibility = View.GONE
                return
            }
            bind.label.text = eventLabel.typeName
            bind.label.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_label, false), null, null, null)
            bind.labelClose.visibility = View.VISIBLE
        } else {
            bind.label.text = ""
            bind.label.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_label_un), null, getDrawableIcon(R.drawable.next_page_black), null)
            bind.labelClose.visibility = View.GONE
        }
    }

    /**
     * 公众号显示
     */
    private fun setMpStatus(mpMessageBean: MpMessageBean?) {
        // Stores the quoted public-account message and shows its title with the selected icon and
        // close button, or resets the row when null.
        this.mpMessageBean = mpMessageBean
        if (mpMessageBean != null) {
            bind.mpMsg.text = mpMessageBean.title
            bind.mpMsg.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_mp, false), null, null, null)
            bind.mpMsgClose.visibility = View.VISIBLE
        } else {
            bind.mpMsg.text = ""
            bind.mpMsg.setCompoundDrawables(getDrawableIcon(R.drawable.edu_alumni_mp_un), null, getDrawableIcon(R.drawable.next_page_black), null)
            bind.mpMsgClose.visibility = View.GONE
        }
    }

    /**
     * Loads a drawable and, unless needTint is false, tints it with the theme's icon_night_tint
     * colour on API 21 and above. Selected-state icons pass false to keep their own colours.
     */
    private fun getDrawableIcon(drawable: Int, needTint: Boolean = true): Drawable? {
        val drawableIcon: Drawable? = getDrawable(drawable, context)
        if (needTint) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawableIcon != null) {
                drawableIcon.setTint(getThemeAttrColor(context, R.attr.icon_night_tint))
            }
        }
        // Bounds are set here because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        drawableIcon?.setBounds(0, 0, drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight)
        return drawableIcon
    }

    /**
     * Intent keys and mode values shared with the screens that start this one; EXTRA_TYPE carries
     * one of ORIGINAL, FORWARD or MP, and EXTRA_DY carries the source post for FORWARD.
     */
    companion object {
        const val EXTRA_DY = "dynamic"
        const val EXTRA_TYPE = "DyType"
        const val ORIGINAL = 1000//原创动态
        const val FORWARD = 2000//转发动态
        const val MP = 3000//公众号转载动态
        const val MP_ID = "mp_id"

        /**
         * Request code for the photo picker; the preview screen uses 50000, so the two results can
         * be told apart.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 1 // 选择照片
    }
}
