/*
 * Lets the user pick either the default chat background or a custom picture for one conversation,
 * and stores the choice in two preferences: a path under "chat_background_path" and an active flag
 * under "BACKGROUND_IS_SETTING", each followed by the friend id and login user id. Both keys are
 * built from mFriendId and mLoginUserId, so initData must have filled them before initBg reads the
 * preferences, or the keys will not match. Picking a photo stores only the path. Tapping the
 * preview sets the flag through recover(1), and the default and delete actions clear it. Each
 * recover call ends with a broadcast.
 */
package com.edu.eduapp.function.chat.info

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivitySetChatBackgroundBinding
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.widget.photopicker.SelectModel
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent
import com.edu.eduapp.xmpp.util.PreferenceUtils
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.io.IOException
import java.util.Locale

class SetChatBackgroundActivity : ViewActivity<ActivitySetChatBackgroundBinding>() {
    private var mFriendId: String? = null
    private var mLoginUserId: String? = null
    /**
     * Local path of the custom picture, or the sentinel "reset" when none has been stored.
     */
    private var mChatBackgroundPath: String? = null
    private var mChatBackgroundUrl: String? = null
    override fun setLayout() {
        bind = ActivitySetChatBackgroundBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initBg()
    }

    /**
     * Custom mode is selected only when the flag is true and the path is not "reset". A stored
     * path with the flag off still shows the custom row, so it can be re-activated. For example,
     * path "/sdcard/a.jpg" with the flag false selects the default and also shows and loads the
     * custom preview.
     */
    private fun initBg() {
        mChatBackgroundPath = PreferenceUtils.getString(
            this, "chat_background_path"
                    + mFriendId + mLoginUserId, "reset"
        )
        if (PreferenceUtils.getBoolean(
                this,
                "BACKGROUND_IS_SETTING" + mFriendId + mLoginUserId,
                false
            )
            && mChatBackgroundPath != "reset"
        ) {
            initSelectCustom()
            setCustom()
        } else {
            selectDefault()
            if (mChatBackgroundPath != "reset") {
                bind.customLayout.setVisibility(View.VISIBLE)
                setCustom()
            }
        }
    }

    /**
     * Picks a loader from the path. An existing file ending in "gif" goes to GifDrawable so it
     * animates. Any other existing file goes through GlideUtil. A missing file, including the
     * "reset" sentinel, falls back to loadNetPic with mChatBackgroundUrl and R.drawable.fez.
     */
    private fun setCustom() {
        val file = File(mChatBackgroundPath!!)
        if (file.exists()) {
            // Locale.ROOT makes "PIC.GIF" match regardless of the device locale.
            if (mChatBackgroundPath!!.lowercase(Locale.ROOT).endsWith("gif")) {
                try {
                    val gifDrawable = GifDrawable(file)
                    bind.backgroundDrawable.setImageDrawable(gifDrawable)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                GlideUtil.localPicture(
                    bind.backgroundDrawable,
                    this,
                    file.getPath()
                )
            }
        } else {
            GlideUtil.loadNetPic(
                bind.backgroundDrawable,
                mChatBackgroundUrl,
                R.drawable.fez,
                0
            )
        }
    }

    override fun initData() {
        mFriendId = intent.getStringExtra("userId")
        // If coreManager or self is null, this stays null, and string concatenation then puts the
        // text "null" into the preference keys.
        mLoginUserId = coreManager?.self?.userId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results from the picker started in selectPhoto.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                val selectedPhotos = data.getStringArrayListExtra("select_result")
                if (selectedPhotos == null) {
                    return
                }
                bind.customLayout.setVisibility(View.VISIBLE)
                // Uses the first path, matching the single-select picker. The flag is not set
                // here, so the picture becomes active only after the preview is tapped.
                mChatBackgroundPath = selectedPhotos[0]
                PreferenceUtils.putString(
                    this, "chat_background_path" + mFriendId
                            + mLoginUserId, mChatBackgroundPath
                )
                setCustom()
            } else {
                showToast(R.string.choose_fail)
            }
        }
    }

    /**
     * A type of 1 stores the current path and sets the flag, and any other value clears the flag.
     * Both cases then send the same broadcast.
     */
    private fun recover(type: Int) {
        if (type == 1) {
            // With an empty path, nothing is stored and no broadcast is sent.
            if (TextUtils.isEmpty(mChatBackgroundPath)) {
                showToast(R.string.please_choose_image)
                return
            }
            PreferenceUtils.putString(
                this,
                "chat_background_path" + mFriendId + mLoginUserId,
                mChatBackgroundPath
            )
            PreferenceUtils.putBoolean(
                this,
                "BACKGROUND_IS_SETTING" + mFriendId + mLoginUserId,
                true
            )
        } else {
            PreferenceUtils.putBoolean(
                this,
                "BACKGROUND_IS_SETTING" + mFriendId + mLoginUserId,
                false
            )
        }
        // setPackage limits delivery of the broadcast to a single package.
        val intent = Intent()
        intent.setPackage("com.edu.yschuanyin")
        intent.putExtra("Operation_Code", 1)
        intent.setAction("com.edu.yschuanyinQC_FINISH")
        sendBroadcast(intent)
    }

    /**
     * Returns both preferences to their initial state: the path goes back to "reset" and the flag
     * to false.
     */
    private fun clear() {
        PreferenceUtils.putString(
            this, "chat_background_path" + mFriendId
                    + mLoginUserId, "reset"
        )
        PreferenceUtils.putBoolean(
            this,
            "BACKGROUND_IS_SETTING" + mFriendId + mLoginUserId,
            false
        )
    }

    private fun selectPhoto() {
        // The list is empty, so the picker opens with nothing preselected.
        val paths = ArrayList<String?>(
        )
        PhotoPickerIntent(this).apply {
            setSelectModel(SelectModel.SINGLE)
            setShowCarema(false) // 是否显示拍照
            setMaxTotal(1) // 最多选择照片数量
            setSelectedPaths(paths) // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(this, REQUEST_CODE_PICK_PHOTO)
        }
    }

    private fun selectDefault() {
        bind.defaultBG.setVisibility(View.VISIBLE)
        bind.customBG.setVisibility(View.GONE)
        bind.customLayout.setVisibility(View.GONE)
    }

    private fun initSelectCustom() {
        bind.defaultBG.setVisibility(View.GONE)
        bind.customBG.setVisibility(View.VISIBLE)
        bind.customLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Dispatches by view id. The preview activates the custom background, delete resets the
     * preferences and shows the default layout, and select-default clears the flag but keeps the
     * stored path.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.backgroundDrawable -> {
                bind.defaultBG.setVisibility(View.GONE)
                bind.customBG.setVisibility(View.VISIBLE)
                recover(1)
            }

            R.id.deleteDrawable -> {
                selectDefault()
                clear()
                recover(0)
            }

            R.id.selectDefault -> {
                bind.defaultBG.setVisibility(View.VISIBLE)
                bind.customBG.setVisibility(View.GONE)
                recover(0)
            }

            R.id.selectDrawable -> {
                // The picker opens only when the permission callback reports true; otherwise a
                // toast is shown.
                requestPermission(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), "读取手机存储") {
                    if (it) {
                        selectPhoto()
                    } else {
                        showToast(R.string.edu_permission_not_allowed)
                    }
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_PICK_PHOTO = 1
    }
}
