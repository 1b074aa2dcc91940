/*
 * Shows pushed notices as swipeable pages in a dialog-style activity, holding them in beans with
 * the newest first. Beans come from the launching intent in onCreate and from later intents in
 * onNewIntent and getListData, which trim the list to ten. clearPushMsg may drop one subscription
 * or pre-login bean and finishes the activity when none remain. Every change goes through
 * refreshData, which hands the list to PushInfoAdapter at most once per two seconds and defers the
 * rest with a Timer and the handler. EventBus withdraw events mark beans in place, and finishPage
 * removes a bean, closing the activity once the adapter is empty.
 */
package com.edu.eduapp.function.home.vservice

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import butterknife.ButterKnife
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.dialog.DialogMainManager
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.third.push.PushReceiver
import com.edu.eduapp.widget.BannerNoticeIndicator
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var beans: MutableList<NoticeBean>
    private lateinit var indicator: BannerNoticeIndicator
    private val TAG = "PushActivity"
    private var adapter: PushInfoAdapter? = null
    /**
     * Page last reported by onPageSelected; setPosition and withdrawMsg re-apply it after a
     * refresh.
     */
    private var selectPosition = 0
    private var refreshTime: Long = 0L
    /**
     * Non-null only while a deferred refresh is pending; the handler clears it so the next
     * refreshData can schedule another.
     */
    private var timer: Timer? = null
    /**
     * Runs the deferred refresh and passes the current beans, so the pages reflect every change
     * made during the wait.
     */
    private val handler = Handler(Handler.Callback {
        timer = null
        refreshTime = System.currentTimeMillis()
        adapter?.refresh(beans)

        LogUtil.e(TAG, "定时刷新")
        false
    })

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // A missing or wrong extra throws here; the catch skips the bean but getListData below
            // still runs.
            var bean: NoticeBean = intent.getSerializableExtra("NoticeBean") as NoticeBean
            var isPush = true
            for (b in beans) {
                if (bean == b) isPush = false
            }
            val lastLoginTime = ConfigMMKV.getLong("LOGIN_TIME")
            // timeSend is in seconds and LOGIN_TIME in milliseconds, e.g. 5000000 becomes 5000, so
            // a bean sent at 4900 is older. Such a bean is dropped, returning before getListData,
            // only when ten or more beans are already shown.
            if (bean.timeSend < lastLoginTime / 1000) {
                if (beans.size >= 10) return
            }
            if (isPush) {
                beans.add(0, bean)
                removeSize()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getListData(intent)
    }

    /**
     * 删除超过10条之后的消息
     */
    private fun removeSize() {
        if (beans.size <= 10) return
        // Iterates a reversed copy so removing from beans does not disturb the loop, trimming from
        // the tail; e.g. 12 beans lose their last two.
        for (b in beans.reversed()) {
            if (beans.size <= 10) break
            beans.remove(b)
        }
    }

    /**
     * 进入页面所需数据
     */
    private fun getListData(intent: Intent) {
        try {

            var list: List<NoticeBean>? = null
            val extras = intent.extras
            if (extras != null) {
                // A missing key leaves list null, so only the cleanup and refresh below run.
                list = extras.getSerializable("NoticeBeanList") as List<NoticeBean>?
            }

            //弹窗中的数据插入到前面
            if (list != null && list.isNotEmpty()) {
                for (bean in list) {
                    var isPushListData = true
                    for (b in beans.reversed()) {
                        if (b == bean) isPushListData = false
                    }
                    if (isPushListData) {
                        // Inserting each item at index 0 reverses the list's order, so its last
                        // item ends up first.
                        beans.add(0, bean) //add至0
                        removeSize()
                    }
                }
            }

            //根据登录时间判断清理是否登陆前消息
            clearPushMsg()

            refreshData()
            // The indicator and pager go back to the first page because new beans were inserted at
            // the front.
            indicator.initPosition(beans.size)
            viewPager.setCurrentItem(0, false)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getListData: " + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jpush)

        ButterKnife.bind(this)
        // Paired with unregister in onDestroy; withdrawMsg receives events only between the two.
        EventBus.getDefault().register(this)

        //外部消失禁用
        setFinishOnTouchOutside(false)
        val window = this.window
        val wlp = window.attributes
        // 宽度铺满，高度自适应
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp

        try {
            val intent: Intent = intent
            beans = ArrayList()
            // The single bean comes first, followed by any list from the same intent; nothing is
            // trimmed to ten here.
            var bean: NoticeBean? = intent.getSerializableExtra("NoticeBean") as NoticeBean?
            bean?.let { beans.add(it) }
            val extras = intent.extras
            val listNoticeBeans = extras?.getSerializable("NoticeBeanList")
            if (listNoticeBeans != null) beans.addAll(listNoticeBeans as List<NoticeBean>)

            //根据登录时间判断清理是否登陆前消息
            clearPushMsg()

            // clearPushMsg has already run, so even if it called finish the views below are still
            // bound.
            indicator = findViewById(R.id.indicator)
            indicator.initPosition(beans.size)
            viewPager = findViewById(R.id.viewPager)
            // The adapter starts empty; since refreshTime is 0, the first refreshData fills it at
            // once.
            adapter = PushInfoAdapter(this)
            viewPager.adapter = adapter
            refreshData()
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectPosition = position
                    indicator.setPosition(position)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans from the oldest end and removes at most one bean per call: the first carrying the
     * subscription message id or, when IS_FIRST_LOGIN is set, the first sent before the last
     * login. An empty list then finishes the activity.
     */
    private fun clearPushMsg() {
        try {
            //根据登录时间判断清理是否登陆前消息
            val isFirstLogin = ConfigMMKV.getBoolean("IS_FIRST_LOGIN")
            val lastLoginTime = ConfigMMKV.getLong("LOGIN_TIME")
            for (b in beans.reversed()) {
                if (PushReceiver.SUBSCRIBE_MSG_ID == b.messageId) {
                    beans.remove(b)
                    break
                }
                if (isFirstLogin && b.timeSend < lastLoginTime / 1000) {
                    beans.remove(b)
                    break
                }
            }
            if (beans.isEmpty()) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> {
                finish()
            }
        }
    }

    /**
     * Resets the configuration to defaults, such as a font scale of 1, on every call, so this
     * screen ignores the user's font size setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        resources.updateConfiguration(config, resources.displayMetrics)
        return resources
    }

    /**
     * Removes the first bean equal to the argument and refreshes the pages; the activity finishes
     * once the adapter reports no items, otherwise the selection is clamped to the shorter list.
     */
    fun finishPage(bean: NoticeBean) {
        var index = -1
        var i = 0
        var boo = false
        while (!boo && i < beans.size) {
            if (beans[i] == bean) {
                index = i
                boo = true
            }
            i++
        }
        if (index >= 0) {
            beans.removeAt(index)
            indicator.initPosition(beans.size)
            refreshData()
        }
        if (adapter != null && adapter!!.itemCount == 0) finish() else setPosition()
    }

    /**
     * Clamps selectPosition to the last page; e.g. with 3 beans a position of 5 recurses to 4,
     * then 3, and the equality check lowers it to 2.
     */
    private fun setPosition() {
        try {
            if (selectPosition > beans.size) {
                selectPosition -= 1
                setPosition()
                return
            }
            if (selectPosition == beans.size) selectPosition -= 1
            viewPager.setCurrentItem(selectPosition, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread; marks the last bean with a matching messageId as withdrawn instead
     * of removing it, then redraws and stays on the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawMsg(event: PushEvent) {
        var removeItem = -1
        var i = 0
        for (msg in beans) {
            if (msg.messageId == event.msgId) {
                removeItem = i
            }
            i++
        }
        if (removeItem >= 0) {
            beans[removeItem].withdraw = true
            beans[removeItem].idItem = 0
            indicator.initPosition(beans.size)
            refreshData()
            viewPager.setCurrentItem(selectPosition, false)
        }
    }

    /**
     * Throttles adapter refreshes to one per 2000 ms. A call inside the window schedules one Timer
     * for the remainder, e.g. refreshTime 10000 and now 11200 give 800 ms, and later calls return
     * while it is pending.
     */
    private fun refreshData() {
        val currentTimeMillis = System.currentTimeMillis()
        val time = 2000L

        if (currentTimeMillis - time < refreshTime) {
            if (timer != null) {
                LogUtil.e(TAG, "定时器已开启")
                return
            }
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    // The task runs on the timer's own thread, so the refresh is posted through
                    // the handler rather than done here.
                    handler!!.sendEmptyMessage(0)
                }
            }
            timer?.cancel()
            timer = Timer()
            LogUtil.e(TAG, "开启定时器 延时 ${refreshTime + time - currentTimeMillis}")
            try {
                timer?.schedule(task, refreshTime + time - currentTimeMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            refreshTime = System.currentTimeMillis()
            adapter?.refresh(beans)
            LogUtil.e(TAG, "初次刷新")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the NOTIFICATION entry from DialogMainManager as this screen closes.
        DialogMainManager.removeDialog(DialogMainManager.DialogType.NOTIFICATION)
    }
}
