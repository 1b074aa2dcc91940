/*
 * Lets the user enter a car and submit it to the server. The layout is built in code;
 * initializeView then wires up the province picker and starts loading the province list, which the
 * picker needs before it can open. commit checks the chosen province and the plate, sends them
 * with the stored user id, and closes the page only on a success status; otherwise the page stays
 * open with a message.
 */
package com.edu.eduapp.function.home.vmy.car

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.edu.eduapp.adapter.provinceAdapter
import com.edu.eduapp.base.BaseKActivity
import com.edu.eduapp.databinding.PopupwindowProvinceBinding
import com.edu.eduapp.event.NewCarEvent
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AddCarBody
import com.edu.eduapp.http.bean.Province
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.edu.eduapp.xmpp.util.DisplayUtil
import org.greenrobot.eventbus.EventBus

/**
 * 添加车辆（我的车辆页打开）：选择车牌省份简称、填写车牌号、是否新能源，提交 app/personalInfo/insertCar，
 * 成功后通知我的车辆页刷新（NewCarEvent）
 */
class AddCarActivity : BaseKActivity() {

    /**
     * Created in setContentView and used by initializeView and commit, so setContentView must run
     * before either of them.
     */
    private lateinit var provinceText: TextView
    private lateinit var plateEdit: EditText
    private lateinit var energyCheck: CheckBox
    /**
     * Empty until the province request succeeds; while it is empty, showProvince reloads instead
     * of opening.
     */
    private var provinces: List<Province> = ArrayList()
    /**
     * An empty string means no province has been chosen yet, and commit refuses to send in that
     * case.
     */
    private var province = ""

    override fun setContentView() {
        // 16 dp converted to pixels for the current screen, used for the page padding and the
        // spacing around the province label.
        val padding = DisplayUtil.dip2px(this, 16f)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)

        val title = TextView(this)
        title.text = "添加车辆"
        title.textSize = 18f
        root.addView(title)

        val plateRow = LinearLayout(this)
        plateRow.orientation = LinearLayout.HORIZONTAL
        plateRow.gravity = Gravity.CENTER_VERTICAL
        provinceText = TextView(this)
        provinceText.hint = "省份"
        provinceText.setPadding(0, padding, padding, padding)
        plateRow.addView(provinceText)
        plateEdit = EditText(this)
        plateEdit.hint = "请输入车牌号"
        // Zero width with weight 1 lets the plate field take all the row space left after the
        // province label.
        plateRow.addView(plateEdit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(plateRow)

        energyCheck = CheckBox(this)
        energyCheck.text = "新能源车"
        root.addView(energyCheck)

        val commit = Button(this)
        commit.text = "提交"
        commit.setOnClickListener { commit() }
        root.addView(commit)
        setContentView(root)
    }

    override fun initializeView() {
        provinceText.setOnClickListener { showProvince() }
        getProvince()
    }

    private fun getProvince() {
        HttpHelper.getInstance().getProvince(LanguageUtil.getLanguage(this))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<List<Province>>>() {
                override fun onSuccess(result: Result<List<Province>>) {
                    // The list is replaced only when the status is 1000 and a result is present;
                    // otherwise the previous list, possibly empty, is kept and no message is
                    // shown.
                    if (result.status == 1000 && result.result != null) {
                        provinces = result.result
                    }
                }

                override fun onFail(msg: String?) {
                    showToast(msg)
                }
            })
    }

    /**
     * 车牌省份选择
     */
    private fun showProvince() {
        // With no provinces yet, a tap only retries the request; the user has to tap again once
        // the list has loaded.
        if (provinces.isEmpty()) {
            getProvince()
            return
        }
        val bind = PopupwindowProvinceBinding.inflate(layoutInflater)
        // Focusable, full-width popup; with a background drawable set, a touch outside it closes
        // it.
        val window = PopupWindow(bind.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        window.isOutsideTouchable = true
        // Eight provinces per row in the grid.
        bind.recyclerView.layoutManager = GridLayoutManager(this, 8)
        // The current choice is passed in along with the list; picking an entry stores its name,
        // shows it on the label and closes the popup.
        val adapter = provinceAdapter(provinces, province)
        adapter.setAdapterLisenter {
            province = it.provinceName
            provinceText.text = province
            window.dismiss()
        }
        bind.recyclerView.adapter = adapter
        window.showAtLocation(provinceText, Gravity.BOTTOM, 0, 0)
    }

    private fun commit() {
        // Spaces at both ends are dropped and letters are upper-cased before the check, e.g. '
        // ab1234 ' becomes AB1234, whose 6 characters pass, while AB123 is refused.
        val plate = plateEdit.text.toString().trim().uppercase()
        if (TextUtils.isEmpty(province)) {
            showToast("请选择车牌省份")
            return
        }
        if (plate.length < 6) {
            showToast("请输入正确的车牌号")
            return
        }
        val body = AddCarBody()
        body.userId = UserSPUtil.getString(this, "userId")
        body.carProvince = province
        body.plateNum = plate
        // Sent as 1 for a new-energy car and 0 otherwise.
        body.isEnergy = if (energyCheck.isChecked) 1 else 0
        // The dialog is dismissed in both callbacks, so it closes whether the server answers or
        // the call fails.
        showPromptDialog()
        HttpHelper.getInstance().addCar(LanguageUtil.getLanguage(this), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(this))
            .subscribe(object : CallBack<Result<*>>() {
                override fun onSuccess(result: Result<*>) {
                    dismissPromptDialog()
                    // Only status 1000 counts as added, and the event is posted before the page
                    // finishes. Any other status keeps the page open and shows the server's
                    // message.
                    if (result.status == 1000) {
                        EventBus.getDefault().post(NewCarEvent())
                        finish()
                    } else {
                        showToast(result.msg)
                    }
                }

                override fun onFail(msg: String?) {
                    dismissPromptDialog()
                    showToast(msg)
                }
            })
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
