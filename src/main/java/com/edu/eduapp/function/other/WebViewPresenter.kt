/*
 * Runs the network checks a web page screen relies on: face-verification quota checks, a service
 * access check that builds the URL to open, and a password check. Every request passes through
 * RxJavaUtils.applySchedulers and RxJavaUtils.autoDispose with the lifecycleOwner given at
 * construction, then reports through a WebViewListener or a lambda. getFacePermission chooses
 * between two quota endpoints by whether a batch id is present. The mutable context field is read
 * for the stored userId by the batch face check and by authPassword, so it should be set before
 * those calls; checkService takes its own context instead.
 */
package com.edu.eduapp.function.other

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.edu.cas.CasSDK
import com.edu.cas.CasStatusListener
import com.edu.cas.net.bean.STInfoBean
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.function.other.face.FaceHttpUtil
import com.edu.eduapp.function.other.face.HttpUtil
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.AuthBody
import com.edu.eduapp.http.bean.CheckBody
import com.edu.eduapp.http.bean.FaceIsValidBean
import com.edu.eduapp.http.bean.FaceIsValidBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.StatisticBean
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.share_data.UserSPUtil

class WebViewPresenter(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Read through UserSPUtil for "userId" in getFaceCheck and authPassword; checkService uses its
     * parameter of the same name, which shadows this field.
     */
    var context: Context? = null

    /**
     * 是否有使用刷脸服务的权限
     * @param listener 成功回调 success，失败回调 failed 并给出错误原因
     */
    fun getFacePermission(
        idNumber: String,
        batchId: String,
        listener: WebViewPresenter.WebViewListener,
    ) {
        // An empty batchId such as "" takes the older statistic-based check; any non-empty id goes
        // to the per-batch validity check.
        if (TextUtils.isEmpty(batchId)) {
            oldFaceCheck(listener)
        } else {
            getFaceCheck(idNumber, batchId, listener)
        }
    }

    /**校验预留次数*/
    private fun oldFaceCheck(listener: WebViewPresenter.WebViewListener) {
        HttpUtil.getService()
            .statistic()
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<StatisticBean>>() {
                override fun onSuccess(result: Result<StatisticBean>) {
                    if (result.status == 1000) {
                        // Only a positive reserveCount passes; zero or a negative count is
                        // reported as not enough remaining checks.
                        if (result.result.reserveCount > 0) {
                            listener.success()
                        } else {
                            listener.failed("剩余核验次数不足，请联系管理员处理")
                        }
                    } else {
                        listener.failed(result.msg)
                    }
                }

                // Network or parsing failures reach the listener with the callback's message, so
                // every path ends in exactly one listener call.
                override fun onFail(msg: String) {
                    listener.failed(msg)
                }
            })
    }


    private fun getFaceCheck(
        idNumber: String,
        batchId: String,
        listener: WebViewPresenter.WebViewListener,
    ) {
        val body = FaceIsValidBody().apply {
            this.idNumber = idNumber
            verifyBatchId = batchId
            // Relies on the context field; the stored userId is sent with the id number and batch
            // id.
            userId = UserSPUtil.getString(context, "userId")
        }
        FaceHttpUtil.getService().isVerifyValid(body).compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<FaceIsValidBean>>() {
                override fun onSuccess(result: Result<FaceIsValidBean>) {
                    if (result.status == 1000) {
                        // Each quota is checked only when its flag equals 1, and each failure
                        // returns early, so only the first shortfall is reported: localVerify 1
                        // with reserveAuthNumber 0 gives the local message even if the public
                        // quota is also 0.
                        if (result.result.localVerify == 1 && result.result.reserveAuthNumber <= 0) {
                            listener.failed("本地核验次数不足，请联系管理员处理")
                            return
                        }
                        if (result.result.publicVerify == 1 && result.result.reservePersonVerifycationNumber <= 0) {
                            listener.failed("公安网人证核验次数不足，请联系管理员处理")
                            return
                        }
                        // Reached when neither enabled quota is exhausted, including when both
                        // flags are off.
                        listener.success()
                    } else {
                        listener.failed(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    listener.failed(msg)
                }
            })
    }


    /**校验服务id是否可访问*/
    fun checkService(
        context: Context,
        serviceId: String,
        serviceUrl: String,
        accessWay: Int,
        complete: (String) -> Unit,
    ) {
        val body = CheckBody().apply {
            userId = UserSPUtil.getString(context, "userId")
            this.serviceId = serviceId
            // The device model string from Build.MODEL is sent with the user and service ids.
            deviceType = Build.MODEL
        }
        HttpHelper.getInstance().checkService(LanguageUtil.getLanguage(), body)
            .compose(RxJavaUtils.applySchedulers())
            .`as`(RxJavaUtils.autoDispose(lifecycleOwner))
            .subscribe(object : CallBack<Result<Boolean>>() {
                override fun onSuccess(result: Result<Boolean>) {
                    // Status 1000 is the only response treated as access granted; any other status
                    // only shows a toast, and complete is never invoked.
                    if (result.status == 1000) {
                        // Drops the final character of CombAppConfig.COMB; COMB must be non-empty
                        // or substring receives end index -1 and throws.
                        val cas = CombAppConfig.COMB.substring(0, CombAppConfig.COMB.length - 1)
                        when (accessWay) {
                            4, 2007 -> {
                                // A URL containing the trimmed COMB prefix asks CAS for ticket
                                // info on that prefix rather than on the service URL itself.
                                if (serviceUrl.contains(cas)) { /*校内应用*/
                                    CasSDK.getSTInfo(cas, object : CasStatusListener {
                                        override fun callBack(status: Int, code: Int, msg: String?, obj: Any) {
                                            // On code 1000 the returned href is used; any other
                                            // code falls back to the unchanged serviceUrl, so
                                            // complete is called in both cases.
                                            if (code == 1000) { //获取ST后面加个标志
                                                val bean = obj as STInfoBean
                                                val st = bean.st  /*统一认证token*/
                                                val serviceHref =
                                                    bean.href + "&modelName=SERVICE_CENTER-${Uri.encode(serviceUrl)}"
                                                complete(serviceHref)
                                            } else {
                                                complete(serviceUrl)
                                            }
                                        }
                                    })
                                } else { //外部服务直接传url
                                    // For other URLs the ticket info is requested for serviceUrl
                                    // itself, and its href is passed on unchanged.
                                    CasSDK.getSTInfo(serviceUrl, object : CasStatusListener {
                                        override fun callBack(status: Int, code: Int, msg: String?, obj: Any) {
                                            if (code == 1000) {
                                                val bean = obj as STInfoBean
                                                val serviceHref = bean.href
                                                complete(serviceHref)
                                            } else {
                                                complete(serviceUrl)
                                            }
                                        }
                                    })
                                }
                            }
                            5 -> {
                                // 需要拼接上param信息(内网信息)
                                val combStr = UserSPUtil.getString(context, "combStr")
                                val url =
                                    if (serviceUrl.contains("?") || serviceUrl.contains("&")) {
                                        "$serviceUrl&combStr=$combStr"
                                    } else {
                                        "$serviceUrl?combStr=$combStr"
                                    }
                                complete(url)
                            }
                            // Access way 6 and any unlisted value both open the service URL as
                            // given.
                            6 -> complete(serviceUrl)
                            else -> complete(serviceUrl)
                        }
                    } else {
                        ToastUtil.show(result.msg)
                    }
                }

                override fun onFail(msg: String) {
                    // Failures only show a toast and never invoke complete.
                    ToastUtil.show(msg)
                }
            })
    }

    /**
     * Checks the given password against the account stored as userId, which is read through the
     * context field, and reports through complete.
     */
    fun authPassword(
        password: String,
        complete: (Boolean, String?) -> Unit,
    ) {
        val body = AuthBody()
        body.account = UserSPUtil.getString(context, "userId")
        body.password = password
        body.tenantId = "10"
        HttpHelper.getInstance().authUser(CombAppConfig.authPassword(), body).compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(lifecycleOwner)).subscribe(object : CallBack<Result<Any>>() {
            override fun onSuccess(result: Result<Any>) {
                if (result.status == 1000) {
                    // Success passes an empty message rather than null; callers get the server
                    // message or failure text only when the flag is false.
                    complete.invoke(true, "")
                } else {
                    complete.invoke(false, result.msg)
                }
            }

            override fun onFail(msg: String?) {
                complete.invoke(false, msg)
            }
        })
    }

    /**
     * Callback for getFacePermission: exactly one of the two methods runs per request, with failed
     * carrying a user-facing reason.
     */
    interface WebViewListener {
        fun success()

        fun failed(msg: String)
    }
}
