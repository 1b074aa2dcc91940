/*
 * Runs a service search screen. Text typed into the field, or text that arrives as a VoiceEvent,
 * is sent to the server, and the matches are listed through SearchServiceAdapter. One button
 * serves as both search and cancel: status records which label it shows, searchText switches it to
 * cancel, and emptying the field switches it back. Each request goes through HttpHelper with
 * schedulers and auto-dispose tied to this activity, and the button stays disabled until a success
 * or failure callback runs.
 */
package com.edu.eduapp.function.home.vservice.search

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.TextChangeListener
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivitySearchServiceBinding
import com.edu.eduapp.event.VoiceEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.SerchServiceBody
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.utils.InputUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.iflytek.cloud.SpeechUtility
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 服务搜索页面，支持文本搜索和语音搜索
 */
class SearchServiceActivity : ViewActivity<ActivitySearchServiceBinding>() {
    /**
     * search and cancel are the only two values status takes; status decides whether a button
     * click starts a search or clears the field.
     */
    private var search = 0
    private val cancel = 1
    private var status = search
    private var inputManager: InputMethodManager? = null // 软键盘控制
    /**
     * Holds the last voice result only, so a repeated VoiceEvent with the same text is dropped;
     * typed text never updates it.
     */
    private var searchText = ""
    private var adapter: SearchServiceAdapter? = null

    override fun setLayout() {
        val bind = ActivitySearchServiceBinding.inflate(layoutInflater)
        setBind(bind)
    }

    override fun initView() {
        status = search
        getBind().cancel.setText(R.string.edu_search)
        getBind().cancel.setOnClickListener(::onClick)

        getBind().editSearch.setHint(R.string.edu_search_all_app)
        // Every edit is handled here. An emptied field resets the button to search and puts the
        // adapter in empty state -2000, while any non-empty text starts a search right away, so
        // each typed character sends a request.
        getBind().editSearch.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(s: String) {
                if (TextUtils.isEmpty(s)) {
                    status = search
                    getBind().cancel.setText(R.string.edu_search)
                    adapter?.setEmpty(-2000)
                } else {
                    TalkingTools.onEventCount("服务-搜索-文本搜索服务")
                    searchText(s)
                }

            }
        })

        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 将语音识别的引擎设置为讯飞，指定 appId
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID")

        getBind().titleLayout.title.setText(R.string.edu_search)
        getBind().titleLayout.imgBack.setOnClickListener(::onClick)
        getBind().recyclerview.setLayoutManager(LinearLayoutManager(this))
        adapter = SearchServiceAdapter(this, supportFragmentManager)
        getBind().recyclerview.setAdapter(adapter)
        adapter?.setEmpty(-2000)
        // The permission callback is empty, so the grant result is not acted on here.
        requestPermission(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS), "录音"){
        }
        InputUtil.openInput(this,  getBind().editSearch)
        // 设置 RecyclerView 滚动的监听, RecyclerView 滚动时，隐藏键盘
        getBind().recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hides the keyboard only when the user starts dragging the list and the input
                // method is active.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && inputManager != null) {
                    if (inputManager!!.isActive) {
                        inputManager?.hideSoftInputFromWindow(getBind().editSearch.windowToken, 0)
                    }
                }
            }
        })
    }

    private fun setStatusCancel() {
        status = cancel
        getBind().cancel.setText(R.string.edu_cancel)
    }

    // 搜索/取消按钮和返回按钮的点击事件
    fun onClick(view: View) {
        // In cancel mode, clearing the field fires afterTextChanged with empty text, and that
        // listener resets status, the label and the list.
        when (view.id) {
            R.id.img_back -> finish()
            R.id.cancel -> {
                if (status == search) {
                    searchText(getBind().editSearch.toText())
                } else {
                    getBind().editSearch.setText("")
                }
            }
        }
    }

    /**
     * Empty text shows a toast and leaves the button mode unchanged. Otherwise it switches the
     * button to cancel, disables it, shows loading, and sends the stored userId, the text and the
     * current language.
     */
    private fun searchText(text: String) {
        if (TextUtils.isEmpty(text)) {
            com.edu.eduapp.koltin.extend.showToast("请输入搜索内容")
            return
        }
        setStatusCancel()
        getBind().cancel.isEnabled = false
        adapter?.loading()
        val body = SerchServiceBody().apply {
            userId = UserSPUtil.getString(this@SearchServiceActivity, "userId")
            serviceName = text
        }
        HttpHelper.getInstance().searchService(LanguageUtil.getLanguage(this), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<ServiceInfoBean>>>() {
                override fun onSuccess(result: Result<List<ServiceInfoBean>>) {
                    getBind().cancel.isEnabled = true
                    // Status 1000 fills the list, 1002 shows empty state -3000, and any other
                    // status toasts result.msg; the button is re-enabled before the branch runs.
                    when (result.status) {
                        1000 -> adapter?.initData(result.result)
                        1002 -> adapter?.setEmpty(-3000)
                        else -> showToast(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    getBind().cancel.isEnabled = true
                    showToast(msg)
                }
            })
    }

    /**
     * Delivered on the main thread. A non-repeated voice result is put in the field with the
     * cursor at its end, logged as a voice search and then searched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voiceText(event: VoiceEvent) {
        if (event.text == searchText) {
            return
        }
        searchText = event.text
        getBind().editSearch.setText(event.text)
        getBind().editSearch.setSelection(getBind().editSearch.length()) // 光标在文字最后
        TalkingTools.onEventCount("服务-搜索-语音搜索服务")
        searchText(event.text)
    }

    override fun isRegisterEventBus(): Boolean = true
}
