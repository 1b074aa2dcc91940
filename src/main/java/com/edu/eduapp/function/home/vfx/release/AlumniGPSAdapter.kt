/*
 * Adapts a list of JsonBean location or label choices for the post-publishing screen. Each row
 * shows the name with the current search text highlighted, a selected icon and accent colour when
 * isCheck is true, and a nickname unless jsonType is 1. A tapped row's bean goes to the callback
 * given to selectItem.
 */
package com.edu.eduapp.function.home.vfx.release

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.LocationAndLabelLayoutBinding
import com.edu.eduapp.http.bean.JsonBean
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.getThemeAttrColor

/**
 * 发布动态设置的位置页面选择标签页面的适配器
 */
class AlumniGPSAdapter(val context: Context) : BaseAdapter<JsonBean>(context) {

    /**
     * Read only while rows are bound, so changing it affects rows that bind after the change.
     */
    private var searchText: String? = null
    private var item: ((item: JsonBean) -> Unit)? = null

    override fun onCreateView(itemParent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val bind = LocationAndLabelLayoutBinding.inflate(inflater, itemParent, false)
        return MyHolder(bind)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, item: JsonBean?, position: Int) {
        if (holder is MyHolder) {
            holder.bindView(item)
        }
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun selectItem(item: (item: JsonBean) -> Unit) {
        this.item = item
    }

    inner class MyHolder(val bind: LocationAndLabelLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            // Registered once per holder. Because onClick reads adapterPosition when tapped, a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(::onClick)
        }

        fun bindView(item: JsonBean?) {
            if (item != null) {
                // Type 1 rows have no nickname line. Other types show and set it.
                if (item.jsonType == 1) {
                    bind.nickName.visibility = View.GONE
                } else {
                    bind.nickName.visibility = View.VISIBLE
                    bind.nickName.text = item.nickName
                }

                if (item.isCheck) {
                    bind.radio.setImageResource(R.drawable.edu_alumni_release_select)
                    bind.name.setTextColor(getColor(R.color.edu_default_button_color, context))
                } else {
                    // Resource id 0 clears the icon, so a recycled row that was checked loses its
                    // mark.
                    bind.radio.setImageResource(0)
                    bind.name.setTextColor(getThemeAttrColor(context, R.attr.default_textColor))
                }

                if (!TextUtils.isEmpty(searchText)) {
                    // Every case-sensitive match is wrapped in a font tag. For example, name "Main
                    // Hall" with search "Hall" becomes "Main <font color='#008BFF'>Hall</font>",
                    // which Html.fromHtml renders in colour.
                    val name = item.name.replace(searchText!!, "<font color='#008BFF'>$searchText</font>")
                    bind.name.text = Html.fromHtml(name)
                } else {
                    bind.name.text = item.name
                }
            }
        }

        fun onClick(view: View) {
            item?.let {
                it(data[adapterPosition])
            }
        }

    }
}
