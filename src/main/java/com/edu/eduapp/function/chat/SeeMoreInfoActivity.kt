/*
 * Shows one official-account message as a detail page: title, source account, time, optional
 * picture and text. initView either renders a SeeMoreBean passed by the caller or fetches the
 * message by id and converts the response into the same bean. That makes show the single rendering
 * path. The source account name opens that account's page when its id is known.
 */
package com.edu.eduapp.function.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivitySeeMoreInfoBinding
import com.edu.eduapp.function.home.service.LookSubscribeActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.MpDetails
import com.edu.eduapp.http.bean.MpDetailsBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.SeeMoreBean
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.LanguageUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 公众号/通知的图文详情（没有网页地址的消息）：标题、来源公众号、时间、配图、正文。
 * extras："infoBean"（SeeMoreBean，调用方已填好内容）或 "messageId"（按消息Id向服务端取 app/service/mpHistoryMsg）
 */
class SeeMoreInfoActivity : ViewActivity<ActivitySeeMoreInfoBinding>() {

    override fun setLayout() {
        // Inflates the view binding that show writes into.
        bind = ActivitySeeMoreInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title)?.text = "详情"
        findViewById<View>(R.id.img_back)?.setOnClickListener { finish() }
        // A passed bean wins. messageId is read only when no bean came with the intent, and with
        // neither the page stays empty.
        val bean = intent.getSerializableExtra("infoBean") as? SeeMoreBean
        if (bean != null) {
            show(bean)
            return
        }
        val messageId = intent.getStringExtra("messageId")
        if (!TextUtils.isEmpty(messageId)) getDetail(messageId!!)
    }

    private fun getDetail(messageId: String) {
        // Both callbacks dismiss the prompt dialog, so every outcome closes it.
        showPromptDialog()
        val body = MpDetailsBody()
        body.messageId = messageId
        HttpHelper.getInstance().getMpHistoryMsg(LanguageUtil.getLanguage(this), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<MpDetails>>() {
                override fun onSuccess(result: Result<MpDetails>) {
                    dismissPromptDialog()
                    val detail = result.result
                    // A status of 1000 with no result body is treated as a failure and shows the
                    // server message.
                    if (result.status == 1000 && detail != null) {
                        val bean = SeeMoreBean()
                        bean.infoTitle = detail.title
                        bean.subscribeIM = detail.mpId
                        bean.subscribeName = detail.mpNme
                        bean.infoTime = detail.timeSend
                        bean.infoContent = detail.content
                        bean.infoPicture = detail.img
                        show(bean)
                    } else {
                        showToast(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }

    private fun show(bean: SeeMoreBean) {
        bind.infoTitle.text = bean.infoTitle
        bind.subscribeName.text = bean.subscribeName
        bind.subscribeTime.text = formatTime(bean.infoTime)
        bind.infoContent.text = bean.infoContent
        // Without a picture URL, the image view is removed from the layout instead of being left
        // as empty space.
        if (TextUtils.isEmpty(bean.infoPicture)) {
            bind.picture.visibility = View.GONE
        } else {
            bind.picture.visibility = View.VISIBLE
            GlideUtil.loadPicture(bind.picture, this, bean.infoPicture)
        }
        // 来源公众号
        if (!TextUtils.isEmpty(bean.subscribeIM)) {
            bind.subscribeName.setOnClickListener {
                val intent = Intent(this, LookSubscribeActivity::class.java)
                intent.putExtra("imAccount", bean.subscribeIM)
                startActivity(intent)
            }
        }
    }

    /**
     * 服务端时间有秒也有毫秒
     */
    private fun formatTime(time: Long): String {
        // Zero or negative means no time, and nothing is shown.
        if (time <= 0) return ""
        // Values below 100000000000 are taken as seconds: 1600000000 becomes 1600000000000 ms,
        // while a 13-digit millisecond value is used unchanged.
        val millis = if (time < 100000000000L) time * 1000 else time
        // Formatted in the device's default locale and time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
