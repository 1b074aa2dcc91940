package com.edu.eduapp.http;

import android.text.TextUtils;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session token saved at login (UserSPUtil "token") in the header "token", by which the
 * portal knows the session; the portal answers status 401 once it has expired (see CallBack).
 * Requests made before login go without it.
 */
public class RetrofitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read again on every request, so a login or logout takes effect without
        // rebuilding the client.
        String token = UserSPUtil.getString(MyApplication.getContext(), UserSPUtil.TOKEN);
        // A "token" header already set on the request wins. With no saved token, the request goes
        // unchanged.
        if (TextUtils.isEmpty(token) || request.header(UserSPUtil.TOKEN) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(UserSPUtil.TOKEN, token).build());
    }
}
