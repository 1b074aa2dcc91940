/*
 * Shows a list of service groups, each row being a title above a five-column grid of that group's
 * services. ViewServiceAdapter builds one ServiceHolder per row. Each holder creates its grid and
 * its ServiceListAdapter once, using the shared FragmentManager. bindData then refills that inner
 * adapter with the bean's serviceInfo and sets the group name as the title.
 */
package com.edu.eduapp.function.home.vservice.main.service

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemAllServiceFragmentListBinding
import com.edu.eduapp.function.home.vservice.square.ServiceListAdapter
import com.edu.eduapp.http.bean.AllServiceBean

class ViewServiceAdapter(val context: Context, val manager:FragmentManager): BaseAdapter<AllServiceBean>(context){
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAllServiceFragmentListBinding.inflate(inflater,parent,false)
        return ServiceHolder(binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: AllServiceBean, position: Int) {
        (holder as ServiceHolder).bindData(bean)
    }

    inner class ServiceHolder(val bind: ItemAllServiceFragmentListBinding): RecyclerView.ViewHolder(bind.root){
        var adapter: ServiceListAdapter
        init {
            // The grid and inner adapter are set up once per holder and reused when RecyclerView
            // rebinds the row.
            bind.recyclerView.layoutManager = GridLayoutManager(bind.recyclerView.context,5)
            adapter = ServiceListAdapter (manager)
            bind.recyclerView.adapter = adapter
        }

        fun bindData(bean: AllServiceBean){
            adapter.init(bean.serviceInfo)
            bind.flowTitle.text = bean.name
        }
    }
}
