/*
 * Asks the user to turn on notifications, at most once every two weeks. showDialog decides whether
 * to show the prompt. The NOTIFICATION entry is removed from DialogMainManager whenever the prompt
 * is skipped and after either button is pressed.
 */
package com.edu.eduapp.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.databinding.DialogPushSettingTipLayoutBinding
import com.edu.eduapp.dialog.DialogMainManager
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.tool.NotificationTool

class PushTipDialog : BaseKDialog<DialogPushSettingTipLayoutBinding>() {
    var result: ((res: Boolean) -> Unit)? = null

    companion object {
        fun showDialog(manager: FragmentManager, context: Context) {
            if (NotificationTool.canShowNotification(context)) {
                // 如果允许推送,则删除此通知
                DialogMainManager.removeDialog(DialogMainManager.DialogType.NOTIFICATION)
                return
            }
            val time = ConfigMMKV.getLong("PUSH_TIME", 0)
            // 1000L*60*60*24*14 is 1,209,600,000 ms, so a prompt stored ten days ago still falls
            // inside the window; a stored 0 means the user was never prompted.
            if (time != 0L && time + 1000L*60*60*24*14 > System.currentTimeMillis()) {
                // 两周内已提示过,则删除此通知
                DialogMainManager.removeDialog(DialogMainManager.DialogType.NOTIFICATION)
                return
            }
            val dialog = PushTipDialog()
            dialog.show(manager, System.currentTimeMillis().toString())
            // Both answers store the current time, so declining also pauses the prompt for two
            // weeks; only acceptance opens the notification settings.
            dialog.result = { result ->
                DialogMainManager.removeDialog(DialogMainManager.DialogType.NOTIFICATION)
                if (result){
                    ConfigMMKV.put("PUSH_TIME", System.currentTimeMillis())
                    NotificationTool.startSetting(context)
                }else{
                    ConfigMMKV.put("PUSH_TIME", System.currentTimeMillis())
                }
            }
        }
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogPushSettingTipLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Neither the back key nor an outside touch can close the dialog, so one of the two
        // buttons always reports a result.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        bind.cancel.setOnClickListener {
            result?.invoke(false)
            dismiss()
        }

        bind.define.setOnClickListener {
            result?.invoke(true)
            dismiss()
        }
    }
}
