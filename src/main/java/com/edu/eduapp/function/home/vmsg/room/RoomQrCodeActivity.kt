/*
 * Shows a group's name, avatar and QR code, and lets the user save the whole card as an image.
 * initData reads the group id, name and jid from the intent, and initView relies on those fields
 * to fill the header and start QR generation. The QR payload is a QRRule built from the group and
 * the signed-in user's stored details, turned into JSON and encoded before it is drawn. Saving
 * renders the card view to a bitmap on the IO dispatcher and writes it to the gallery.
 */
package com.edu.eduapp.function.home.vmsg.room

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityRoomQrCodeBinding
import com.edu.eduapp.function.home.service.QRRule
import com.edu.eduapp.http.OneStepHttpConstant
import com.edu.eduapp.koltin.extend.loadBitmapFromView
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.FileUtil
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.devilsen.czxing.code.BarcodeWriter

/**
 * 群二维码：内容为 GROUP 规则（群Id、群名、邀请人），扫码后进入 QRGroupActivity 加群。
 * extras："roomId"、"roomName"、"roomJid"
 */
class RoomQrCodeActivity : ViewActivity<ActivityRoomQrCodeBinding>() {

    private var roomId: String? = null
    private var roomName: String? = null
    private var roomJid: String? = null

    override fun setLayout() {
        bind = ActivityRoomQrCodeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each extra may be absent and leave its field null; the name label then stays empty, and
        // the null is passed on to the avatar URL and the QR rule.
        roomId = intent.getStringExtra("roomId")
        roomName = intent.getStringExtra("roomName")
        roomJid = intent.getStringExtra("roomJid")
    }

    override fun initView() {
        bind.titleLayout.title.text = "群二维码"
        bind.titleLayout.imgBack.setOnClickListener(::onClick)
        bind.tvName.text = roomName
        GlideUtil.groupCircle(bind.ivAvatar, context, AvatarHelper.getGroupAvatarUrl(roomJid, true))
        bind.save.setOnClickListener(::onClick)
        loadQrCode()
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.save -> {
                // Capture and save both run on the IO dispatcher; an exception from either step
                // ends in the failure toast instead of the success toast.
                launch(Dispatchers.IO) {
                    try {
                        val bitmap: Bitmap = bind.cardView.loadBitmapFromView()
                        FileUtil.saveImageToGallery2(this@RoomQrCodeActivity, bitmap)
                        showToast(R.string.tip_saved_qr_code)
                    } catch (e: Exception) {
                        showToast(R.string.save_picture_failed)
                    }
                }
            }
        }
    }

    private fun loadQrCode() {
        val rule = QRRule()
        rule.urlType = "GROUP"
        // Values are copied in unchecked. A missing roomId is simply left out of the JSON, because
        // Gson skips null fields by default.
        rule.groupId = roomId
        rule.groupName = roomName
        rule.iMId = UserSPUtil.getString(context, "imAccount")
        rule.userId = UserSPUtil.getString(context, "userId")
        rule.setIMN(UserSPUtil.getString(context, "userName"))
        // Stamps the payload with the moment it is generated, so each opening of the page produces
        // different content.
        rule.date = System.currentTimeMillis()
        // 与个人二维码相同，扫码方只拿到编码后的内容
        val content = OneStepHttpConstant.oneStepEncode(Gson().toJson(rule))
        // Posting defers drawing until the view has been laid out; before that its width would be
        // 0. The width is used as the code size, e.g. a view 900 px wide gets a 900 px code drawn
        // in black.
        bind.ivQrCode.post {
            try {
                val bitmap: Bitmap = BarcodeWriter().write(content, bind.ivQrCode.width, Color.BLACK)
                bind.ivQrCode.setImageBitmap(bitmap)
            } catch (e: Exception) {
                // If encoding or drawing throws, the view keeps no image and only the toast is
                // shown.
                showToast(R.string.edu_voice_support_no)
            }
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
