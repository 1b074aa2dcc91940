/*
 * Fetches another user's IM profile and reports each stage to a BasicInfoView: onRequest, then
 * onRequestOver, then onResponse or onError. The request carries the current language and runs on
 * the schedulers from RxJavaUtils. It is bound to the lifecycle owner given to setLife. A private
 * blacklist call instead uses the CoreManager HTTP client and reports progress through a callback.
 */
package com.edu.eduapp.function.chat.access

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.xmpp.base.CoreManager
import com.edu.eduapp.xmpp.okhttp.HttpUtils
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult
import okhttp3.Call

class BasicInfoPresenter(private val context: Context,private val mView: BasicInfoView){

    private var lifecycleOwner : LifecycleOwner?=null

    interface BasicInfoView  {

        fun onError(errorMsg : String?)
        fun onRequestOver()
        fun onRequest()
        fun onResponse(data: ImUserInfoBean?)

    }

    /**
     * Call this before getUserInfo, because autoDispose receives the owner stored at subscription
     * time. A later call does not affect a request that has already started.
     */
    fun setLife(lifecycleOwner : LifecycleOwner?){
        this.lifecycleOwner = lifecycleOwner
    }

    fun getUserInfo(mineImId:String?,otherImId:String?){
        Log.e("DDD","getUserInfo: ")
        mView.onRequest()
        val map = HashMap<String,Any>()
        // Both ids are required. A null id throws here, after onRequest has already been reported
        // but before any request is sent.
        map["myImId"] = mineImId!!
        map["otherImId"] = otherImId!!
        com.edu.eduapp.http.HttpHelper.getInstance().getImUserInfo(map,LanguageUtil.getLanguage(context))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object: CallBack<Result<ImUserInfoBean>>() {

                // On success, onRequestOver fires before the result is delivered. onFail does the
                // reverse and reports the error first.
                override fun onSuccess(result : Result<ImUserInfoBean>) {
                    mView.onRequestOver()
                    // Only status 1000 counts as success. Any other status sends the server
                    // message to onError, and that message may be null.
                    if (result.status == 1000) mView.onResponse(result.result)
                    else mView.onError(result.msg)
                }

                override fun onFail(msg: String) {
                    mView.onError(msg)
                    mView.onRequestOver()
                }

            })
    }

    /**
     * 拉入到黑名单
     */
    private fun addBlacklist(coreManagerT: CoreManager?, userId : String, prompt : (Boolean)->Unit){
        // Without a CoreManager nothing is sent and prompt is never called. Otherwise prompt(true)
        // marks the start and prompt(false) marks the arrival of a response, whatever its result
        // code.
        if (coreManagerT!=null){
            prompt(true)
            val params = java.util.HashMap<String, String>()
            params["access_token"] = coreManagerT.selfStatus.accessToken
            params["toUserId"] = userId
            HttpUtils.get().url(coreManagerT.config.FRIENDS_BLACKLIST_ADD)
                .params(params)
                .build()
                .execute(object : BaseCallback<Void?>(
                    Void::class.java
                ) {

                    override fun onResponse(result: ObjectResult<Void?>) {
                        prompt(false)
                        if (result.resultCode != 1) {
                            if (!TextUtils.isEmpty(result.resultMsg))
                            {
                            }
                            return
                        }
                    }

                    override fun onError(call: Call, e: Exception) {
                    }

                })
        }
    }
}
