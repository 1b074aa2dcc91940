/*
 * Bottom sheet with call, copy and cancel buttons that hands each tap to a lambda supplied by the
 * caller. The caller assigns callTel, copyTel and cancel before the dialog is shown, and an unset
 * lambda is skipped.
 */
package com.edu.eduapp.function.chat.access

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseBottomDialog
import com.edu.eduapp.databinding.DialogBasicCallBinding

class BottomDialog : BaseBottomDialog<DialogBasicCallBinding>(), View.OnClickListener {

    var callTel: (()->Unit)? = null
    var copyTel: (()->Unit)? = null
    var cancel: (()->Unit)? = null

    override fun setLayout(inflater : LayoutInflater, container : ViewGroup?) {
        setBind(DialogBasicCallBinding.inflate(inflater,container,false))
    }

    override fun initView() {
        bind.callTel.setOnClickListener(this)
        bind.copyTel.setOnClickListener(this)
        bind.cancel.setOnClickListener(this)
    }

    /**
     * Each handled button runs its callback first and then dismisses the dialog. Clicks from views
     * with other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.callTel -> {
                callTel?.invoke()
                dismiss()
            }

            R.id.copyTel -> {
                copyTel?.invoke()
                dismiss()
            }

            R.id.cancel -> {
                cancel?.invoke()
                dismiss()
            }


        }
    }

}
