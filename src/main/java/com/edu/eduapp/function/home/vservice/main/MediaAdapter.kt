/*
 * Shows service entries in a RecyclerView. Each row inflates an item binding and fills a round
 * icon and a name from a ServiceInfoBean. Tapping a row passes the bean at that row to a
 * ServiceCheckUtil built from the adapter's context and fragment manager.
 */
package com.edu.eduapp.function.home.vservice.main

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemUsedServiceMediaBinding
import com.edu.eduapp.function.home.service.ServiceCheckUtil
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.GlideUtil

class MediaAdapter(var context: Context, var manager: FragmentManager) :
    BaseAdapter<ServiceInfoBean>(context) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind =
            ItemUsedServiceMediaBinding.inflate(inflater, parent, false)
        return ViewHolder(bind)

    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: ServiceInfoBean?, position: Int) {
        if (holder is ViewHolder){
            holder.bindData(bean)
        }
    }

    inner class ViewHolder(var bind: ItemUsedServiceMediaBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            // The listener is attached once per holder, so it reads adapterPosition when the click
            // happens and picks the row the holder shows at that moment.
            bind.userItem.setOnClickListener {
                ServiceCheckUtil(context, manager).checkService(data[adapterPosition])
            }
        }

        fun bindData(bean: ServiceInfoBean?) {
            // A null bean leaves the recycled views showing whatever they held before.
            bean?.let {
                GlideUtil.circleService(bind.icon,context,it.serviceIcon)
                bind.serviceName.text = it.serviceName
            }

        }
    }
}
