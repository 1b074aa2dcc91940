/*
 * Uploads one image file plus text fields from a JSON string as a single asynchronous multipart
 * request, reporting through LoadListener. The listener is called on every path without a null
 * check, so setLoadListener must run before uploadInfo. Each call shows the dialog, builds the
 * file part, an OkHttp client and a Retrofit service, and turns the JSON params into text parts.
 * It then enqueues the call, hides the dialog and reports 1000 with the body on success, or -1000
 * with a message otherwise.
 */
package com.edu.eduapp.function.other;

import android.util.Log;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.http.ApiDns;
import com.edu.eduapp.http.HttpService;
import com.edu.eduapp.http.bean.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadInfo {
    private String TAG = "upLoadInfo";
    private LoadListener loadListener;
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.e("说说发送", "retrofitBack = " + message);

        }
    });

    /**
     * 异步上传文件及参数
     *
     * @param file     文件
     * @param url      链接
     * @param infoBean 参数
     */
    public void uploadInfo(File file, String url, String infoBean) {
        LogUtil.e(TAG, url);
        try {
            loadListener.showDialog(true);
            Map<String, RequestBody> map = new HashMap<>();
            List<MultipartBody.Part> fileList = new ArrayList<>();
            RequestBody requestBody;
            // Only the exact suffixes .gif and .GIF are sent as image/gif; every other file,
            // whatever its real format, is labeled image/png.
            if (file.getName().endsWith(".gif") || file.getName().endsWith(".GIF")) {
                requestBody = RequestBody.create(MediaType.parse("image/gif"), file);
            } else {
                requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            }
            // The file travels under the form field name "file", keeping its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            fileList.add(part);
            // A fresh client is built on each call, with 120-second connect, read and write
            // timeouts and ApiDns for host lookups.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(120L, TimeUnit.SECONDS);
            builder.readTimeout(120L, TimeUnit.SECONDS);
            builder.writeTimeout(120L, TimeUnit.SECONDS);
            ApiDns apiDns = new ApiDns();
            builder.dns(apiDns);

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(CombAppConfig.getCombUrl())
                    .build();
            HttpService service = retrofit.create(HttpService.class);

            // infoBean must be a JSON object holding a "params" object, and each value is turned
            // into a string; so {"params":{"id":5,"ok":true}} sends the parts id="5" and
            // ok="true". Bad JSON or a missing params key throws into the catch below.
            JSONObject jsonObject = new JSONObject(infoBean).getJSONObject("params");
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toRequestBody(String.valueOf(jsonObject.get(key))));
            }
            Call<Result> call = service.uploadInfo(url, map, fileList);
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    loadListener.showDialog(false);
                    if (response.body() != null) {
                        // Only server status 1000 counts as success. Any other status passes on
                        // the server's msg, and an empty body, such as on an HTTP error, gives a
                        // generic failure.
                        if (response.body().getStatus() == 1000) {
                            loadListener.result(1000, "上传成功！", response.body());
                        } else {
                            loadListener.result(-1000, response.body().getMsg(), null);
                        }
                    } else {
                        loadListener.result(-1000, "上传失败！", null);
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable throwable) {
                    loadListener.showDialog(false);
                    loadListener.result(-1000, "上传失败！", null);
                }
            });
        } catch (Exception e) {
            // Reached when building the request fails, for example on bad JSON; the dialog shown
            // at the start of the call is hidden here too.
            Log.e(TAG, "uploadInfo: " + e.getMessage());
            loadListener.result(-1000, "上传失败！", null);
            loadListener.showDialog(false);
        }
    }

    private RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface LoadListener {

        void showDialog(boolean is);

        void result(int code, String msg, Result result);

    }

}
