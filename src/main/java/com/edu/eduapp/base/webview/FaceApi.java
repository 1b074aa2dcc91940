package com.edu.eduapp.base.webview;

import android.content.Context;

import com.edu.eduapp.R;
import com.edu.eduapp.koltin.TalkingTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSAPI of the real-name face check: apiAuthUser with {"name", "idCard", "batchId"} photographs
 * the ID card and the face (Api.authUser), which answers the page.
 */
public class FaceApi {

    public static void initFaceApi(Context context, WVJBWebView webView, Api api, JsonParser parser) {
        webView.registerHandler("apiAuthUser", (data, callback) -> {
            try {
                TalkingTools.INSTANCE.onEventCount("JSAPI-人脸认证");
                // Data that is not a JSON object, or a missing name or idCard, throws and is
                // answered with the failure message and code -1.
                JsonObject json = (JsonObject) parser.parse(data.toString());
                String name = json.get("name").getAsString();
                String idCard = json.get("idCard").getAsString();
                // batchId is optional and defaults to an empty string.
                String batchId = json.has("batchId") ? json.get("batchId").getAsString() : "";
                // From here the answer is up to authUser; this handler does not call back itself.
                api.authUser(callback, name, idCard, batchId);
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback(WebViewApi.resultModel(context.getString(R.string.web_msg_fail), -1, null));
            }
        });
    }
}
