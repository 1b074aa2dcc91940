/*
 * Downloads the splash image into the app's external Pictures/Splash folder and records its name
 * and time stamp in ConfigUtil preferences. startService puts the URL, file name and time stamp
 * into the intent. onHandleIntent runs on the IntentService worker thread: it connects, prepares
 * the folder, writes the file and only then saves both values. Every failure is either logged or
 * ignored, and no toast is shown.
 */
package com.edu.eduapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.fileUtils;
import com.edu.eduapp.utils.share_data.ConfigUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 启动图下载
 */
public class DownPictureService extends IntentService {
    private String TAG = "DownPictureService";

    public DownPictureService() {
        super("DownPictureService");
    }

    /**
     * timeStamp plays no part in the download itself; it is stored next to the name once the write
     * completes.
     */
    public static void startService(String downUrl, String downName, String timeStamp) {
        Intent intent = new Intent(MyApplication.getContext(), DownPictureService.class);
        intent.putExtra("downUrl", downUrl);
        intent.putExtra("downName", downName);
        intent.putExtra("timeStamp", timeStamp);
        MyApplication.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        URL url;
        try {
            String downUrl = intent.getStringExtra("downUrl");
            if (TextUtils.isEmpty(downUrl)) {
                LogUtil.e(TAG, "下载地址为空");
                return;
            }

            LogUtil.e(TAG, "检查启动图有更新！去下载");
            // A malformed URL leaves url null, so the call to openConnection then throws and the
            // second try ends silently.
            url = null;
            try {
                url = new URL(downUrl);
            } catch (MalformedURLException e) {
                Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "检查启动图异常！" + e.getMessage());
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            String downName = intent.getStringExtra("downName");
            String timeStamp = intent.getStringExtra("timeStamp");

            // getExternalFilesDir returns null when external storage is unavailable, and in that
            // case the method simply returns.
            File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/Splash");
            if (file == null) return;
            if (!file.exists()) {
                file.mkdir();
            } else {
                fileUtils.deleteAllFiles(file);
            }

            File nFile = new File(file, downName);
            // Rejects names that resolve outside the folder, such as ../x.png; the trailing
            // separator also rejects names that resolve to the folder itself, such as an empty
            // name or a dot.
            if (!nFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                LogUtil.e(TAG, "启动图文件名无效");
                return;
            }
            try {
                FileOutputStream output = new FileOutputStream(nFile);
                int len;
                byte[] buffer = new byte[1024];
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                    output.flush();
                }
                input.close();
                output.close();

                // Preferences are written only after a complete copy, so a failed transfer leaves
                // the previous name and time stamp stored.
                ConfigUtil.putString(this, "imgName", downName);
                ConfigUtil.putString(this, "timeStamp", timeStamp);
                LogUtil.e(TAG, "启动图下载完成");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // 连接或目录出错时静默放弃本次下载
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "启动图下载 服务销毁");
    }
}
