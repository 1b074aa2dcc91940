/*
 * Fetches the IM user picked as a card in CommonPersist, then posts a SendCardEvent with that
 * user's id, name and roles built by RoleUtil. It keeps no state. The caller provides the
 * lifecycle that disposes the request and a callback that shows or hides a loading indicator.
 */
package com.edu.eduapp.function.home.vmsg.org

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.edu.eduapp.R
import com.edu.eduapp.event.SendCardEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.ImUserInfoBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.RoleUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.common.CommonPersist

import org.greenrobot.eventbus.EventBus

class SendCardTool {

    fun sendCard(context: Context, lifecycleOwner: LifecycleOwner, showDialog: (Boolean) -> Unit){
        // Without a selected card, no request is made and the indicator is never shown.
        if (TextUtils.isEmpty(CommonPersist.getSelectCard())){
            showToast(R.string.please_choose_card)
            return
        }
        showDialog.invoke(true)
        val map = hashMapOf<String, Any>()
        // The current user's own id is read from the "imAccount" user preference.
        map["myImId"] = UserSPUtil.getString(context, "imAccount")
        map["otherImId"] = CommonPersist.getSelectCard()
        HttpHelper.getInstance().getImUserInfo(map, LanguageUtil.getLanguage(context)).compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<ImUserInfoBean>>() {
                override fun onSuccess(result: Result<ImUserInfoBean>) {
                    showDialog.invoke(false)
                    // Status 1000 posts the event. Any other status shows result.msg only if it is
                    // non-null, and no event is posted.
                    if (result.status == 1000){

                        val cardEvent = SendCardEvent(result.result.imId, result.result.name, RoleUtil.getRoles(result.result.roleList))
                        EventBus.getDefault().post(cardEvent)
                    } else result.msg?.let { showToast(it) }
                }

                // The indicator is hidden in every case; a null error shows no toast.
                override fun onFail(error: String?) {
                    showDialog.invoke(false)
                    error?.let { showToast(it) }
                }

            })

    }

}
