/*
 * Builds a Retrofit HttpService aimed at the address from CombAppConfig.getCombFaceUrl(). The
 * client setup matches FaceHttpUtil: one timeout for connect, read and write, the same two
 * interceptors and ApiDns for name lookup. JSON conversion and RxJava2 call adapters apply to
 * every returned service.
 */
package com.edu.eduapp.function.other.face

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.http.ApiDns
import com.edu.eduapp.http.DynamicTimeoutInterceptor
import com.edu.eduapp.http.HttpService
import com.edu.eduapp.http.JsonConverterFactory
import com.edu.eduapp.http.RetrofitInterceptor

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 网络请求
 */
object HttpUtil {

    private const val TAG = "HttpUtil 请求"

    @JvmStatic
    fun getService(timeOut: Long = 20): HttpService {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)
        builder.addInterceptor(DynamicTimeoutInterceptor())
        builder.addInterceptor(RetrofitInterceptor())
        builder.dns(ApiDns())
        // Body logger, not attached to the client
        val loggingInterceptor = HttpLoggingInterceptor.Logger { message ->
            LogUtil.e(TAG, "body = $message")
        }


        // Retrofit's build() throws IllegalArgumentException if a base URL with path segments does
        // not end in a slash.
        return Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(CombAppConfig.getCombFaceUrl())
                .build()
                .create(HttpService::class.java)
    }

}
