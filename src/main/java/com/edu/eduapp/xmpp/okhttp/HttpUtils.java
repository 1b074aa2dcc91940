/*
 * Builds GET requests to the IM server and routes their outcome to an AbstractCallback. get()
 * starts a GetBuilder, build() fixes the url and params into a RequestCall, and execute() turns
 * the params into query parameters and enqueues the call on one lazily built OkHttpClient. Network
 * errors, non-2xx replies and parse failures all end in callback.failure. A 2xx body goes to
 * callback.success, which does the parsing and the switch to the main thread.
 */
package com.edu.eduapp.xmpp.okhttp;

import com.edu.eduapp.xmpp.okhttp.callback.AbstractCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the IM server's REST calls: HttpUtils.get().url(u).params(p).build().execute(callback).
 * The params go into the query string; the reply is handed to the callback on the main thread.
 */
public class HttpUtils {
    private static OkHttpClient client;

    /**
     * One client for the app, built lazily under the class lock so that all calls share its
     * connection pool; connect timeout 15 s, read 30 s, write 60 s.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Map<String, String> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, params);
        }
    }

    public static class RequestCall {
        private final String url;
        private final Map<String, String> params;

        RequestCall(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public void execute(AbstractCallback<?> callback) {
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            // A null or unparsable url fails at once through the callback, without touching the
            // network.
            if (parsed == null) {
                callback.failure(null, new IOException("bad url: " + url));
                return;
            }
            HttpUrl.Builder builder = parsed.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Entries with a null key or value are skipped: params {a=1, b=null} add only
                    // a=1 to the query string.
                    if (e.getKey() != null && e.getValue() != null) {
                        builder.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
            }
            Request request = new Request.Builder().url(builder.build()).get().build();
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on OkHttp's thread; failure posts onError to the main thread.
                    callback.failure(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status is turned into an exception, so the catch below
                            // reports it like a network error.
                            throw new IOException("HTTP " + response.code() + " " + url);
                        }
                        callback.success(response.body().string());
                    } catch (Exception e) {
                        callback.failure(call, e);
                    } finally {
                        // Closing in finally frees the connection whether or not the body was
                        // read.
                        response.close();
                    }
                }
            });
        }
    }
}
