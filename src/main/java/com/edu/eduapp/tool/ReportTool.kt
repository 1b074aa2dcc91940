/*
 * Builds a new wheel picker over a fixed reason list each time showReportPickerView runs. The
 * picker is kept in pickerView so its own buttons and selection callback can close it.
 */
package com.edu.eduapp.tool

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.R
import com.edu.eduapp.function.chat.info.ReportContentDialog
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder
import com.edu.eduapp.widget.wheel.OptionsPickerView
import com.edu.eduapp.xmpp.bean.Report

/**
 * 举报原因选择：与聊天信息页相同的原因列表；"其他"（180）打开填写原因的对话框，其余原因直接提示举报成功。
 */
class ReportTool {

    /**
     * Replaced on every show. The lambdas read it only when clicked, after build has assigned it.
     */
    private var pickerView: OptionsPickerView<Report>? = null

    fun showReportPickerView(activity: Activity, manager: FragmentManager) {
        // Row order here is the picker order, and options1 indexes this list, so reordering
        // changes which reason a row stands for. The ids are not contiguous.
        val reasons = listOf(
            Report(100, activity.getString(R.string.report_reason_5)),
            Report(101, activity.getString(R.string.report_reason_6)),
            Report(102, activity.getString(R.string.report_reason_7)),
            Report(103, activity.getString(R.string.report_reason_8)),
            Report(104, activity.getString(R.string.report_reason_9)),
            Report(105, activity.getString(R.string.report_reason_10)),
            Report(106, activity.getString(R.string.report_reason_11)),
            Report(120, activity.getString(R.string.report_reason_12)),
            Report(130, activity.getString(R.string.report_reason_13)),
            Report(140, activity.getString(R.string.report_reason_14)),
            Report(150, activity.getString(R.string.report_reason_15)),
            Report(180, activity.getString(R.string.report_reason_16))
        )
        pickerView = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            pickerView?.dismiss()
            // The branch tests reportId rather than the row, so 180 opens the dialog wherever it
            // sits in the list.
            if (reasons[options1].reportId == 180) {
                ReportContentDialog().show(manager, "dialog")
            } else {
                ToastUtil.show(R.string.report_success)
            }
        }.setLayoutRes(R.layout.selcet_opition_layout) { v ->
            v.findViewById<TextView>(R.id.title).setText(R.string.choose_report_reason)
            // Cancel only closes the picker; no toast or dialog follows.
            v.findViewById<TextView>(R.id.cancel).setOnClickListener { pickerView?.dismiss() }
            v.findViewById<TextView>(R.id.select).setOnClickListener { pickerView?.returnData() }
        }.isAlphaGradient(false).setLineSpacingMultiplier(3f)
            .setSelectOptions(0)
            .setItemVisibleCount(5)
            .setContentTextSize(16)
            .build()
        // The list is set after build and before show.
        pickerView?.setPicker(reasons)
        pickerView?.show()
    }
}
