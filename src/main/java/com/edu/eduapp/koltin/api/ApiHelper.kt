/*
 * Builds one shared Retrofit instance around a configured OkHttp client and hands out ApiService
 * proxies from it. The singleton is created on first access of instance, and its init stores the
 * Retrofit in the companion, which create then reads.
 */
package com.edu.eduapp.koltin.api

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.http.ApiDns
import com.edu.eduapp.http.DynamicTimeoutInterceptor
import com.edu.eduapp.http.JsonConverterFactory
import com.edu.eduapp.http.RetrofitInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class ApiHelper private constructor() {

    init {
        try {
            // Requests bypass any system proxy, pass through the two interceptors in the order
            // added, and resolve hosts through ApiDns.
            val client: OkHttpClient = OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(DynamicTimeoutInterceptor())
                .addInterceptor(RetrofitInterceptor())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .dns(ApiDns())
                .build()
            val factory: Converter.Factory = JsonConverterFactory.create()
            retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(CombAppConfig.getCombUrl())
                .addConverterFactory(factory)
                .build()
        } catch (e: Exception) {
            // If building fails, the error is only logged and retrofit stays unassigned, so a
            // later create throws.
            LogUtil.e(
                this.javaClass, e.message
            )
        }

    }


    fun create(): ApiService{
        return retrofit.create(ApiService::class.java)
    }

    /**
     * The holder is initialized on first use, so ApiHelper is constructed once, lazily.
     */
    private object SingletonHolder {
        val INSTANCE = ApiHelper()
    }

    companion object {
        val instance: ApiHelper
            get() = SingletonHolder.INSTANCE

        private lateinit var retrofit: Retrofit
        /**
         * BaseViewModel compares Result.status with SUCCESS and EMPTY to pick its branch.
         */
        const val SUCCESS = 1000  //成功
        const val EMPTY = 1002    //数据为空
        const val TOKEN_EXPIRE = 401 //过期
        const val OTHER_LOGIN = 303 //其它设备登录
        const val TAG = "HttpHelper 请求"
        const val SSL = true
    }
}
