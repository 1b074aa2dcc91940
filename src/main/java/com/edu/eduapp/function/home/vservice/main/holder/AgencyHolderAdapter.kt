/*
 * Turns a fetched list of pending items into RecyclerView rows and appends one marker row: a
 * "more" row when there are two or more items, and an add row when there is one item or none.
 * Callers store the target addresses through setMoreData and load rows through initData or
 * setEmptyDao. Each load clears the current rows and refreshes the whole list. Item rows open
 * their own detail address in WebViewActivity, while the marker rows open the stored more or add
 * address.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemMainServiceDaibanItemBinding
import com.edu.eduapp.databinding.ItemMainServiceDaibanItemEmptyBinding
import com.edu.eduapp.databinding.ItemMainServiceDaibanItemMoreBinding
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.AgencyPageBean
import com.edu.eduapp.koltin.TalkingTools

class AgencyHolderAdapter(val context: Context) : BaseAdapter<AgencyPageBean>(context) {

    private var columnId = ""
    /**
     * Target of the more row; while this is empty, tapping that row does nothing.
     */
    private var moreUrl = ""
    /**
     * Target of the add row, set only by the three-argument setMoreData; while this is empty,
     * tapping the add row does nothing.
     */
    private var daiban = ""


    fun setMoreData(columnId: String, moreUrl: String, daiban: String) {
        this.columnId = columnId
        this.moreUrl = moreUrl
        this.daiban = daiban
    }

    /**
     * Leaves daiban untouched, so an add address set earlier survives this call.
     */
    fun setMoreData(columnId: String, moreUrl: String) {
        this.columnId = columnId
        this.moreUrl = moreUrl
    }

    /**
     * Replaces every row with a single add row (dataType 2), whatever was shown before.
     */
    fun setEmptyDao() {
        data.clear()
        if (data.isEmpty()) {
            val bean = AgencyPageBean()
            bean.dataType = 2
            data.add(bean)
        }
        notifyDataSetChanged()
    }

    /**
     * Worked sizes: null or an empty list gives one add row, one item gives 2 rows (item plus
     * add), and three items give 4 rows (items plus more).
     */
    override fun initData(myData: List<AgencyPageBean>?) {
        data.clear()
        if (myData != null) {
            var newList = ArrayList<AgencyPageBean>()
            newList.addAll(myData)
            // The more check runs first, so a list of 2 becomes 3 rows and the size-1 check below
            // cannot fire. If the checks were swapped, a single item would get an add row and then
            // a more row as well.
            if (newList.size >= 2) {
                var bean = AgencyPageBean()
                bean.dataType = 1
                newList.add(bean)
            }
            if (newList.size == 1) {
                var bean = AgencyPageBean()
                bean.dataType = 2
                newList.add(bean)
            }
            data.addAll(newList)
        }
        // Reached with no rows after null input or an empty list, so the list always shows at
        // least the add row.
        if (data.isEmpty()) {
            val bean = AgencyPageBean()
            bean.dataType = 2
            data.add(bean)
        }
        notifyDataSetChanged()
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Cases 1 and else line up with the dataType values 1 and 2 that initData and setEmptyDao
        // give their marker beans.
        when (viewType) {
            0 -> {//正常待办
                holder = Holder(
                    ItemMainServiceDaibanItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }
            1 -> {//更多
                holder = MoreHolder(
                    ItemMainServiceDaibanItemMoreBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }
            else -> {//添加待办
                holder = EmptyHolder(
                    ItemMainServiceDaibanItemEmptyBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }
        }
        return holder
    }

    /**
     * Only item rows show per-row data; more and add rows look the same every time and only react
     * to taps.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, bean: AgencyPageBean?, position: Int) {
        if (holder is Holder)
            (holder as Holder).setData(bean)
    }

    inner class Holder(val bind: ItemMainServiceDaibanItemBinding) :
        RecyclerView.ViewHolder(bind.root), View.OnClickListener {

        init {
            bind.itemLayout.setOnClickListener(this)
        }

        public fun setData(bean: AgencyPageBean?) {
            // The divider shows only on the first row, and only when another row follows it.
            if (adapterPosition == 0 && data.size > 1) {
                bind.line.visibility = View.VISIBLE
            } else {
                bind.line.visibility = View.GONE
            }
            bean?.let {
                bind.status.text = it.process_status
                // Styles the badge from the status text: rejected, approved and under review each
                // get their own background and colour. Any other value, null included, gets the
                // fourth style, and the badge is visible in every case.
                when (it.process_status) {
                    "已拒绝" -> {
                        bind.status.visibility = View.VISIBLE
                        bind.status.setBackgroundResource(R.drawable.edu_agency_4)
                        bind.status.setTextColor(context.resources.getColor(R.color.edu_agency_status_4))
                    }
                    "已同意" -> {
                        bind.status.visibility = View.VISIBLE
                        bind.status.setBackgroundResource(R.drawable.edu_agency_2)
                        bind.status.setTextColor(context.resources.getColor(R.color.edu_agency_status_2))
                    }
                    "审核中" -> {
                        bind.status.visibility = View.VISIBLE
                        bind.status.setBackgroundResource(R.drawable.edu_agency_1)
                        bind.status.setTextColor(context.resources.getColor(R.color.edu_agency_status_1))
                    }
                    else -> {
                        bind.status.visibility = View.VISIBLE
                        bind.status.setBackgroundResource(R.drawable.edu_agency_3)
                        bind.status.setTextColor(context.resources.getColor(R.color.edu_agency_status_3))
                    }
                }
                bind.SQTitle.text = it.service_name
                bind.SQUserName.text = it.launch_people_name
                bind.SQUserTime.text = it.create_time
            }
        }

        override fun onClick(v: View?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("name", "")
            // Looks the bean up by adapterPosition at tap time, so it matches the row's current
            // place after the data changes.
            intent.putExtra("url", data.get(adapterPosition).detail_url)
            context.startActivity(intent)
        }
    }

    inner class MoreHolder(val bind: ItemMainServiceDaibanItemMoreBinding) :
        RecyclerView.ViewHolder(bind.root), View.OnClickListener {

        init {
            bind.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Does nothing until setMoreData has supplied a non-empty address.
            if (TextUtils.isEmpty(moreUrl)) {
                return
            }
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("name", "")
            intent.putExtra("url", moreUrl)
            context.startActivity(intent)

        }
    }

    inner class EmptyHolder(val bind: ItemMainServiceDaibanItemEmptyBinding) :
        RecyclerView.ViewHolder(bind.root), View.OnClickListener {

        init {
            bind.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (TextUtils.isEmpty(daiban)) {
                return
            }
            // The analytics event is counted only when an add address exists, and it is counted
            // before the page opens under its own title.
            TalkingTools.onEventCount("服务-待办-添加待办")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("name", "发起待办")
            intent.putExtra("url", daiban)
            context.startActivity(intent)
        }
    }
}
