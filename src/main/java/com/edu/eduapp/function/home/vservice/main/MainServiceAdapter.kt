/*
 * Backs a home page made of cards (banner, notice, my services, media, special, recommend,
 * timetable, agency and an add-tip card), each held as a MainServiceBean whose dataType picks the
 * view holder. The init and config methods insert a card into data, seeding it from lists cached
 * in UserData or ConfigUtil, and only initAgency notifies. The matching set methods later find the
 * card by type, replace its payload and notify that row. The recommend card also shows the
 * my-service and media payloads, so setMyService and setMedia push their data into it as well.
 * Long clicks or holder callbacks start drags through itemTouchHelper, and moved swaps the cards
 * and reports the swap through cardMoveInt.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemMainServiceBannerBinding
import com.edu.eduapp.databinding.ItemMainServiceCourseBinding
import com.edu.eduapp.databinding.ItemMainServiceDaibanBinding
import com.edu.eduapp.databinding.ItemMainServiceInformationBinding
import com.edu.eduapp.databinding.ItemMainServiceMyBinding
import com.edu.eduapp.databinding.ItemMainServiceMyReBinding
import com.edu.eduapp.databinding.ItemMainServiceNoticeBinding
import com.edu.eduapp.databinding.ItemMainServiceSpecialBinding
import com.edu.eduapp.databinding.ItemMainServiceTipBinding
import com.edu.eduapp.function.home.vservice.main.holder.AgencyHolder
import com.edu.eduapp.function.home.vservice.main.holder.BannerHolder
import com.edu.eduapp.function.home.vservice.main.holder.CourseHolder
import com.edu.eduapp.function.home.vservice.main.holder.MediaHolder
import com.edu.eduapp.function.home.vservice.main.holder.MyServiceHolder
import com.edu.eduapp.function.home.vservice.main.holder.NoticeHolder
import com.edu.eduapp.function.home.vservice.main.holder.ServiceREHolder
import com.edu.eduapp.function.home.vservice.main.holder.SpecialHolder
import com.edu.eduapp.function.home.vservice.main.holder.TipHolder
import com.edu.eduapp.http.bean.AgencyBean
import com.edu.eduapp.http.bean.BannerBean
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.http.bean.NoticeBean
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.http.bean.SpecialBean
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserData
import com.edu.eduapp.utils.share_data.UserSPUtil

import java.util.Collections

class MainServiceAdapter(context: Context) : BaseAdapter<MainServiceBean>(context),
    View.OnLongClickListener {
    /**
     * Passed to the banner, recommend, media, timetable and agency holders at creation, so holders
     * created after onDestroy receive null.
     */
    var manager: FragmentManager? = null
    var context: Context
    /**
     * These type codes are compared with viewType in onCreateView and with bean.dataType
     * everywhere else, so each card's dataType must be one of them.
     */
    val BANNER = 1
    val NOTICE = 2
    val MY_SERVICE = 3
    val SPECIAL = 4
    val MEDIA = 5
    val RECOMMEND = 6
    val TIMETABLE = 7
    val AGENCY = 8
    val ADD_TIP = 9
    /**
     * Assigned from outside; every drag start is skipped while this is null.
     */
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Read once at construction, so the per-user cache lookups in the init methods use the user
     * who was signed in when the adapter was built.
     */
    val userId: String

    /**
     * Receives the same two positions that moved swapped, after the list and the view are updated.
     */
    var cardMoveInt: ((from: Int, target: Int) -> Unit)? = null
    val cardShowHint: ((hideShow: Boolean,/* 是否隐藏显示 */cardId: String/* 卡片id */) -> Unit)? =
        null
    /**
     * Receives the my-service card position and the bound recommend card position when the
     * recommend holder asks to open my services.
     */
    var goMyService: ((from: Int, target: Int) -> Unit)? = null
    fun onDestroy() {
        manager = null
    }

    init {
        this.context = context
        userId = UserSPUtil.getString(context, "userId")
    }

    /**
     * Any viewType outside the nine codes falls through and returns null.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        if (viewType == ADD_TIP) {
            return TipHolder(ItemMainServiceTipBinding.inflate(inflater, parent, false)
            )
        } else if (viewType == BANNER) {
            return BannerHolder(
                context,
                ItemMainServiceBannerBinding.inflate(inflater, parent, false),
                manager
            )
        } else if (viewType == NOTICE) {
            return NoticeHolder(
                context,
                ItemMainServiceNoticeBinding.inflate(inflater, parent, false)
            )
        } else if (viewType == MY_SERVICE) {
            return MyServiceHolder(
                context,
                ItemMainServiceMyBinding.inflate(inflater, parent, false)
            )
        } else if (viewType == RECOMMEND) {
            return ServiceREHolder(
                context,
                ItemMainServiceMyReBinding.inflate(inflater, parent, false),
                manager
            )
        } else if (viewType == SPECIAL) {
            return SpecialHolder(
                context,
                ItemMainServiceSpecialBinding.inflate(inflater, parent, false)
            )
        } else if (viewType == MEDIA) {
            return MediaHolder(
                context,
                ItemMainServiceInformationBinding.inflate(inflater, parent, false), inflater,
                manager
            )

        } else if (viewType == TIMETABLE) {
            return CourseHolder(
                ItemMainServiceCourseBinding.inflate(inflater, parent, false),
                context, inflater,
                manager
            )

        } else if (viewType == AGENCY) {
            return AgencyHolder(
                context,
                ItemMainServiceDaibanBinding.inflate(inflater, parent, false),
                inflater,
                manager
            )

        }
        return null
    }

    /**
     * Holders are told apart with is-checks, so a holder type with no branch here is left unbound.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, bean: MainServiceBean, position: Int) {
        if (holder is BannerHolder) {
            holder.setBanner(bean.bannerBeans)
            // Forwards the banner's page changes to whatever listener setPageSelectListener
            // stored, read at the time of each change.
            holder.setPageSelectListener {
                pageSelect?.invoke(it)
            }
        } else if (holder is NoticeHolder) {
            holder.initNotice(this.context, bean.serviceTitle, inflater, bean)
        } else if (holder is MyServiceHolder) {
            holder.setMyServiceConfig(bean.serviceTitle, bean.serviceHomeRow, manager)
            holder.setMyService(bean.serviceData)
            holder.itemView.setOnLongClickListener(this)
            // The holder is stored as the view tag because onLongClick reads the tag back and
            // casts it to a ViewHolder.
            holder.itemView.tag = holder
            // Lets the holder start a drag of its own card without going through onLongClick.
            holder.setLoongHolder = {
                itemTouchHelper?.startDrag(holder)
            }
        } else if (holder is MediaHolder) {
            holder.setMediaConfig(bean.serviceTitle, bean.serviceHomeRow)
            holder.setMedia(bean.serviceInfo)
        } else if (holder is SpecialHolder) {
            holder.upData(bean.specialList)
            holder.setLoongHolder = {
                itemTouchHelper?.startDrag(holder)
            }
        }
        if (holder is ServiceREHolder) {
            // Looks up the my-service card at bind time; its title is shown on the recommend card.
            var myPosition = getPosition(MY_SERVICE)
            var myService = ""
            // myService stays empty unless a my-service card is found at an index greater than
            // zero.
            if (myPosition > 0) {
                myService = data[myPosition].serviceTitle
            }
            holder.setMyServiceConfig(bean.serviceTitle, myService, bean.recommendService)
            holder.itemView.setOnLongClickListener(this)
            holder.itemView.tag = holder
            holder.setLoongHolder = {
                itemTouchHelper?.startDrag(holder)
            }
            // Captures myPosition and position as they were at bind time, so a later reorder
            // without a rebind passes the older indices.
            holder.goMyService = {
                if (myPosition > 0) {
                    goMyService?.invoke(myPosition, position)
                }
            }
        }

        if (holder is AgencyHolder) {
            holder.setList(bean.agencyData)
        }
        if (holder is CourseHolder) {
            holder.setData(bean.serviceTitle)
        }
    }

    /**
     * Swapping two items matches a one-step move; for positions further apart, the items in
     * between keep their places.
     */
    fun moved(fromPosition: Int, toPosition: Int) {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        cardMoveInt?.invoke(fromPosition, toPosition)
    }

    var pageSelect: ((BannerBean) -> Unit)? = null
    fun setPageSelectListener(pageSelect: (BannerBean) -> Unit) {
        this.pageSelect = pageSelect
    }

    /**
     * With more than three cards the first add-tip card is removed, otherwise an add-tip card is
     * appended; for example, two cards plus a call here gives three.
     */
    fun refreshAllData() {
        if (data.size > 3) {
            for (bean: MainServiceBean in data) {
                if (bean.dataType == ADD_TIP) {
                    // The break right after removing is needed, because continuing the for-each
                    // loop over a list that was just changed would throw.
                    data.remove(bean);
                    break;
                }
            }
        } else {
            val bean = MainServiceBean()
            bean.dataType = ADD_TIP;
            data.add(bean)
        }
        // Refreshes every row, since the removal index is not tracked.
        notifyDataSetChanged()
    }

    /**
     * Returns the fixed card id set by the init method that made the card, such as "3" for my
     * services.
     */
    fun getItemServiceId(position: Int): String {
        return data[position].cardId
    }

    /**
     * Removes the card and then lets setTip append an add-tip card if three or fewer cards remain.
     */
    fun hintItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        setTip()
    }

    private fun setTip() {
        if (data.size <= 3) {
            val bean = MainServiceBean()
            bean.dataType = ADD_TIP;
            data.add(bean)
            notifyItemRangeInserted(data.size, 1)
        }
    }

    /**
     * Writes into data[0] without checking its type, so the banner card must already be first and
     * the list must not be empty; a null or empty list leaves the card unchanged.
     */
    fun setBanner(beans: List<BannerBean>?) {
        if (null == beans || beans.isEmpty()) {
            return
        }
        data[0].bannerBeans = beans
        notifyItemChanged(0)
    }

    /**
     * Builds the notice card from cache: a guest gets the shared login notice list, and a
     * signed-in user gets the list stored under userId; index -1 appends, any other index inserts
     * there.
     */
    fun initNotice(
        noticeTitle: String = "重要公告",
        twoTows: Boolean = false,
        index: Int = -1
    ) {
        var list = if (UserSPUtil.notLogin(context)) {
            ConfigUtil.getListData(
                context,
                "login_service_notice",
                NoticeBean::class.java
            )
        } else {
            UserData.getInstance().getListData(userId, "service_notice", NoticeBean::class.java)
        }
        val bean = MainServiceBean()
        bean.dataType = NOTICE
        bean.serviceTitle = noticeTitle
        bean.cardId = "2"
        bean.isTwoTows = twoTows
        bean.noticeList = list
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }

    /**
     * A null list is stored as given; nothing happens when there is no notice card.
     */
    fun setNotice(noticeList: List<NoticeBean>?) {
        val position = getPosition(NOTICE)
        if (position >= 0) {
            data[position].noticeList = noticeList
            notifyItemChanged(position)
        }
    }

    /**
     * homeRow is stored on the card and handed to the my-service holder together with the title at
     * bind.
     */
    fun setMyServiceConfig(
        title: String? = "常用服务",
        homeRow: Int = 2,
        index: Int = -1
    ) {
        val bean = MainServiceBean()
        bean.dataType = MY_SERVICE
        bean.cardId = "3";
        bean.serviceTitle = title
        bean.serviceHomeRow = homeRow
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }

    /**
     * After updating its own card, this pushes the same list into the recommend card, which shows
     * the user's services beside the recommendations.
     */
    fun setMyService(serviceData: List<MyServiceBean>?) {
        val position = getPosition(MY_SERVICE)
        if (position >= 0) {
            data[position].serviceData = serviceData
            notifyItemChanged(position)
            refreshReService(serviceData)
        }
    }

    /**
     * Runs only when a recommend card is found at an index greater than zero.
     */
    fun refreshReService(serviceData: List<MyServiceBean>?) {
        val position = getPosition(RECOMMEND)
        if (position > 0) {
            data[position].serviceData = serviceData
            notifyItemChanged(position)
        }
    }

    /**
     * Defaults to three rows; index behaves as in the other init methods.
     */
    fun setMediaConfig(
        title: String? = "新媒体",
        serviceHomeRow: Int = 3,
        index: Int = -1
    ) {
        val bean = MainServiceBean()
        bean.dataType = MEDIA
        bean.cardId = "4";
        bean.serviceTitle = title
        bean.serviceHomeRow = serviceHomeRow
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }

    /**
     * The recommend card only gets the media list when a media card exists, because the copy sits
     * inside this check.
     */
    fun setMedia(serviceInfo: List<ServiceInfoBean>?) {
        val position = getPosition(MEDIA)
        if (position >= 0) {
            data[position].serviceInfo = serviceInfo
            notifyItemChanged(position)

            val position1 = getPosition(RECOMMEND)
            if (position1 > 0) {
                data[position1].serviceInfo = serviceInfo
                notifyItemChanged(position1)
            }
        }
    }

    /**
     * Seeds the special card from the cache stored under userId; no title is set for this card.
     */
    fun initSpecial(index: Int = -1) {
        val listData = UserData.getInstance().getListData(userId, "service_special", SpecialBean::class.java)
        val bean = MainServiceBean()
        bean.dataType = SPECIAL
        bean.cardId = "7"
        bean.specialList = listData
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }

    fun setSpecial(list: List<SpecialBean>?) {
        val position = getPosition(SPECIAL)
        if (position >= 0) {
            data[position].specialList = list
            notifyItemChanged(position)
        }
    }

    /**
     * Copies the current my-service list into the card, so it is only filled if the my-service
     * card was added before this one.
     */
    fun initRecommend(
        title: String? = "为您推荐",
        index: Int = -1
    ) {
        val listData =
            UserData.getInstance().getListData(userId, "service_recommend", MyServiceBean::class.java)
        val bean = MainServiceBean()
        bean.dataType = RECOMMEND
        bean.cardId = "6";
        bean.serviceTitle = title
        bean.serviceData = getMyService()
        bean.recommendService = listData
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }


    /**
     * Also refreshes the copied my-service list, so the recommend card picks up any change made
     * since it was created.
     */
    fun setRecommend(recommendService: List<MyServiceBean>?) {
        val position = getPosition(RECOMMEND)
        if (position >= 0) {
            data[position].serviceData = getMyService()
            data[position].recommendService = recommendService
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the payload of the last my-service card, or null if there is none or its data is not
     * set yet.
     */
    private fun getMyService(): List<MyServiceBean>? {
        val position = getPosition(MY_SERVICE)
        if (position >= 0) {
            return data[position].serviceData
        }
        return null
    }

    /**
     * Stores only the tab name; CourseHolder receives nothing but this title at bind.
     */
    fun initCourse(tabName: String?, index: Int = -1) {
        val bean = MainServiceBean()
        bean.dataType = TIMETABLE
        bean.cardId = "8";
        bean.serviceTitle = tabName
        if (index != -1) {
            data.add(index, bean)
        } else {
            data.add(bean)
        }
    }

    /**
     * Refreshes the whole list, not just the timetable row, and only when a timetable card exists.
     */
    fun setCourse() {
        val position = getPosition(TIMETABLE)
        if (position >= 0)
            notifyDataSetChanged()
    }

    /**
     * Unlike the other init methods, this one notifies the insertion itself.
     */
    fun initAgency(index: Int = -1) {
        val listData =
            UserData.getInstance().getListData(userId, "service_need_work", AgencyBean::class.java)
        val bean = MainServiceBean()
        bean.dataType = AGENCY
        bean.agencyData = listData
        bean.cardId = "9"
        if (index != -1) {
            data.add(index, bean)
            notifyItemInserted(index)
        } else {
            data.add(bean)
            notifyItemInserted(data.size)
        }
    }

    fun setAgency(agency: List<AgencyBean>?) {
        val position = getPosition(AGENCY)
        if (position >= 0) {
            data[position].agencyData = agency
            notifyItemChanged(position)
        }
    }

    // Returns the index of the last item of the given type, or -1 if none
    private fun getPosition(type: Int): Int {
        // Scans the whole list without stopping early, so with duplicate types the last match
        // wins; for types 2, 3, 3 a search for 3 returns 2.
        var index = 0
        var position = -1
        for (bean: MainServiceBean in data) {
            if (bean.dataType == type) {
                position = index
            }
            index++
        }
        return position
    }

    /**
     * Works only for views whose tag holds their ViewHolder, as set for the my-service and
     * recommend cards in bindView.
     */
    override fun onLongClick(v: View?): Boolean {
        val viewHolder = v?.tag as RecyclerView.ViewHolder
        itemTouchHelper?.startDrag(viewHolder)
        // Returning false leaves the long click unconsumed, so the view's default long-click
        // handling still runs.
        return false
    }

}
