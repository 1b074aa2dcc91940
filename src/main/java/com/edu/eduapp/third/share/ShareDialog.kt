/*
 * A bottom sheet of share targets that tapping outside does not close. Each target button
 * dismisses the sheet and then reports its view id through shareOnClick, so the caller maps ids to
 * share channels.
 */
package com.edu.eduapp.third.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.base.BaseBottomDialog
import com.edu.eduapp.databinding.DialogShareLayoutBinding

class ShareDialog : BaseBottomDialog<DialogShareLayoutBinding>(), View.OnClickListener {

    /**
     * When this is null, a target click only closes the dialog.
     */
    var shareOnClick: ((Int) -> Unit)? = null

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        setBind(DialogShareLayoutBinding.inflate(inflater, container, false))
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        getBind().closePage.setOnClickListener { dismiss() }
        getBind().shareWx.setOnClickListener(this)
        getBind().shareWxFriend.setOnClickListener(this)
        getBind().shareQq.setOnClickListener(this)
        getBind().shareQqZone.setOnClickListener(this)
        getBind().shareDd.setOnClickListener(this)
        getBind().shareWb.setOnClickListener(this)
    }

    override fun onClick(p0: View) {
        dismiss()
        shareOnClick?.invoke(p0.id)
    }

}
