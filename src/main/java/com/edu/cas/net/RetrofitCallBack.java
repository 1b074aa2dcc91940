package com.edu.cas.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a parsed body to onSuccess and every other outcome (HTTP error,
 * empty body, network failure, an exception thrown by onSuccess) to onFail as a message.
 */
public abstract class RetrofitCallBack<T> implements Callback<T> {

    private static final String TAG = "RetrofitCallBack";

    public abstract void onSuccess(T result) throws IOException;

    public abstract void onFail(String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx reply with no body also fails, with its code, for example "网络请求失败(204)".
        if (!response.isSuccessful() || response.body() == null) {
            CasLogUtil.e(TAG, "onResponse code " + response.code());
            onFail("网络请求失败(" + response.code() + ")");
            return;
        }
        try {
            onSuccess(response.body());
        } catch (Exception e) {
            CasLogUtil.e(TAG, "onSuccess " + e.getMessage());
            onFail(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CasLogUtil.e(TAG, "onFailure " + t.getMessage());
        // getMessage() may be null, so onFail can receive null.
        onFail(t.getMessage());
    }
}
