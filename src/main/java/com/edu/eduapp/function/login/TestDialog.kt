/*
 * Shows a dialog that cannot be cancelled and asks for a debug code. Its confirm button runs the
 * caller's sure callback only when the typed text matches a fixed value; otherwise it shows an
 * error toast. Either way the dialog closes afterwards.
 */
package com.edu.eduapp.function.login

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import com.edu.eduapp.base.BaseKDialog
import com.edu.eduapp.databinding.DialogTestPasswordLayoutBinding
import com.edu.eduapp.http.bean.ServiceConfig
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText

class TestDialog : BaseKDialog<DialogTestPasswordLayoutBinding>() {

    /**
     * Assigned by the caller before showing. If it is left null, a matching code only closes the
     * dialog.
     */
    var sure: (() -> Unit)? = null
    var addCard: ((ServiceConfig) -> Unit)? = null

    override fun setLayout(inflater: LayoutInflater, group: ViewGroup?) {
        bind = DialogTestPasswordLayoutBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        // Back-press cancelling and outside taps are both disabled, so the only ways out are the
        // cancel and confirm buttons.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        bind.cancel.setOnClickListener {
            dismiss()
        }
        bind.sure.setOnClickListener {
            // The entered debug code must match before the confirm callback runs
            when (bind.textContent.toText()) {
                "edu123" -> {
                    sure?.invoke()
                    dismiss()
                }
                else -> {
                    showToast("调试码错误")
                    // A wrong code still dismisses the dialog, so another attempt means showing it
                    // again.
                    dismiss()
                }
            }

        }
    }


}
