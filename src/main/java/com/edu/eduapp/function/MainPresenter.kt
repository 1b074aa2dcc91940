/*
 * Creates an IM through createIm and then polls createImResult until the server reports it
 * finished. Each outcome is passed to the complete callback as (true, imId) or as (false,
 * message). Work runs in viewModelScope, which onCleared cancels.
 */
package com.edu.eduapp.function

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.http.bean.CreateImBean
import com.edu.eduapp.http.bean.CreateImBody
import com.edu.eduapp.http.bean.ResultImBean
import com.edu.eduapp.koltin.api.ApiHelper
import com.edu.eduapp.koltin.api.ApiService
import com.edu.eduapp.koltin.api.ThrowUtil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainPresenter : ViewModel() {

    /**
     * The API client is built on first use.
     */
    val api by lazy {
        ApiHelper.instance.create()
    }

    override fun onCleared() {
        this.viewModelScope.cancel()
    }

    fun checkIm(body : CreateImBody, complete : (Boolean, Any) -> Unit){
        viewModelScope.launch {
            try {
                val result = api.createIm(CombAppConfig.createIM(), body)
                // Any status other than 1000 reports failure through complete.
                if (result.status != 1000){
                    complete(false, "status ${result.status}")
                    return@launch
                }
                // The cast throws if result is not a CreateImBean, and the catch below reports
                // that. Polling starts in a separate coroutine, so this one ends here.
                checkImResult(result.result as CreateImBean, complete)
            }catch (e : Throwable){
                // The failure value is whatever ThrowUtil.throwToast returns for the error.
                complete(false, ThrowUtil.throwToast(e))
            }
        }
    }

    fun checkImResult(bean : CreateImBean, complete : (Boolean, Any) -> Unit){
        viewModelScope.launch {
            try {
                // The first check happens 4 seconds after creation was requested.
                delay(4_000L)
                val size = 8
                // At most 8 checks at a 5 second spacing; if none reports finished, complete
                // reports failure.
                for (i in 1..size){
                    val time = System.currentTimeMillis()
                    val result = api.createImResult(CombAppConfig.createIMResult(), bean)
                    if (result.status == 1000){
                        val r = result.result as ResultImBean
                        // A non-1000 status and an unfinished result both fall through to the wait
                        // and the next attempt.
                        if (r.isIsFinished){
                            complete(true, r.imId)
                            return@launch
                        }
                    }
                    // poll at most once every 5 seconds
                    val dis = 5_000 - (System.currentTimeMillis() - time)
                    // Example: if a call took 1,200 ms, dis is 3,800 and the loop waits that long.
                    // If it took 6,000 ms, dis is −1,000 and the next check runs at once. The
                    // worst case is about 4 + 8×5 = 44 s before "timeout".
                    if (dis > 0){
                        delay(dis)
                    }
                }
                complete(false, "timeout")
            }catch (e : Throwable){
                complete(false, ThrowUtil.throwToast(e))
            }
        }
    }
}
