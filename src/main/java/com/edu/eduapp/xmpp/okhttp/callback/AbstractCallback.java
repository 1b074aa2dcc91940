/*
 * Turns a reply body into a typed Result and delivers it, or any error, on the main thread.
 * success reads the resultCode, resultMsg and currentTime envelope, lets the subclass fill data
 * through parseData, and posts onResponse. Any exception on the way is routed to failure, which
 * posts onError. convert gives subclasses the data field reshaped as mClazz.
 */
package com.edu.eduapp.xmpp.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.xmpp.okhttp.result.Result;

import okhttp3.Call;

/**
 * What BaseCallback and ListCallback share: reads the reply envelope, parses data as mClazz, and
 * calls back on the main thread.
 */
public abstract class AbstractCallback<R extends Result> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Class<?> mClazz;

    protected AbstractCallback(Class<?> clazz) {
        this.mClazz = clazz;
    }

    public abstract void onResponse(R result);

    public abstract void onError(Call call, Exception e);

    /** Fills result.data from the reply's data field. */
    protected abstract void parseData(R result, Object data);

    protected abstract R newResult();

    public void success(String body) {
        R result;
        try {
            JSONObject json = JSON.parseObject(body);
            result = newResult();
            result.setResultCode(json.getIntValue("resultCode"));
            result.setResultMsg(json.getString("resultMsg"));
            result.setCurrentTime(json.getLongValue("currentTime"));
            Object data = json.get("data");
            // Missing data, or mClazz of Void.class, leaves result.data unset; absent envelope
            // fields read as 0 or null.
            if (data != null && mClazz != Void.class) {
                parseData(result, data);
            }
        } catch (Exception e) {
            // A body that is not a JSON object, or a parseData that throws, ends in onError and
            // never reaches onResponse.
            failure(null, e);
            return;
        }
        MAIN.post(() -> onResponse(result));
    }

    public void failure(Call call, Exception e) {
        MAIN.post(() -> onError(call, e));
    }

    protected Object convert(Object data) {
        if (mClazz == String.class) {
            // For String, a JSON object is given back as its JSON text: {"a":1} becomes the string
            // {"a":1}.
            return data instanceof String ? data : JSON.toJSONString(data);
        }
        // Every other type is written out as JSON text and then parsed as mClazz.
        return JSON.parseObject(JSON.toJSONString(data), mClazz);
    }
}
