/*
 * Builds and caches the one CasHttpService that CAS calls go through, configured with a 20-second
 * connect timeout, GetPostInterceptor, optional body logging, CasApiDns and a JSON converter. The
 * base URL comes from setUrl or, when the static field is empty, from the value persisted under
 * "httpUrl". setUrl saves the new URL and drops the cached service, so the next getInstance
 * rebuilds the client against that address.
 */
package com.edu.cas.net;

import android.text.TextUtils;

import com.edu.cas.CasSDK;
import com.edu.cas.Constants;
import com.edu.cas.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class CasNetHttp {

    public static final String TAG = "CasNetHttp";
    private static CasHttpService service;
    public static String URL = "";

    public static final int SUCCESS = 1000; //成功
    public static final int EMPTY = 1002;   //参数为空

    public static void setUrl(String url) {
        SPUtils.put(CasSDK.context, "httpUrl", url);
        // Without this reset, getInstance would keep returning a service bound to the old base
        // URL.
        service = null;
        URL = url;
    }

    public static String getUrl() {
        return URL;
    }

    public static CasHttpService getInstance() {
        if (service == null) {
            synchronized (CasNetHttp.class) {
                if (service == null) {
                    initHttp();
                }
            }
        }
        return service;
    }

    private static void initHttp() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.addInterceptor(new GetPostInterceptor());
            if (Constants.NET_DEBUG) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message ->
                        CasLogUtil.e(TAG, "retrofit = " + message));
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            // The static field is empty in a new process, so the URL saved by an earlier setUrl is
            // reused here.
            if (TextUtils.isEmpty(URL)) {
                URL = (String) SPUtils.get(CasSDK.context, "httpUrl", "");
            }
            builder.dns(new CasApiDns());
            // Retrofit throws for an empty base URL or one not ending in '/'. The catch below only
            // logs it, leaving service null, so getInstance then returns null.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(JsonConverterFactory.create())
                    .baseUrl(URL)
                    .build();
            service = retrofit.create(CasHttpService.class);

        } catch (Exception e) {
            CasLogUtil.e(TAG, e.getMessage());
        }
    }
}
