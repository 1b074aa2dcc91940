/*
 * Wires the six share buttons to one onClick. On every click it builds a fresh JsonObject from the
 * three text fields and passes it, with shareType, to the ShareUtil method of the tapped channel.
 * The same text fills both title and content. isConfigRequired returns false for this screen.
 */
package com.edu.eduapp.test

import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityShareTestBinding
import com.edu.eduapp.third.share.ShareObject
import com.edu.eduapp.third.share.ShareUtil
import com.google.gson.JsonObject

/**
 * 调试页（DebugActivity 打开）：用填写的文字、链接、图片地址试各个分享渠道。
 * 没有链接时按纯文本（shareType 1）分享，有链接时按网页（shareType 2）分享
 */
class ShareTestActivity : ViewActivity<ActivityShareTestBinding>() {

    override fun setLayout() {
        bind = ActivityShareTestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bind.wxShareFriend.setOnClickListener(::onClick)
        bind.wxShareFriendGroup.setOnClickListener(::onClick)
        bind.QQShareFriend.setOnClickListener(::onClick)
        bind.QQShareZone.setOnClickListener(::onClick)
        bind.weibo.setOnClickListener(::onClick)
        bind.DDShare.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        val json = JsonObject()
        val text = bind.shareText.text.toString()
        val url = bind.shareUrl.text.toString()
        json.addProperty("title", text)
        json.addProperty("content", text)
        json.addProperty("url", url)
        json.addProperty("imgUrl", bind.shareImage.text.toString())
        // For example, an empty link field gives 1, and any text in it, even a single space, gives
        // 2.
        val shareType = if (url.isEmpty()) 1 else 2
        json.addProperty("shareType", shareType)
        // shareType goes both into the JSON and as a separate argument. An id not listed here does
        // nothing.
        when (view.id) {
            R.id.wxShareFriend -> ShareUtil.shareWX(this, json, shareType, ShareObject.WX_FRIEND)
            R.id.wxShareFriendGroup -> ShareUtil.shareWX(this, json, shareType, ShareObject.WX_FRIEND_GROUP)
            R.id.QQShareFriend -> ShareUtil.shareQQ(this, json, shareType, ShareObject.QQ_FRIEND)
            R.id.QQShareZone -> ShareUtil.shareQQ(this, json, shareType, ShareObject.QQ_ZONE)
            R.id.weibo -> ShareUtil.shareWb(this, json, shareType, ShareObject.WEI_BO)
            R.id.DDShare -> ShareUtil.shareDD(this, json, shareType, ShareObject.DDING)
        }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
