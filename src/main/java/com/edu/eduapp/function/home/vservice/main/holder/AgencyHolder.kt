/*
 * Binds a RecyclerView card that shows a row of column tabs in floatLayout and the selected
 * column's pageList in a nested RecyclerView through AgencyHolderAdapter. The holder starts in a
 * loading state. setList(null) keeps that state; a non-null list removes the loading view, pulls
 * out the "3005" column for its "more" link, rebuilds the tabs with the first one selected and
 * loads its pages. Clicks on tabs and on the look-more view are handled here and share agencyData
 * and selectPosition with setList.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ItemMainServiceDaibanBinding
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.bean.AgencyBean
import com.edu.eduapp.koltin.extend.getThemeAttrColor

class AgencyHolder(
    var context: Context,
    var bind: ItemMainServiceDaibanBinding,
    var inflater: LayoutInflater,
    var manager: FragmentManager?
) : RecyclerView.ViewHolder(
    bind.root
), View.OnClickListener {
    private var adapter: AgencyHolderAdapter? = null
    private var agencyData: List<AgencyBean>? = null
    /**
     * Index into agencyData of the highlighted tab. onClick reads it to choose the column that the
     * look-more view opens.
     */
    private var selectPosition = 0
    fun setList(agencyData: List<AgencyBean>?) {
        if (agencyData == null) {
            bind.recyclerView.visibility = View.GONE
            bind.floatLayout.visibility = View.GONE
            // A null list means the data has not arrived yet, so only the loading view is shown.
            bind.loadingView.root.visibility = View.VISIBLE
            return
        } else {
            bind.recyclerView.visibility = View.VISIBLE
            bind.floatLayout.visibility = View.VISIBLE
            // The loading view is taken out of the layout rather than hidden.
            bind.root.removeView(bind.loadingView.root)
        }
        // The "3005" column is taken out of a copy, so the bound card's list still has it when it is
        // bound again.
        val agencyData = agencyData.toMutableList()
        // Reset to 0 because the tabs below are rebuilt with the first column selected.
        selectPosition = 0
        this.agencyData = agencyData
        if (agencyData != null) {
            var moreUrl = ""
            // The "3005" column only supplies the "more" link and is not shown as a tab
            for (agencyBean in agencyData.reversed()) {
                if (agencyBean.columnId == "3005") {
                    moreUrl = agencyBean.columnUrl
                    (agencyData as MutableList).remove(agencyBean)
                }
            }
            setTab(inflater.context, agencyData, bind.floatLayout)
            // If only "3005" entries were present, setTab has cleared the previous tabs and only the
            // "add" row is left, so no tab points past the now empty list.
            if (agencyData.isEmpty()) {
                adapter?.setEmptyDao()
                return
            }
            if (adapter != null) {
                // Only this first load passes moreUrl; tab clicks call setMoreData without it.
                adapter!!.setMoreData(agencyData[0].columnId, agencyData[0].columnUrl, moreUrl)
            }
            if (adapter != null) {
                adapter!!.initData(agencyData[0].pageList)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lookMoreInfo -> {
                val agencyData = agencyData
                // The empty check stops an index into a list that held only "3005" columns.
                if (agencyData != null && !agencyData.isEmpty()) {
                    WebViewActivity.intentActivity(
                        context, agencyData[selectPosition].columnName,
                        agencyData[selectPosition].columnUrl
                    )
                }
            }
            R.id.tab1 -> {
                // The tag is the list index that setTab stored on the tab.
                val indexSelect = v.tag as Int
                selectPosition = indexSelect
                val agencyData = agencyData
                if (agencyData != null) {
                    // All tabs are rebuilt, so the highlight moves to the clicked one.
                    setTab(inflater.context, agencyData, bind.floatLayout, indexSelect)
                    if (adapter != null) {
                        adapter!!.setMoreData(
                            agencyData[indexSelect].columnId,
                            agencyData[indexSelect].columnUrl
                        )
                    }
                    if (adapter != null) {
                        adapter!!.initData(agencyData[indexSelect].pageList)
                    }
                }
            }
        }
    }

    /**
     * Clears viewGroup and inflates one tab per entry, tagging each with its index and routing its
     * click to this holder. The entry at indexSelect gets 16sp bold text in the theme's
     * default_textColor. The others use edu_tint_black. Null or empty data leaves viewGroup empty.
     */
    fun setTab(context: Context, data: List<AgencyBean>?, viewGroup: ViewGroup, indexSelect: Int = 0) {
        viewGroup.removeAllViews()
        if (data != null && !data.isEmpty()) {
            for ((index, item) in data.withIndex()){
                val tabLayout = LayoutInflater.from(context).inflate(R.layout.item_main_service_daiban_float, viewGroup, false)
                val linearlayout = tabLayout.findViewById<LinearLayout>(R.id.tab1)
                linearlayout.setOnClickListener(this)
                linearlayout.tag = index
                val tabTitle = tabLayout.findViewById<TextView>(R.id.tab1Title)
                if (index == indexSelect) {
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    val spannableString = SpannableString(item.columnName)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_COMPOSING)
                    tabTitle.text = spannableString
                    tabTitle.setTextColor(context.getThemeAttrColor(R.attr.default_textColor))
                } else {
                    tabTitle.setTextColor(context.resources.getColor(R.color.edu_tint_black))
                    tabTitle.text = item.columnName
                }
                val tabNum = tabLayout.findViewById<TextView>(R.id.tab1Num)
                // Only the "3003" column shows a count badge
                if (item.num ==0 || item.columnId != "3003") {
                    tabNum.visibility = View.GONE
                } else {
                    // For example, a num of 150 shows "99+" and a num of 42 shows "42".
                    if (item.num >= 100) {
                        tabNum.text = "99+"
                    } else {
                        tabNum.text = item.num.toString()
                    }
                }
                viewGroup.addView(tabLayout)
            }
        }
    }


    /**
     * The adapter is created here and not reassigned elsewhere in this class, so it exists before
     * any setList call. The card starts in the loading state that setList(null) also shows.
     */
    init {
        adapter = AgencyHolderAdapter(context)
        bind.recyclerView.layoutManager = LinearLayoutManager(bind.root.context)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.visibility = View.GONE
        bind.floatLayout.visibility = View.GONE
        bind.loadingView.root.visibility = View.VISIBLE
    }
}
