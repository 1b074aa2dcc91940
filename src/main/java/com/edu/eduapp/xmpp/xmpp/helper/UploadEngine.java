/*
 * Uploads the file on OkHttp's background thread and hands the outcome to the caller through a
 * Handler on the main looper, so onSuccess and onFailure run on the main thread. On an accepted
 * reply it sets the message's content to the returned URL, marks it uploaded at 100, and stores
 * the upload state and URL in the message table before calling back. A missing file, a network
 * error, or a refused or unreadable reply each end in onFailure.
 */
package com.edu.eduapp.xmpp.xmpp.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.SQLiteHelper;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the file of a picture, voice, video or file message to the IM server (uploadUrl,
 * multipart: access_token, userId, file; reply data.url) before the message is sent with the file's
 * URL as its content.
 */
public class UploadEngine {
    private static final String TAG = "UploadEngine";
    /**
     * OkHttp runs enqueue callbacks on its worker threads, so each outcome is posted through this
     * Handler instead of being called directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ImFileUploadResponse {
        void onSuccess(String toUserId, ChatMessage message);

        void onFailure(String toUserId, ChatMessage message);
    }

    public static void uploadImFile(String accessToken, String loginUserId, String toUserId, ChatMessage message,
                                    ImFileUploadResponse response) {
        // A null path counts as a missing file. The failure is posted rather than called, so even
        // this early exit reaches the caller after uploadImFile returns and on the main thread,
        // like the network paths.
        File file = message.getFilePath() == null ? null : new File(message.getFilePath());
        if (file == null || !file.exists()) {
            MAIN.post(() -> response.onFailure(toUserId, message));
            return;
        }
        // The upload address comes from the config looked up with the application context, not
        // from the caller.
        String url = CoreManager.requireConfig(SQLiteHelper.getAppContext()).uploadUrl;
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", accessToken)
                .addFormDataPart("userId", loginUserId)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        HttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload failed: " + file, e);
                MAIN.post(() -> response.onFailure(toUserId, message));
            }

            @Override
            public void onResponse(Call call, Response reply) {
                try {
                    JSONObject json = JSON.parseObject(reply.body().string());
                    JSONObject data = json.getJSONObject("data");
                    // Accepted only when resultCode is 1 and data holds a url, for example
                    // {"resultCode":1,"data":{"url":"…"}}. Anything else throws, so the catch
                    // below reports failure.
                    if (json.getIntValue("resultCode") != 1 || data == null || data.getString("url") == null) {
                        throw new IOException("upload refused: " + json);
                    }
                    message.setContent(data.getString("url"));
                    message.setUpload(true);
                    message.setUploadSchedule(100);
                    // The row is updated before onSuccess is posted, so a listener that reloads
                    // the message finds the URL already stored.
                    ChatMessageDao.getInstance().updateUploadState(loginUserId, toUserId, message.get_id(), true, message.getContent());
                    MAIN.post(() -> response.onSuccess(toUserId, message));
                } catch (Exception e) {
                    Log.e(TAG, "upload failed: " + file, e);
                    MAIN.post(() -> response.onFailure(toUserId, message));
                } finally {
                    // Runs on success and failure alike, closing the response so its connection is
                    // released.
                    reply.close();
                }
            }
        });
    }
}
