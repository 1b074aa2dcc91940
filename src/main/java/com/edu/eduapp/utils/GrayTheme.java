/*
 * Turns app views gray or back to color. getConfig fetches a remote setting and stores its "open"
 * flag in ConfigMMKV under GARY_THEME. setGray later reads that flag and applies a saturation
 * filter to a view. The two are not linked, so a view only changes when setGray runs after the
 * flag has been stored; setColor restores full color whatever the flag says.
 */
package com.edu.eduapp.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.http.ApiDns;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.GrayConfig;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * 置灰设置
 */
public class GrayTheme {
    /**
     * MMKV key of the stored boolean; it reads false until a fetch has stored a value, so views
     * stay in color.
     */
    private static String GARY_THEME = "GARY_THEME";//是否置灰
    //饱和度为0时显示灰色，为1时显示彩色
    public static void setGray(View mMainLayout) {
        int f = ConfigMMKV.INSTANCE.getBoolean(GARY_THEME, false) ? 0 : 1;
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // A hardware layer drawn with this Paint applies the color filter to the view and all its
        // children at once.
        mMainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public static void setColor(View mMainLayout) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(1f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        mMainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance on each call, with 10-second connect,
     * read and write timeouts and the ApiDns resolver, against the workbench base URL.
     */
    public static void getConfig() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.dns(new ApiDns());
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(CombAppConfig.getWorkbench())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Gray gray = retrofit.create(Gray.class);
        gray.getGrayConfig()
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(
                        new CallBack<GrayConfig>() {

                            // A failed request leaves the stored flag as it was.
                            @Override
                            public void onFail(String msg) {
                            }

                            @Override
                            public void onSuccess(GrayConfig grayConfig) {
                                // A non-200 code or null data also leaves the flag unchanged;
                                // remark must hold a JSON object with an "open" member, and
                                // getAsString turns both JSON true and the string "true" into
                                // "true", while any other value stores false.
                                if (grayConfig.getCode() == 200 && grayConfig.getData() != null) {
                                    String str = grayConfig.getData().getRemark();
                                    JsonParser parser = new JsonParser();  //创建JSON解析器
                                    JsonObject object = (JsonObject) parser.parse(str);
                                    if ("true".equals(object.get("open").getAsString())){
                                        ConfigMMKV.INSTANCE.put(GARY_THEME, true);
                                    }else {
                                        ConfigMMKV.INSTANCE.put(GARY_THEME, false);
                                    }
                                }
                            }
                        }
                );
    }
    private static void logBody(String body) {
        LogUtil.e("GrayTheme","body = " + body);
    }

    public interface Gray {

        /**
         * The path and its fixed id query are resolved against the workbench base URL.
         */
        @GET("client/get-by-id?id=980002")
        Observable<GrayConfig> getGrayConfig();
    }
}
