/*
 * Edits a room notice: it keeps a live character count and, on submit, posts the text with the
 * room id to the ROOM_UPDATE endpoint. A prompt dialog is shown before the request and dismissed
 * in both callbacks. On success it posts an EventGroupStatus carrying the notice on EventBus, sets
 * RESULT_OK so NoticeListActivity refreshes, and finishes. On failure it stays open with a toast,
 * so the text can be resubmitted.
 */
package com.edu.eduapp.function.home.vmsg.room

import android.text.TextUtils
import android.view.View

import com.edu.eduapp.R
import com.edu.eduapp.base.TextChangeListener
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityProclamationBinding
import com.edu.eduapp.event.EventGroupStatus
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult

import java.util.HashMap

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class ProclamationActivity : ViewActivity<ActivityProclamationBinding>() {
    private var mRoomId: String? = null

    override fun setLayout() {
        setBind(ActivityProclamationBinding.inflate(layoutInflater))
    }

    override fun initData() {
    }

    /**
     * 输入时显示已输入字数（上限600）
     */
    override fun initView() {
        // The room id is read here rather than in initData; updateNotice sends it unchanged,
        // including when it is null.
        mRoomId = intent.getStringExtra("mRoomId")
        getBind().titleLayout.title.setText(R.string.edu_announcement)
        getBind().titleLayout.title.setOnClickListener { onClick(it) }
        getBind().titleLayout.rightBtn.setText(R.string.edu_commit)
        getBind().titleLayout.rightBtn.setOnClickListener { onClick(it) }
        getBind().titleLayout.imgBack.setOnClickListener { onClick(it) }

        getBind().etText.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(text: String) {
                // The count is recomputed from the full text on each change, for example "42/600";
                // here 600 only appears in the label.
                getBind().textSize.text = "${text.length}/600"
            }
        })
    }

     /**
      * Dispatches by view id; any id not matched below, such as a click on the title, does
      * nothing.
      */
     fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.right_btn -> {
                val newNotice = getBind().etText.text.toString()
                // Empty input is rejected locally, so no request is sent.
                if (TextUtils.isEmpty(newNotice)) {
                    showToast(R.string.edu_notice_not_support_empty)
                } else {
                    updateNotice(newNotice)
                }
            }
        }
    }

    /**
     * 更新群公告
     */
    private fun updateNotice(notice: String) {
        showPromptDialog()
        val params = HashMap<String, String?>()
        params["access_token"] = coreManager?.selfStatus?.accessToken
        params["roomId"] = mRoomId
        params["notice"] = notice
        HttpUtils.get().url(coreManager?.config?.ROOM_UPDATE).params(params).build().execute(object : BaseCallback<Void>(Void::class.java) {
            override fun onResponse(result: ObjectResult<Void>) {
                dismissPromptDialog()
                if (result.resultCode == 1) {
                    TalkingTools.onEventCount("消息-群聊-发布群公告")
                    var eventGroupStatus = EventGroupStatus(20000, 0)
                    // The new notice text is attached to the event before it is posted on the
                    // default EventBus.
                    eventGroupStatus.notice = notice
                    EventBus.getDefault().post(eventGroupStatus)
                    // RESULT_OK is what makes the calling list trigger autoRefresh.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showToast(result.resultMsg)
                }
            }

            override fun onError(call: Call, e: Exception) {
                dismissPromptDialog()
                showToast(R.string.data_exception)
            }
        })
    }
}
