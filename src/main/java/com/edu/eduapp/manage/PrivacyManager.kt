/*
 * Fetches the privacy agreement for the current language and decides whether the user must accept
 * it, by comparing the server's version with the version stored locally under "privacyCodeLocal".
 * setValue must be called before getPrivacyInfo, because the request is disposed with that
 * lifecycle owner and the dialog is shown on that fragment manager, and both are lateinit. When a
 * dialog is needed, show runs as soon as it is displayed. agree runs only after the user taps
 * agree, which also saves the new version. Otherwise agree runs at once, with an empty string or
 * the failure message.
 */
package com.edu.eduapp.manage

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.R
import com.edu.eduapp.dialog.PrivacyDialog
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.PrivacyBean
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.LanguageUtil

class PrivacyManager(
    var context: Activity? = null
) {
    /**
     * Reading either field before setValue throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var manager: FragmentManager

    fun setValue(lifecycleOwner: LifecycleOwner, manager: FragmentManager) {
        this.lifecycleOwner = lifecycleOwner
        this.manager = manager
    }

    /**
     * agree gets an empty string when nothing is pending or the user accepted, and the failure
     * text when the request fails.
     */
    fun getPrivacyInfo(
        show: (() -> Unit)? = null,
        agree: (msg: String) -> Unit
    ) {
        HttpHelper.getInstance().getUserPrivacy(LanguageUtil.getLanguage(context))
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<PrivacyBean>>() {
                override fun onSuccess(result: Result<PrivacyBean>) {
                    // Any status other than 1000 is passed to agree, as a failure is, so the
                    // caller still proceeds.
                    if (result.status == 1000) {
                        val bean = result.result
                        // Zero means no version has been accepted on this device yet, so the
                        // dialog always appears.
                        val privacyCode = ConfigMMKV.getInt("privacyCodeLocal", 0)
                        if (privacyCode == 0) {
                            readerPrivacy(
                                agree,
                                bean.appUseAgreement,
                                bean.reminder,
                                bean.version
                            )
                            // This runs right after the dialog is queued, before the user answers.
                            show?.invoke()
                        } else {
                            // For example, stored 3 and server 4 opens the dialog, while stored 4
                            // and server 4 calls agree("") straight away.
                            if (bean.version > privacyCode) {//需要重新同意隐私协议
                                readerPrivacy(
                                    agree,
                                    bean.appUseAgreement,
                                    bean.reminder,
                                    bean.version
                                )
                                show?.invoke()
                            } else {
                                agree("")
                            }
                        }
                    } else {
                        agree("")
                    }
                }

                override fun onFail(msg: String) {
                    agree(msg)
                }
            })
    }

    private fun readerPrivacy(
        onAgree: (msg: String) -> Unit, content: String, reminder: String, version: Int
    ) {
        val dialog = PrivacyDialog()
        val bundle = Bundle()
        bundle.putString("title", "欢迎使用" + context?.getString(R.string.app_name))
        bundle.putString("left_btn", context?.getString(R.string.edu_no_agree_privacy))
        bundle.putString("right_btn", context?.getString(R.string.agree))
        // The dialog gets all of its texts through these argument keys.
        bundle.putString("content", content)
        bundle.putString("reader", reminder)
        dialog.arguments = bundle
        dialog.show(manager, "Privacy")
        // Only the agree path is handled here, so declining never calls onAgree from this class.
        dialog.setOnClickListener(object : PrivacyDialog.OnClickListener {
            override fun agree() {
                // The version is saved before the callback, so a later check against the same
                // server version skips the dialog.
                ConfigMMKV.put("privacyCodeLocal", version)
                onAgree("")
            }
        })
    }

}
