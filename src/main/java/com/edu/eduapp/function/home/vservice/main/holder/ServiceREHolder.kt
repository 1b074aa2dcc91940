/*
 * ViewHolder for a services section that hosts a nested five-column grid backed by
 * UsedServiceAdapter, with collecting enabled. It forwards that adapter's long press and click to
 * the setLoongHolder and goMyService callbacks that the owner assigns. setMyServiceConfig picks a
 * loading, empty or data state from the list it receives.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.databinding.ItemMainServiceMyReBinding
import com.edu.eduapp.http.bean.MyServiceBean
import com.edu.eduapp.utils.share_data.UserSPUtil

class ServiceREHolder (var context: Context, var bind: ItemMainServiceMyReBinding, manager: FragmentManager?):
    RecyclerView.ViewHolder(bind.root) {
    private var userAdapter: UsedServiceAdapter? = null

    var setLoongHolder: ((RecyclerView.ViewHolder) -> Unit)? = null
    var goMyService: (()->Unit)? = null

    init {
        val gridLayoutManager = GridLayoutManager(itemView.context,5)
        // userAdapter is still null while this lookup is built. getSpanSize only runs during
        // layout, after the adapter is assigned below, and a null data position falls back to a
        // single cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val dataPosition = userAdapter?.getDataPosition(position)
                return if (dataPosition!=null){
                    // these item types take the whole row
                    when(dataPosition.type){
                        2000 -> 5
                        3000 -> 5
                        else ->  1
                    }
                }else{
                    1
                }
            }

        }

        userAdapter = UsedServiceAdapter(manager)
        userAdapter?.setShowCollect(true)
        bind.myUseService.layoutManager = gridLayoutManager
        bind.myUseService.adapter = userAdapter

        bind.root.setOnLongClickListener {
            setLoongHolder?.invoke(this)
            // Returning false leaves the long click unconsumed.
            return@setOnLongClickListener false
        }

        userAdapter?.setLongClick(object:UsedServiceAdapter.OnLongClick{
            override fun longClick() {
                // Unlike the root long press, this path skips the callback when access is not
                // allowed.
                if (!UserSPUtil.notAllowAccessTo(context)) setLoongHolder?.invoke(this@ServiceREHolder)
            }

            override fun onClick() {
                goMyService?.invoke()
            }
        })
    }

    fun setMyServiceConfig(title:String?, serviceTitle:String, myData:List<MyServiceBean>?){
        bind.serviceTitle.text = title
        // A null list means data has not loaded yet and shows the loading state. An empty list
        // shows the empty state labelled with serviceTitle.
        if (myData == null){
            userAdapter?.setLoading()
        }else if (myData.isEmpty()){
            userAdapter?.setEmpty(serviceTitle)
        }else{
            userAdapter?.initDataNew(myData)
        }
    }
}
