/*
 * Uploads a local image file as a multipart request and reports the outcome through a callback.
 * Each call builds a fresh Retrofit client whose OkHttp layer uses ApiDns and longer read and
 * write timeouts, with CombAppConfig supplying the base URL. The text fields go as text/plain
 * parts and the file goes as an image/png part. The Rx chain runs on the schedulers from
 * RxJavaUtils and is bound to the owner's lifecycle through autoDispose. The callback gets either
 * (true, url) or (false, message).
 */
package com.edu.eduapp.function.home.vmy

import androidx.lifecycle.LifecycleOwner

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.http.ApiDns
import com.edu.eduapp.http.HttpService
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.bean.UpLoadBean
import com.edu.eduapp.xmpp.base.CoreManager

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ISYExpression(val owner: LifecycleOwner) {
    /**
     * The default read and write timeout is 20 seconds, and uploadExpression passes 120 to allow
     * for slow uploads. The connect timeout is fixed at 10 seconds whatever the argument.
     */
    private fun getRetrofit(readWriteTime: Long = 20): Retrofit {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(readWriteTime, TimeUnit.SECONDS)
        builder.writeTimeout(readWriteTime, TimeUnit.SECONDS)
        // Host lookups for this client go through ApiDns instead of OkHttp's system default.
        builder.dns(ApiDns())
        return Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(CombAppConfig.getCombUrl())
                .build()
    }

    /**
     * Wraps a plain string so it is sent as a multipart form field rather than as a file.
     */
    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    fun uploadExpression(file: File, complete: (Boolean, String) -> Unit) {
        val map = HashMap<String, RequestBody>()
        map["fileType "] = toRequestBody("1")
        map["appName"] = toRequestBody("alumni")
        map["removeBefore"] = toRequestBody("Y")
        // The file is labelled image/png whatever its real format, and it is sent under the part
        // name "file" with its own file name.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/png"), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
        // The upload path comes from the alumni_picture value in the config that CoreManager
        // requires from the application instance.
        getRetrofit(120).create(HttpService::class.java).isyUpload(CoreManager.requireConfig(MyApplication.getInstance()).alumni_picture, map, body)
                .compose(RxJavaUtils.applySchedulers())
                .`as`(RxJavaUtils.autoDispose(owner))
                .subscribe(object : CallBack<UpLoadBean>() {
                    override fun onSuccess(result: UpLoadBean?) {
                        // Only resultCode 1 counts as success, and then the oUrl of the first
                        // returned image is handed to the caller.
                        if (result != null && result.resultCode == 1) {
                            val oUrl = result.data.getImages().get(0).oUrl
                            complete.invoke(true, oUrl)
                        } else {
                            // A null result or any other code goes through onFail, so the caller
                            // receives false with the server message.
                            onFail(result?.resultMsg)
                        }
                    }

                    override fun onFail(msg: String?) {
                        complete.invoke(false, "图片上传失败：$msg")
                    }
                })
    }

}
