/*
 * Shows a list of DoubleBean items as rows with an icon and a name, and passes a tapped row to
 * onClickListener. The click handler reads the item straight from the base adapter's data list, at
 * that row's current position.
 */
package com.edu.eduapp.function.login.twice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemAccountSafeLoginBinding

class DoubleAuthAdapter(val context: Context) : BaseAdapter<DoubleBean>(context) {
    /**
     * The hosting screen sets this; while it is null, taps do nothing.
     */
    var onClickListener: ((DoubleBean) -> Unit)? = null

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ItemAccountSafeLoginBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
            .apply { return ViewHolder(this) }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: DoubleBean?, position: Int) {
        // A row with a null bean or a different holder type is left unbound.
        if (holder is ViewHolder && bean != null) {
            holder.bindData(bean)
        }
    }

    inner class ViewHolder(val bind: ItemAccountSafeLoginBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            bind.root.setOnClickListener {
                onClickListener?.invoke(data[this@ViewHolder.adapterPosition])
            }
        }

        fun bindData(bean: DoubleBean) {
            bind.apply {
                icon.setImageResource(bean.icon)
                loginWayName.text = bean.name
            }
        }
    }
}
