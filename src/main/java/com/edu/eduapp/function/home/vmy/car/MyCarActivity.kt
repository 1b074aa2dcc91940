/*
 * Lists the cars for the userId stored in shared preferences and keeps that list current. initView
 * wires a CarAdapter to the RecyclerView, registers this activity as its DeleteListener and calls
 * getCar. getCar either fills the adapter, switches it to its empty state or shows the server
 * message, and it posts a UserInfoEvent with the car count in the first two cases. A confirmed
 * delete calls the delete endpoint and reloads through getCar on success, and every NewCarEvent
 * triggers the same reload.
 */
package com.edu.eduapp.function.home.vmy.car

import androidx.recyclerview.widget.LinearLayoutManager
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityMyCarBinding
import com.edu.eduapp.event.NewCarEvent
import com.edu.eduapp.event.UserInfoEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.DeleteBody
import com.edu.eduapp.http.bean.MyCarBdoy
import com.edu.eduapp.http.bean.MyCarBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCarActivity : ViewActivity<ActivityMyCarBinding>(), CarAdapter.DeleteListener {
    private var adapter: CarAdapter? = null

    override fun setLayout() {
        setBind(ActivityMyCarBinding.inflate(layoutInflater))
    }

    override fun initView() {

        bind.titleLayout.title.setText(R.string.edu_my_car)
        bind.recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter uses supportFragmentManager to show its delete confirmation dialog.
        adapter = CarAdapter(supportFragmentManager, context)
        bind.recyclerview.adapter = adapter
        adapter?.setDeleteListener(this)
        getCar()
        bind.titleLayout.imgBack.setOnClickListener { finish() }

    }

    private fun getCar() {
        // Both onSuccess and onFail below dismiss this dialog again.
        showPromptDialog()
        HttpHelper.getInstance().getCarByUserId(
            LanguageUtil.getLanguage(this),
            MyCarBdoy(UserSPUtil.getString(this, "userId"))
        )
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<MutableList<MyCarBean>>>() {

                override fun onSuccess(result: Result<MutableList<MyCarBean>>) {
                    dismissPromptDialog()
                    when (result.status) {
                        // Status 1000 loads the returned list and reports its size, and the
                        // adapter adds its add-car row after it. Status 1002 switches to the empty
                        // state and reports zero, while any other status only shows the message
                        // and leaves the list as it was.
                        1000 -> {
                            adapter?.initData(result.result)
                            EventBus.getDefault().post(UserInfoEvent(2, result.result.size))
                        }
                        1002 -> {
                            adapter?.setEmpty()
                            EventBus.getDefault().post(UserInfoEvent(2, 0))
                        }
                        else -> {
                            showToast(result.msg)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    dismissPromptDialog()
                    showToast(msg)
                }

            })
    }

    /**
     * A successful delete does not remove the row at position; it refetches the whole list from
     * the server instead.
     */
    override fun deleteCar(bean: MyCarBean, position: Int) {
        TalkingTools.onEventCount("我的-个人信息-删除车牌")
        showPromptDialog()
        HttpHelper.getInstance().deleteCar(LanguageUtil.getLanguage(this), DeleteBody(bean.id))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<*>>() {

                override fun onSuccess(result: Result<*>) {

                    when (result.status) {
                        // The dialog is dismissed before getCar, which opens it again for the
                        // reload.
                        1000 -> {
                            dismissPromptDialog()
                            getCar()
                        }
                        else -> {

                            // Any status other than 1000 goes through onFail, so the dialog is
                            // dismissed and the message shown just as on a request failure.
                            onFail(result.msg)
                        }
                    }

                }

                override fun onFail(msg: String) {

                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCar(event: NewCarEvent) {
        getCar()
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true opts this activity into event bus registration, which the addCar
        // subscription needs.
        return true
    }
}
