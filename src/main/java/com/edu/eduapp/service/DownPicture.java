/*
 * Downloads one image from a URL into a folder named after the app on external storage, as an
 * IntentService, so the network and file work run on its worker thread. startService puts the URL
 * into an intent. onHandleIntent then opens an HttpURLConnection, asks getFileName for a name
 * taken from the final URL, streams the body to disk, asks the media scanner to index the file and
 * shows a toast with the result. getFileName makes its own separate OkHttp request only to learn
 * the redirected address.
 */
package com.edu.eduapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片下载到本地
 */
public class DownPicture extends IntentService {
    private String TAG = "DownPicture";

    public DownPicture() {
        super("DownPicture");
    }

    /**
     * Uses the application context, so any caller can start it without an Activity; each call
     * queues one intent, and queued intents are handled one at a time.
     */
    public static void startService(String downUrl) {
        Intent intent = new Intent(MyApplication.getContext(), DownPicture.class);
        intent.putExtra("downUrl", downUrl);
        MyApplication.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String downUrl = intent.getStringExtra("downUrl");
            // A null or empty extra stops here with a toast, before any network access.
            if (TextUtils.isEmpty(downUrl)) {
                ToastUtils.show("地址为空,不能下载");
                return;
            }

            LogUtil.e(TAG, "去下载图片！！！");
            // If the string is malformed, url stays null, so openConnection below throws and the
            // middle catch shows the data-exception toast.
            URL url = null;
            try {
                url = new URL(downUrl);
            } catch (MalformedURLException e) {
                Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
            }

            try {
                HttpURLConnection connection;
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                File download = Environment.getExternalStorageDirectory();
                File file = new File(download, getString(R.string.app_name));
                // mkdirs is tried only when the folder is missing; if it fails, the method shows a
                // toast and returns without writing anything.
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        ToastUtils.show(R.string.file_create_fail);
                        return;
                    }
                }
                FileOutputStream output;
                String fileName = getFileName(downUrl);
                // A null name means the getFileName request failed, so the current millisecond
                // count plus .jpg is used instead.
                if (fileName == null) {
                    fileName = System.currentTimeMillis() + ".jpg";
                }
                // A name with no dot gets .jpg appended; for example, an empty name from a URL
                // ending in a slash becomes .jpg.
                if (fileName.lastIndexOf(".") == -1) fileName = fileName + ".jpg";
                File nFile = new File(file, fileName);
                // An existing file is never overwritten: the current millisecond count is put in
                // front of the name instead.
                if (nFile.exists()) {
                    //文件重名
                    nFile = new File(file, System.currentTimeMillis() + fileName);
                }
                try {
                    output = new FileOutputStream(nFile);
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream,
                    // flushing after each chunk.
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        output.flush();
                    }
                    input.close();
                    output.close();
                    // The scan broadcast lets the gallery list the new file; it is sent only after
                    // both streams have closed.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(nFile)));

                    ToastUtils.show("图片下载成功！ " + nFile.getPath());
                } catch (Exception e) {
                    // A failure while writing is only printed, with no toast, unlike connection
                    // failures.
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                // Catches connection, directory and null-url failures; the outer catch handles
                // anything earlier, such as a null intent.
                ToastUtils.show(R.string.data_exception);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "下载图片异常：" + e.getMessage());
            ToastUtils.show(R.string.data_exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下载文件名称
     *
     * @param url url
     * @return 文件名，获取失败时为 null
     */
    public String getFileName(String url) {
        // Returns null when the URL is empty or the request fails; the caller then falls back to a
        // name built from the time.
        String fileName = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // Runs a full synchronous GET, and OkHttp follows redirects by default, so
                // resp.request().url() is the final address rather than the one passed in.
                Response resp = client.newCall(request).execute();
                HttpUrl real = resp.request().url();
                Log.e("zmm", "real:" + real);
                String trueUrl = real.toString();
                fileName = trueUrl.substring(trueUrl.lastIndexOf("/") + 1);
                //防止拼接参数
                int startPos = fileName.lastIndexOf("?");
                // Cuts from the last question mark, so a.png?v=2 becomes a.png; a question mark at
                // position 0 stays, because startPos must be greater than 0.
                if (startPos > 0) {
                    fileName = fileName.substring(0, fileName.lastIndexOf("?"));
                }
                // 释放连接
                resp.body().close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("zmm", "Get File Name:error" + e);
            }
        }
        Log.e("zmm", "fileName--->" + fileName);
        return fileName;
    }
}
