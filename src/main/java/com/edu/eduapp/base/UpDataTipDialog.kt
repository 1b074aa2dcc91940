/*
 * Shows an update prompt whose version name, release notes and update type come from the fragment
 * arguments under the companion keys. The confirm and cancel buttons each dismiss the dialog
 * before invoking their callback.
 */
package com.edu.eduapp.base

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.edu.eduapp.databinding.DialogUpdataTipLayoutBinding

class UpDataTipDialog : BaseKDialog<DialogUpdataTipLayoutBinding>() {

    var result: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null

    companion object {
        const val VERSION_NAME = "version_name"
        const val VERSION_CONTENT = "version_content"
        const val UPDATE_URL = "update_url"
        const val UPDATE_TYPE = "updateType"

        const val FORCE = 1 //强制更新
        const val RECOMMEND = 2 //建议更新


    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogUpdataTipLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        bind.versionName.text = arguments?.getString(VERSION_NAME)
        bind.upDataText.text = arguments?.getString(VERSION_CONTENT)
        // While a finger is down on the notes, the parent is told not to intercept, so the text
        // can scroll itself; returning false leaves the text's own touch handling in place.
        bind.upDataText.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) v.parent.requestDisallowInterceptTouchEvent(
                true
            )
            if (event.action == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(
                false
            )
            false
        })
        // A missing type or missing arguments count as not forced, so the cancel button stays
        // visible; FORCE hides it, leaving confirm as the only way out.
        val updateType = arguments?.getInt(UPDATE_TYPE, RECOMMEND)

        if (updateType == FORCE){
            bind.cancel.visibility = View.GONE
        }
        bind.cancel.setOnClickListener {
            dismiss()
            cancel?.invoke()
        }

        bind.define.setOnClickListener {
            dismiss()
            result?.invoke()
        }

    }
}
