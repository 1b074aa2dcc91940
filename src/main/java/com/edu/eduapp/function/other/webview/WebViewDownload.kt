/*
 * Handles X5 WebView download requests by first asking the user to confirm in a tips dialog. On
 * confirmation it requests storage write permission. Only when every requested permission is
 * granted does it pass the url and the WebView's cookies for that url to DownloadService; a denial
 * or partial grant shows a toast.
 */
package com.edu.eduapp.function.other.webview

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.dialog.TipsPUBDialog
import com.edu.eduapp.download.DownloadService
import com.edu.eduapp.utils.ToastUtil
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.DownloadListener

class WebViewDownload(val activity: Activity, private val manager: FragmentManager) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Any exception while building or showing the dialog is printed and swallowed, so that
        // download request is dropped.
        try {
            val dialog = TipsPUBDialog()
            val mBundle = Bundle()
            with(mBundle) {
                putString("title", "下载提示")
                putString("text", "是否前往下载？")
            }
            dialog.arguments = mBundle
            dialog.setRightListener {
                XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                        // The cookie string is read from the shared X5 CookieManager for the same
                        // url and passed along with it.
                        if (isAll) DownloadService.startService(url, CookieManager.getInstance().getCookie(url))
                        else ToastUtil.show("需要读写手机存储的权限！")
                    }
                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        ToastUtil.show("需要读写手机存储的权限！")
                    }
                })
            }
            dialog.show(manager, "down")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
