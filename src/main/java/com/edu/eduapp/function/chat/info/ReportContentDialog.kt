/*
 * Shows a report dialog in which cancel simply dismisses it, and confirm dismisses it with a
 * success toast only when the input field has text.
 */
package com.edu.eduapp.function.chat.info

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.edu.eduapp.base.BaseKDialog
import com.edu.eduapp.databinding.DialogReportContentLayoutBinding
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText

class ReportContentDialog : BaseKDialog<DialogReportContentLayoutBinding>() {
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogReportContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        bind.cancel.setOnClickListener {
            dismiss()
        }
        bind.define.setOnClickListener {
            // On empty input, a prompt toast is shown and the listener returns early, so the
            // dialog stays open and no success toast appears.
            if (TextUtils.isEmpty(bind.etInput.toText())) {
                showToast("请输入举报原因")
                return@setOnClickListener
            }
            dismiss()
            showToast("举报成功")
        }
    }
}
