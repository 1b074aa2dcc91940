/*
 * Shows a detail dialog for one service, built only from the Bundle that showService fills from a
 * ServiceInfoBean. initView reads those arguments to draw the icon and title. It wires a button
 * that opens WebViewActivity with the service URL, name and id. When collecting is enabled, it
 * also wires a toggle that calls collect or cancelCollect. Both requests share isSetCollect and
 * re-enable the collection button on every response, and dismiss reads the same flag to post a
 * RefreshEvent when the dialog closes.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseKDialog
import com.edu.eduapp.databinding.DialogServiceDetailLayoutBinding
import com.edu.eduapp.event.RefreshEvent
import com.edu.eduapp.function.other.WebViewActivity
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.ServiceCollectBody
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import org.greenrobot.eventbus.EventBus

class ServiceDialog : BaseKDialog<DialogServiceDetailLayoutBinding>() {
    /**
     * Copied from the SHOW_COLLECT argument in initView. dismiss reads it as well, so the refresh
     * event can only come from dialogs opened with collecting enabled.
     */
    private var showCollect: Boolean = false
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogServiceDetailLayoutBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        bind.closeDialog.setOnClickListener {
            dismiss()
        }
        val data = arguments
        GlideUtil.circleService(bind.serviceIcon,context,data?.getString(ICON))
        bind.serviceTitle.text = data?.getString(SERVICE_NAME)
        // If there are no arguments, the comparison becomes null == true, so showCollect stays
        // false.
        showCollect = data?.getBoolean(SHOW_COLLECT,false) == true
        if (showCollect){
            bind.collection.setOnClickListener {
                if (UserSPUtil.notAllowAccessTo(context)){
                    return@setOnClickListener
                }
                // The button stays disabled until the request's onSuccess or onFail runs, so
                // repeated taps cannot send overlapping collect and cancel requests.
                bind.collection.isEnabled = false

                // isSetCollect starts false and only a successful response flips it, so the first
                // tap in each dialog always calls collect.
                if (isSetCollect){
                    cancelCollect(data?.getString(SERVICE_ID))
                }else{
                    collect(data?.getString(SERVICE_ID))
                }
            }
        }else{
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            bind.collection.visibility = View.INVISIBLE
        }

        bind.define.setOnClickListener {
            if (UserSPUtil.notAllowAccessTo(context))return@setOnClickListener
            // The event is counted only for dialogs opened without collecting enabled.
            if (!showCollect) TalkingTools.onEventCount("服务-我的服务-长按-点击进入")
            val intent = Intent()
            intent.setClass(requireContext(),WebViewActivity::class.java)
            intent.putExtra("url",data?.getString(SERVICE_URL))
            intent.putExtra("name",data?.getString(SERVICE_NAME))
            intent.putExtra("serviceId",data?.getString(SERVICE_ID))
            startActivity(intent)
            // This runs the overridden dismiss below, so opening the service can also post the
            // refresh event.
            dismiss()
        }
    }

    /**
     * Tracks whether a collect succeeded during this dialog's life. It is not read from the
     * service data.
     */
    private var isSetCollect = false
    private fun collect(id:String?){
        TalkingTools.onEventCount("服务-为您推荐-收藏")
        val body = ServiceCollectBody()
        body.serviceId = id
        body.userId = UserSPUtil.getString(context,"userId")
        // autoDispose ties the subscription to this dialog, so callbacks are dropped once it is
        // disposed.
        HttpHelper.getInstance().collectService(LanguageUtil.getLanguage(),body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<Boolean>>(){
                override fun onSuccess(result: Result<Boolean>) {
                    bind.collection.isEnabled = true
                    // A request succeeds only when status is 1000 and result is true. Any other
                    // status goes to onFail with the server message.
                    if (result.status == 1000){
                        if (result.result == true){
                            // The toast's display name comes from the stored service_config list,
                            // using the entry whose id is "3". If no entry matches, the default
                            // name set below is kept.
                            val list = ConfigUtil.getListData(
                                context,
                                "service_config",
                                ServiceConfig::class.java
                            )
                            var name = "常用服务"
                            for (v in list){
                                if (v.id == "3"){
                                    name = v.showName
                                    break
                                }
                            }
                            showToast("已添加到“$name”")

                            isSetCollect = true
                            bind.collection.setImageResource(R.drawable.edu_collection_serivce_select)
                        }else{
                            showToast("收藏失败")
                        }
                    }else{
                        // onFail shows a toast only when msg is non-null, so a null message just
                        // re-enables the button silently.
                        onFail(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    bind.collection.isEnabled = true
                    msg?.let { showToast(it) }
                }

            })
    }

    /**
     * Mirrors collect but calls cancelService, without the analytics event or the config lookup.
     * On success it sets isSetCollect back to false, so dismiss will not post the refresh.
     */
    private fun cancelCollect(id:String?){
        val body = ServiceCollectBody()
        body.serviceId = id
        body.userId = UserSPUtil.getString(context,"userId")
        HttpHelper.getInstance().cancelService(LanguageUtil.getLanguage(),body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<Boolean>>(){
                override fun onSuccess(result: Result<Boolean>) {
                    bind.collection.isEnabled = true
                    if (result.status == 1000){
                        if (result.result == true){
                            showToast("已取消收藏")
                            isSetCollect = false
                            bind.collection.setImageResource(R.drawable.edu_collection_service)
                        }else{
                            showToast("取消收藏失败")
                        }
                    }else{
                        onFail(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    bind.collection.isEnabled = true
                    msg?.let { showToast(it) }
                }

            })
    }

    /**
     * Posts RefreshEvent(2) after closing only when collecting was shown and the last successful
     * request was a collect. Example: collect then cancel leaves isSetCollect false, so nothing is
     * posted.
     */
    override fun dismiss() {
        super.dismiss()
        if (showCollect){
            if (isSetCollect){
                EventBus.getDefault().post(RefreshEvent(2))
            }
        }
    }

    /**
     * These argument keys are written by showService and read by initView, so both sides must use
     * the same constants.
     */
    companion object{
        const val ICON = "icon"
        const val SERVICE_NAME = "serviceName"
        const val SERVICE_URL = "service_url"
        const val SERVICE_ID = "serviceId"
        const val SHOW_COLLECT = "show_collect"


        /**
         * @param bean：接口返回数据
         * @param showCollect：是否需要显示收藏
         */
        fun showService(manager: FragmentManager, bean: ServiceInfoBean, showCollect: Boolean =false){
            val serviceDialog = ServiceDialog()
            val bundle = Bundle()
            bundle.putString(ICON,bean.serviceIcon)
            bundle.putString(SERVICE_ID,bean.id)
            bundle.putString(SERVICE_NAME,bean.serviceName)
            bundle.putString(SERVICE_URL,bean.serviceUrl)
            bundle.putBoolean(SHOW_COLLECT,showCollect)
            serviceDialog.arguments = bundle
            // The current time in milliseconds is the fragment tag, so each call normally gets a
            // new tag rather than reusing an existing dialog's.
            serviceDialog.show(manager, System.currentTimeMillis().toString())
        }
    }
}
