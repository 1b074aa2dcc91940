package com.edu.cas.net;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs every CAS request with CodeUtil: when the server has switched signing on (init's isOpen)
 * and the action is not on its white list, the four values of CodeUtil.getRequestAuth (requestId,
 * requestTime, auth, requestPath) are added as headers. The signed body is the JSON of a POST, or
 * "" for a GET; requestPath is the request's path.
 */
public class GetPostInterceptor implements Interceptor {

    private static final String TAG = "GetPostInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> segments = request.url().pathSegments();
        // The white list names actions by their last path segment, e.g. "init".
        String action = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // When signing is off or the action is white-listed, the request goes out unchanged with
        // no auth headers.
        if (!CodeUtil.getOpenAuth() || CodeUtil.isWhiteList(action)) {
            return chain.proceed(request);
        }
        String body = "";
        RequestBody requestBody = request.body();
        // Only a POST with a body signs its text. Any other method, or a bodiless POST, signs "".
        if ("POST".equals(request.method()) && requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is written here and again when the request proceeds, so it must be
            // repeatable, as bodies built from bytes are.
            requestBody.writeTo(buffer);
            body = buffer.readString(StandardCharsets.UTF_8);
        }
        // encodedPath keeps percent escapes, so the path is signed exactly as it is sent.
        Map auth = CodeUtil.getRequestAuth(request.url().encodedPath(), body);
        Request.Builder builder = request.newBuilder();
        for (Object key : auth.keySet()) {
            // header() replaces any existing header of the same name rather than adding a second
            // one.
            builder.header(String.valueOf(key), String.valueOf(auth.get(key)));
        }
        CasLogUtil.e(TAG, "签名 " + action);
        return chain.proceed(builder.build());
    }
}
