/*
 * Renders the service page's notice card as a RecyclerView item, switching between a shimmer
 * placeholder, an empty state and an auto-flipping list depending on the bean's notice list.
 * initNotice builds one ViewFlipper page per notice and stores each NoticeBean in the tag of the
 * TextView that shows it. onClick reads that tag back and opens either a web page or a detail
 * screen. The "look notice" button, wired once in init, opens the full notice list only when a
 * network is available.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ItemMainServiceNoticeBinding
import com.edu.eduapp.function.chat.SeeMoreInfoActivity
import com.edu.eduapp.function.home.service.NoticeActivity
import com.edu.eduapp.function.home.vservice.main.MainServiceBean
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.http.bean.SeeMoreBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.NetworkUtils
import com.edu.eduapp.utils.share_data.UserSPUtil
import java.io.Serializable

class NoticeHolder(var context: Context, var bind: ItemMainServiceNoticeBinding) :
    RecyclerView.ViewHolder(bind.root), View.OnClickListener {
    private var notLogin: Boolean = UserSPUtil.notLogin(context)

    /**
     * Clears the flipper before adding pages, so binding the same holder again replaces its pages
     * instead of stacking them. Animations are set with the context parameter, not the property.
     */
    fun initNotice(context: Context, noticeTitle: String, inflater: LayoutInflater, bean: MainServiceBean) {
        bind.noticeFlipper.removeAllViews()
        // Short titles are split over two lines
        var buffer: StringBuffer
        buffer = when {
            // For example, "ABC" becomes "A\nBC" and "ABCD" becomes "AB\nCD". Titles of any other
            // length are shown as they are.
            noticeTitle.length == 3 -> {
                StringBuffer(noticeTitle).insert(1, "\n")
            }
            noticeTitle.length == 4 -> {
                StringBuffer(noticeTitle).insert(2, "\n")
            }
            else -> {
                StringBuffer(noticeTitle)
            }
        }
        bind.noticeTitle.text = buffer.toString()

        val noticeList = bean.noticeList
        // A null list means the notices are still loading
        if (noticeList == null) {
            bind.notData.visibility = View.GONE
            bind.noticeFlipper.visibility = View.GONE
            bind.lookNotice.visibility = View.GONE

            // The shimmer is started and shown here; the data branches below stop it.
            bind.loadingLayout.root.startShimmerAnimation()
            bind.loadingLayout.root.visibility = View.VISIBLE
            return
        } else if (noticeList.isEmpty()) {
            bind.notData.visibility = View.VISIBLE
            bind.noticeFlipper.visibility = View.GONE
            bind.lookNotice.visibility = View.GONE

            bind.loadingLayout.root.stopShimmerAnimation()
            // The placeholder is removed from itemNotice rather than hidden.
            bind.itemNotice.removeView(bind.loadingLayout.root)
            return
        }
        bind.notData.visibility = View.GONE
        bind.noticeFlipper.visibility = View.VISIBLE
        bind.lookNotice.visibility = View.VISIBLE

        bind.loadingLayout.root.stopShimmerAnimation()
        bind.itemNotice.removeView(bind.loadingLayout.root)

        // With N notices the flipper gets exactly N pages.
        for (i in 0 until noticeList.size) {
            val noticeView = inflater.inflate(R.layout.fragment_service_notice_layout, bind.noticeFlipper, false)
            val textView1 = noticeView.findViewById(R.id.noticeText1) as TextView
            textView1.text = "【${noticeList[i].mpNme}】${noticeList[i].title}"
            // The tag carries the whole NoticeBean so that onClick can rebuild the target screen
            // from it.
            textView1.tag = noticeList[i]
            textView1.setOnClickListener(this)

            val textView2 = noticeView.findViewById(R.id.noticeText2) as TextView
            textView2.setOnClickListener(this)
            // In two-row mode page i shows notices i and i+1, so neighbouring pages share a line.
            // With 3 notices the pages are (0,1), (1,2) and (2,0).
            if (bean.isTwoTows) {
                try {
                    textView2.text = "【${noticeList[i + 1].mpNme}】${noticeList[i + 1].title}"
                    textView2.tag = noticeList[i + 1]
                } catch (e: IndexOutOfBoundsException) {
                    // The last page wraps around to the first notice
                    textView2.text = "【${noticeList[0].mpNme}】${noticeList[0].title}"
                    textView2.tag = noticeList[0]
                }
            } else {
                // In single-row mode each page shows only its own notice.
                textView2.visibility = View.GONE
            }
            bind.noticeFlipper.addView(noticeView)
        }
        bind.noticeFlipper.setInAnimation(context, R.anim.slide_in_bottom)
        bind.noticeFlipper.setOutAnimation(context, R.anim.slide_out_top)
        // The interval is in milliseconds, so pages change every 5 seconds.
        bind.noticeFlipper.flipInterval = 5000
        bind.noticeFlipper.isAutoStart = true
        bind.noticeFlipper.startFlipping()
    }

    /**
     * Both cases handle a tapped line the same way and differ only in which TextView supplied the
     * tag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.noticeText1 -> {
                val tag = v.tag as NoticeBean
                // A null or empty url opens SeeMoreInfoActivity, with a SeeMoreBean passed as a
                // Serializable extra under "infoBean". Otherwise WebViewActivity receives the
                // title under "name" and the link under "url".
                if (TextUtils.isEmpty(tag.url)) {
                    val bean = SeeMoreBean()
                    bean.infoTitle = tag.title
                    // Concatenating with "" keeps subscribeIM a String whatever type mpId has.
                    bean.subscribeIM = "" + tag.mpId.toString()
                    bean.subscribeName = tag.mpNme
                    bean.subscribeType = tag.mpType

                    bean.infoTime = tag.timeSend
                    // In this branch the url is null or empty, so infoUrl receives that value.
                    bean.infoUrl = tag.url
                    bean.infoContent = tag.sub
                    bean.infoPicture = tag.img

                    var intent = Intent(context, SeeMoreInfoActivity::class.java)
                    intent.putExtra("infoBean", bean as Serializable)
                    context.startActivity(intent)
                } else {
                    var intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("name", tag.title)
                    intent.putExtra("url", tag.url)
                    context.startActivity(intent)
                }
            }
            // The second line's tag is the following notice, or notice 0 on the last page.
            R.id.noticeText2 -> {
                val tag = v.tag as NoticeBean
                if (TextUtils.isEmpty(tag.url)) {
                    val bean = SeeMoreBean()
                    bean.infoTitle = tag.title
                    bean.subscribeIM = "" + tag.mpId.toString()
                    bean.subscribeName = tag.mpNme
                    bean.subscribeType = tag.mpType

                    bean.infoTime = tag.timeSend
                    bean.infoUrl = tag.url
                    bean.infoContent = tag.sub
                    bean.infoPicture = tag.img

                    var intent = Intent(context, SeeMoreInfoActivity::class.java)
                    intent.putExtra("infoBean", bean as Serializable)
                    context.startActivity(intent)
                } else {
                    var intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("name", tag.title)
                    intent.putExtra("url", tag.url)
                    context.startActivity(intent)
                }
            }
        }
    }

    init {
        bind.lookNotice.setOnClickListener {
            // The analytics event is recorded before the network check, so taps made while offline
            // are counted too.
            TalkingTools.onEventCount("服务-重要公告-点击重要公告")
            if (!NetworkUtils.isNet(context)) {
                // With no network the tap goes to NetworkUtils.intent, and the notice list is not
                // opened.
                NetworkUtils.intent(context)
                return@setOnClickListener
            }
            val intent = Intent(context, NoticeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
