/*
 * Small menu on the profile page. The remove-friend item is shown only for friends, and the
 * blacklist item adds or removes depending on the user's current state. Each item closes the popup
 * before calling the listener set with setOnClick.
 */
package com.edu.eduapp.function.chat.access

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.edu.eduapp.databinding.PopupInfoMoreBinding
import com.edu.eduapp.http.bean.ImUserInfoBean

/**
 * 个人资料页右上角"更多"：删除好友（仅好友可见）、加入/移出黑名单（按 blackList 切换）
 */
class InfoPopupWindow(context: Activity, private val user: ImUserInfoBean?) : PopupWindow(context) {

    private var listener: OnClickListener? = null

    init {
        val bind = PopupInfoMoreBinding.inflate(context.layoutInflater)
        contentView = bind.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A transparent background, with focus and outside touch enabled, lets a tap outside or
        // Back dismiss the popup.
        setBackgroundDrawable(ColorDrawable(0x00000000))

        // A relation of 1 or -1 counts as a friend; a null user hides the item.
        val isFriend = user != null && (user.relation == 1 || user.relation == -1)
        bind.tvRemoveFriend.visibility = if (isFriend) View.VISIBLE else View.GONE
        // Read once when the popup is built, so the label and action do not follow later changes.
        val inBlack = user != null && user.blackList == 1
        bind.tvAddBlackList.text = if (inBlack) "移出黑名单" else "加入黑名单"
        bind.tvRemoveFriend.setOnClickListener {
            dismiss()
            // With no listener set, a tap only closes the popup.
            listener?.deleteFriend()
        }
        bind.tvAddBlackList.setOnClickListener {
            dismiss()
            if (inBlack) listener?.removeBlackList(user) else listener?.addBlackList()
        }
    }

    fun setOnClick(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun deleteFriend()

        fun addBlackList()

        fun removeBlackList(user: ImUserInfoBean?)
    }
}
