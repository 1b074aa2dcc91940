/*
 * Requests runtime permissions through XXPermissions and reports the outcome to a Boolean
 * callback. When the denial callback is called with quick set, no result is reported; instead a
 * dialog built by permissionDialog explains why and offers to open the app's permission settings.
 * The permission text fills the edu_pass_setting string, with a default that names the whole app.
 */
package com.edu.eduapp.koltin.extend

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.edu.eduapp.R
import com.edu.eduapp.dialog.TipsPUBDialog
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**动态权限 请求*/
@JvmName("requestPermissionOf") fun requestPermission(activity: AppCompatActivity, args: Array<String>, permission: String = "应用", allow: (Boolean) -> Unit) = activity.requestPermission(args, permission, allow)
fun AppCompatActivity. requestPermission(args: Array<String>, permission: String = "应用", allow: (Boolean) -> Unit) {
    XXPermissions.with(this as Activity) // 申请权限
        .permission(args) // 设置权限
        .request(object : OnPermission {

            override fun hasPermission(granted: List<String>, isAll: Boolean) {
                // isAll is passed through, so a request where only some permissions were granted
                // reports false.
                allow.invoke(isAll)
            }

            override fun noPermission(denied: List<String>, quick: Boolean) {
                // On this branch allow is never invoked; the caller learns nothing until the
                // request is made again.
                if (quick) {
                    supportFragmentManager.permissionDialog(baseContext, getString(R.string.edu_pass_setting, permission))
                } else {
                    allow.invoke(false)
                }
            }
        })
}

/** 权限申请 弹框 引导
 *  @param context
 *  @param content
 */
@JvmName("permissionDialogOf") fun permissionDialog(manager: FragmentManager, context: Context, content: String) = manager.permissionDialog(context, content)
fun FragmentManager. permissionDialog(context: Context, content: String) {
    val dialog= TipsPUBDialog()
    val bundle = Bundle()
    bundle.putString("title", "权限申请")
    bundle.putString("text", content)
    bundle.putString("left", "取消")
    bundle.putString("right", "去设置")
    dialog.arguments = bundle
    // Listeners are set after show, which still takes effect because clicks are handled on the
    // main thread after this method returns.
    dialog.show(this, "tip")
    dialog.setLeftListener(object :TipsPUBDialog.LeftListener{
        override fun leftOnClick() {
            dialog.dismiss()
        }
    })
    dialog.setRightListener(object :TipsPUBDialog.RightListener{
        override fun rightOnClick() {
            // The right button leaves the dialog open while the settings screen starts.
            XXPermissions.gotoPermissionSettings(context, true)
        }
    })
}
