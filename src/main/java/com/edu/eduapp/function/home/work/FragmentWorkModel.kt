/*
 * Loads the work-tab label configuration and reports the outcome through LabelListener. getLabel
 * launches in viewModelScope, so the request is cancelled when the model is cleared. Labels are
 * delivered only when the status is 1000 and titleList is non-null and non-empty. Every other
 * outcome calls labelFail with a message.
 */
package com.edu.eduapp.function.home.work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.function.home.work.api.HHApiHelper
import com.edu.eduapp.function.home.work.api.WorkConfigBean
import com.edu.eduapp.koltin.api.ThrowUtil
import com.edu.eduapp.utils.LanguageUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class FragmentWorkModel :ViewModel(){

    fun  getLabel(listener: LabelListener){
        var list:MutableList<WorkConfigBean> = mutableListOf()
        viewModelScope.launch {
            try {
                val response = HHApiHelper.getInstance().create().foundConfig(LanguageUtil.getLanguage())
                // A status other than 1000 passes the server's own msg to labelFail. A 1000
                // response with no titles uses the fixed text instead.
                if (response.status==1000) {
                    if (response.result.titleList!=null && response.result.titleList.isNotEmpty()) {
                        list.addAll(response.result.titleList)
                        listener.labelList(list)
                    }else listener.labelFail("暂无内容")
                } else listener.labelFail(response.msg)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cleared scope ends quietly instead of
                // reaching the generic handler and reporting a failure.
                throw e
            } catch (t: Throwable) {
                t.printStackTrace()
                // ThrowUtil maps the throwable to a string resource id, which is resolved with the
                // application context.
                listener.labelFail(MyApplication.getContext().getString(ThrowUtil.throwToast(t)))
            }
        }
    }

    interface LabelListener{
        fun labelList(label:List<WorkConfigBean>)
        fun labelFail(msg:String)
        fun saveTips(msg:String, columnName:String)
    }
}
