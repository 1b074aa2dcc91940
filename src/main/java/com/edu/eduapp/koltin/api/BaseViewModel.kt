/*
 * Gives view models a lazily created ApiService and a helper that runs a list request on
 * viewModelScope, merges the result into a caller-owned list and reports progress through LiveData
 * and an optional ListCallBack. The callback sees onStartRequest, then one of onSuccess,
 * onAddSuccess, onEmptyData, onNoMore or onError, then onComplete.
 */
package com.edu.eduapp.koltin.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.http.bean.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    val api: ApiService by lazy { ApiHelper.instance.create() }

    /*****************************************ApiService 网络方法********************************************/
    fun <T> apiLaunch(
        block: suspend () -> Result<T>,
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = false
    ) {
    }

    /**
     * 获取Json格式的请求
     */
    fun <T> apiListLaunch(
        block: suspend () -> Result<List<T>>,
        liveData: MutableLiveData<List<T>>?,
        data: MutableList<T>,
        callback: ListCallBack<T>?,
        loadMore: Boolean = false
    ) {
        callback?.onStartRequest()
        viewModelScope.launch {
            try {
                // Only the request runs on Dispatchers.IO; the list and LiveData are updated back
                // on viewModelScope's main dispatcher.
                val result = withContext(Dispatchers.IO) { block.invoke() }
                if (result.status == ApiHelper.SUCCESS){
                    if (!loadMore){
                        // A refresh replaces the list; for example, 10 held items and 5 returned
                        // leave 5, while loadMore would leave 15.
                        data.clear()
                        data.addAll(result.result)
                        // LiveData receives the same list object each time, so observers see it
                        // mutated in place.
                        liveData?.value = data
                        callback?.onSuccess(result.result)
                    }else{
                        data.addAll(result.result)
                        liveData?.value = data
                        callback?.onAddSuccess(result.result)
                    }
                }else if (result.status == ApiHelper.EMPTY){
                    if (!loadMore){
                        data.clear()
                        liveData?.value = data
                        callback?.onEmptyData(result.msg)
                    }else{
                        // An empty later page keeps the items already loaded.
                        callback?.onNoMore(result.msg)
                    }
                }else{
                    callback?.onError(result.msg,loadMore)
                }
            } catch (it: Throwable) {
                // Exceptions pass loadMore to onError, the same as the status-error branch.
                callback?.onError(MyApplication.getContext().getString(ThrowUtil.throwToast(it)), loadMore)
            } finally {
                // Runs after every outcome, including exceptions.
                callback?.onComplete()
            }
        }
    }
}
