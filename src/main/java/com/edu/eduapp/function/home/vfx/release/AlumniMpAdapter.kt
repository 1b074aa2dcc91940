/*
 * Lists MpMessageBean items as quote rows. It marks the row whose _id matches the selected id and
 * highlights the search term inside titles. Callers set the selection with setSelect, the
 * highlight with setSearchText and the tap callback with selectItem. Each value is read only when
 * a row is bound or clicked, so a change shows once rows are rebound. QuoteHolderView binds each
 * row and reports taps.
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
import com.edu.eduapp.databinding.ItemMpQuoteLayoutBinding
import com.edu.eduapp.http.bean.MpMessageBean
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.getThemeAttrColor

class AlumniMpAdapter(private val context: Context) : BaseAdapter<MpMessageBean>(context) {

    private var item: ((MpMessageBean) -> Unit)? = null
    /**
     * Id of the selected bean; null or empty leaves every row unselected.
     */
    private var id: String? = null
    /**
     * Empty means titles are shown as plain text with no highlighting.
     */
    private var searchText = ""

    fun getContext(): Context = context

    fun setSelect(id: String?) {
        this.id = id
    }

    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBind = ItemMpQuoteLayoutBinding.inflate(inflater, parent, false)
        return QuoteHolderView(mBind)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: MpMessageBean?, position: Int) {
        if (holder is QuoteHolderView) {
            holder.bindData(bean)
        }
    }

    /**
     * Inner, so the holder can read the adapter's id, searchText and item callback.
     */
    inner class QuoteHolderView(val bind: ItemMpQuoteLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            itemView.setOnClickListener(this::onClick)
        }

        fun onClick(v: View) {
            item?.let {
                // The bean is looked up at click time by the holder's current adapter position,
                // not captured when the row was bound.
                val data = data[adapterPosition]
                it(data)
            }
        }

        fun bindData(bean: MpMessageBean?) {
            bean?.let {
                // Both branches set the radio visibility and the text color, so a recycled view
                // never keeps the previous row's selection look.
                if (!TextUtils.isEmpty(id) && id == it._id) {
                    bind.radio.visibility = View.VISIBLE
                    bind.name.setTextColor(
                        getColor(
                            R.color.edu_default_button_color,
                            getContext()
                        )
                    )
                } else {
                    bind.radio.visibility = View.GONE
                    bind.name.setTextColor(
                        getThemeAttrColor(
                            getContext(),
                            R.attr.default_textColor
                        )
                    )
                }


                // With a non-empty search, the title is assumed non-null and every occurrence of
                // the term is wrapped in a colored font tag.
                if (TextUtils.isEmpty(searchText)) {
                    bind.name.text = it.title
                } else {
                    // escape markup so only the highlight is rendered as HTML
                    val encodedSearch = TextUtils.htmlEncode(searchText)
                    // The title is split on the raw search term and each piece is encoded, so a
                    // match never falls inside an entity. For example, "a&b" searched by "&"
                    // becomes "a" and "b", joined by the highlighted "&amp;".
                    val replace = it.title!!.split(searchText).joinToString(
                        "<font color='#008BFF'>${encodedSearch}</font>"
                    ) { part -> TextUtils.htmlEncode(part) }
                    // Html.fromHtml turns the font tags into colored text and decodes the entities
                    // back to the original characters.
                    bind.name.text = Html.fromHtml(replace)
                }
            }
        }
    }

    fun selectItem(item: (MpMessageBean) -> Unit) {
        this.item = item
    }
}
