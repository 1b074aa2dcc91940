/*
 * Downloads a URL on a new background thread and writes the response body into a folder named
 * after the app on external storage, then asks the media scanner to index the new file. saveFile
 * opens the connection and hands the stream to saveImage, which builds the file name and copies in
 * 1024-byte chunks. Any exception inside the thread ends it without informing the caller.
 */
package com.edu.eduapp.function.chat.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.edu.eduapp.R;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SaveFileUtil {
    /**
     * 下载文件并保存到本地
     */
    public static void saveFile(Context context, String imgUrl) {
        new Thread(() -> {
            URL url = null;
            try {
                // On a malformed URL, url stays null and openConnection below throws, which the
                // outer catch absorbs.
                url = new URL(imgUrl);
            } catch (MalformedURLException e) {
                Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // saveImage runs on this background thread, inside this try block, so its own
                // exceptions also land in the catch below.
                saveImage(context, input, imgUrl);
            } catch (Exception e) {
            }
        }).start();
    }

    /**
     * 保存到本地
     */
    private static void saveImage(Context context, InputStream inputStream, String url) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard, context.getString(R.string.app_name));
        // Stops with a toast if the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.show(R.string.file_create_fail);
            return;
        }
        // Current time in milliseconds plus the URL's last six characters, e.g. a URL ending
        // photo.jpeg gives the time followed by o.jpeg; a URL shorter than six characters throws
        // here.
        String fileName = System.currentTimeMillis() + url.substring(url.length() - 6, url.length());
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            int i = 0;
            byte[] buffer = new byte[1024];
            while ((i = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, i);
                fos.flush();
            }
            inputStream.close();
            fos.close();
            ToastUtils.show(R.string.save_success);
            //更新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
