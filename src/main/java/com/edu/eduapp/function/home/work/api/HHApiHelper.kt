/*
 * Builds one Retrofit client the first time getInstance() is called, and create() turns it into
 * ConfigService proxies. The holder object constructs the helper only when it is first touched.
 * The init block then stores the Retrofit in the companion's lateinit field, which create() reads,
 * so construction has to run first. If building throws, the exception is only logged, and the
 * field is left unset.
 */
package com.edu.eduapp.function.home.work.api

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.http.ApiDns
import com.edu.eduapp.http.DynamicTimeoutInterceptor
import com.edu.eduapp.http.JsonConverterFactory
import com.edu.eduapp.http.RetrofitInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.Proxy
import java.util.concurrent.TimeUnit

class HHApiHelper private constructor() {

    init {
        try {
            val httpBuilder = OkHttpClient.Builder()
            // Requests bypass any proxy configured on the device.
            httpBuilder.proxy(Proxy.NO_PROXY)
            // Application interceptors run in the order they are added, so
            // DynamicTimeoutInterceptor sees each request before RetrofitInterceptor does.
            httpBuilder.addInterceptor(DynamicTimeoutInterceptor())
            httpBuilder.addInterceptor(RetrofitInterceptor())
            //连接及读写超时
            httpBuilder.connectTimeout(20, TimeUnit.SECONDS)
            httpBuilder.readTimeout(20, TimeUnit.SECONDS)
            httpBuilder.writeTimeout(20, TimeUnit.SECONDS)
            httpBuilder.dns(ApiDns())
            retrofit = Retrofit.Builder()
                .client(httpBuilder.build())
                .baseUrl(CombAppConfig.getCombUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .build()
        } catch (e: Exception) {
            LogUtil.e(javaClass, e.message)
        }
    }

    /**
     * 创建service
     *
     * @return 返回service
     */
    fun create(): ConfigService {
        return retrofit.create(ConfigService::class.java)
    }

    /**
     * The JVM runs this object's initializer once, on first access, which gives lazy single
     * construction without explicit locking.
     */
    private object SingletonHolder {
        /**
         * 单例对象
         */
        val INSTANCE = HHApiHelper()
    }

    companion object {
        const val SUCCESS = 1000
        const val EMPTY = 1002
        const val OTHER_LOGIN = 303
        const val TOKEN_EXPIRE = 401
        private lateinit var retrofit: Retrofit
        const val SSL = true
        const val TAG = "HttpHelper 请求"

        /**
         * 获取单例
         */
        @JvmStatic
        fun getInstance(): HHApiHelper = SingletonHolder.INSTANCE
    }

}
