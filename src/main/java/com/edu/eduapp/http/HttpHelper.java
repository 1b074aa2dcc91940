package com.edu.eduapp.http;

import com.edu.eduapp.CombAppConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The portal's HttpService on CombAppConfig's portal address. The service is built on first use
 * and kept; clearUrl() drops it so the next call uses the address set at that time.
 */
public class HttpHelper {

    /**
     * volatile, so a thread that sees a service here also sees it fully built.
     */
    private static volatile HttpService service;

    private HttpHelper() {
    }

    public static HttpService getInstance() {
        // Reading the field once into current means a clearUrl() running at the same time cannot
        // make this method return null.
        HttpService current = service;
        if (current == null) {
            synchronized (HttpHelper.class) {
                if (service == null) {
                    // The connect timeout is 10 seconds; the read and write timeouts are 20
                    // seconds each.
                    service = create(10, 20);
                }
                current = service;
            }
        }
        return current;
    }

    /**
     * A separate service whose connect, read and write timeouts are all timeOut seconds, for slow
     * calls and uploads.
     */
    public static HttpService getService(long timeOut) {
        // Never cached: each call builds a new client and service on the portal address set at
        // that moment.
        return create(timeOut, timeOut);
    }

    /**
     * 切换服务器地址后调用
     */
    public static void clearUrl() {
        synchronized (HttpHelper.class) {
            // Services already handed out keep the old address. Only later getInstance() calls
            // build on the new one.
            service = null;
        }
    }

    /**
     * Proxy.NO_PROXY makes requests ignore any system proxy.
     */
    private static HttpService create(long connectTimeOut, long readWriteTimeOut) {
        // Interceptors run in the order added: DynamicTimeoutInterceptor, then RetrofitInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new DynamicTimeoutInterceptor())
                .addInterceptor(new RetrofitInterceptor())
                .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(readWriteTimeOut, TimeUnit.SECONDS)
                .writeTimeout(readWriteTimeOut, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so getCombUrl() must end in
        // "/".
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(CombAppConfig.getCombUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }
}
