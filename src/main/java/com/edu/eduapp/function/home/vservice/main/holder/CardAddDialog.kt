/*
 * Shows a dialog listing hidden service cards, and each tapped row hands its ServiceConfig to the
 * addCard callback and then leaves the list. showService is the entry point: it stores the list in
 * a Bundle under "serviceConfig" and shows the dialog. initView reads that argument back as a
 * MutableList and gives it to the adapter. Row clicks then shrink that same list in place, and the
 * dialog closes when the list empties. Callers set addCard on the dialog that showService returns.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKDialog
import com.edu.eduapp.base.MyDividerItemDecoration
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.DialogServiceCardAddLayoutBinding
import com.edu.eduapp.databinding.DialogServiceCardItemLayoutBinding
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.koltin.extend.showToast
import java.io.Serializable

class CardAddDialog : BaseKDialog<DialogServiceCardAddLayoutBinding>() {
    private var adapter: Adapter? = null
    /**
     * Receives the tapped card before it is removed from the list; if left null, taps only remove
     * rows.
     */
    var addCard: ((ServiceConfig) -> Unit)? = null

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogServiceCardAddLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val serviceConfig = arguments?.getSerializable("serviceConfig") as MutableList<ServiceConfig>
        adapter = Adapter(requireContext())
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        val decoration = MyDividerItemDecoration(context, 1)
        decoration.setDrawable(resources.getDrawable(R.drawable.item_recylerview_line))
        bind.recyclerView.addItemDecoration(decoration)
        bind.recyclerView.adapter = adapter
        adapter?.initData(serviceConfig)

        bind.closeDialog.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun showService(
                manager: FragmentManager,
                data: List<ServiceConfig>?
        ): CardAddDialog? {
            // A null or empty list shows a toast and returns null, so no dialog is shown and
            // callers must handle a null result.
            if (data?.isEmpty() == true || data == null) {
                "无隐藏卡片".showToast()
                return null
            }
            val dialog = CardAddDialog()
            val bundle = Bundle()
            bundle.putSerializable("serviceConfig", data as Serializable)
            dialog.arguments = bundle
            // The tag comes from the current millisecond, so dialogs shown at different moments
            // get different tags.
            dialog.show(
                    manager,
                    System.currentTimeMillis().toString()
            )
            return dialog
        }
    }

    inner class Adapter(context: Context) : BaseAdapter<ServiceConfig>(context) {
        override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(DialogServiceCardItemLayoutBinding.inflate(inflater, parent, false))
        }

        override fun bindView(holder: RecyclerView.ViewHolder, bean: ServiceConfig?, position: Int) {
            if(holder is ViewHolder) {
                holder.bind.serviceTitle.text = bean?.showName
            }
        }

        inner class ViewHolder(val bind : DialogServiceCardItemLayoutBinding) : RecyclerView.ViewHolder(bind.root), View.OnClickListener {
            init {
                bind.root.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // The callback reads the item before removeAt, because the same position would
                // point to the next card once the row is removed.
                addCard?.invoke(data[adapterPosition])
                this@Adapter.data.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // Closes the dialog once the last card has been taken.
                if(data.size == 0){
                    dismiss()
                }
            }

        }
    }
}
