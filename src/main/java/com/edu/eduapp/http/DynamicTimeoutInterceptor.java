package com.edu.eduapp.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request may carry its own timeout in seconds in the header "Timeout" (for example a service
 * method annotated with @Headers("Timeout: 60")); it then replaces the client's connect, read and
 * write timeouts for that request, and the header is not sent. Other requests keep the client's
 * timeouts.
 */
public class DynamicTimeoutInterceptor implements Interceptor {

    /**
     * Requests without this header keep the client's timeouts; with it, the header is removed
     * before sending, so the server never sees it.
     */
    private static final String TIMEOUT = "Timeout";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = request.header(TIMEOUT);
        if (value == null) return chain.proceed(request);
        int seconds;
        try {
            // Surrounding spaces are allowed, as in "Timeout: 60 ". In OkHttp, 0 means no timeout
            // at all.
            seconds = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // A value that is not a number still loses the header, but the request keeps the
            // client's timeouts.
            return chain.proceed(request.newBuilder().removeHeader(TIMEOUT).build());
        }
        return chain.withConnectTimeout(seconds, TimeUnit.SECONDS)
                .withReadTimeout(seconds, TimeUnit.SECONDS)
                .withWriteTimeout(seconds, TimeUnit.SECONDS)
                .proceed(request.newBuilder().removeHeader(TIMEOUT).build());
    }
}
