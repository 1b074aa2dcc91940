/*
 * Saves chat media to the device's public Pictures or Movies folder. downImageToGallery and
 * downVideo pass a local path or a URL to saveToGallery. On a new thread, saveToGallery copies the
 * file, or downloads it with the shared HttpUtils client, into a new file from galleryFile. It
 * then asks the media scanner to index the file and shows a toast with the result.
 * saveImageToGallery2 writes a bitmap as JPEG the same way, but on the caller's thread.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.edu.eduapp.xmpp.okhttp.HttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Files of chat messages: whether a local copy exists, and saving pictures and videos (from a local
 * path or a URL) to the phone's gallery.
 */
public class FileUtil {

    public static boolean isExist(String path) {
        // Null or empty paths return false without touching the file system; saveToGallery uses
        // this to choose between copying and downloading.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void downImageToGallery(Context context, String pathOrUrl) {
        saveToGallery(context, pathOrUrl, Environment.DIRECTORY_PICTURES, ".jpg");
    }

    public static void downVideo(Context context, String pathOrUrl) {
        saveToGallery(context, pathOrUrl, Environment.DIRECTORY_MOVIES, ".mp4");
    }

    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        File file = galleryFile(context, Environment.DIRECTORY_PICTURES, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // 100 is the highest quality the JPEG encoder accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            scan(context, file);
        } catch (Exception e) {
            toast(context, "保存失败");
        }
    }

    private static void saveToGallery(Context context, String pathOrUrl, String dirType, String suffix) {
        // The worker thread holds the application context instead of the caller's, which may be an
        // activity that finishes first.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            File target = galleryFile(app, dirType, suffix);
            try {
                // Anything that is not an existing local file is treated as a URL; a string that
                // is neither fails in the request builder and ends in the failure toast.
                if (isExist(pathOrUrl)) {
                    try (InputStream in = new FileInputStream(pathOrUrl)) {
                        copy(in, target);
                    }
                } else {
                    Request request = new Request.Builder().url(pathOrUrl).build();
                    try (Response response = HttpUtils.getClient().newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            // Keeps an error response from being saved as media.
                            throw new IllegalStateException("HTTP " + response.code());
                        }
                        copy(response.body().byteStream(), target);
                    }
                }
                scan(app, target);
                toast(app, "已保存到 " + target.getAbsolutePath());
            } catch (Exception e) {
                toast(app, "保存失败");
            }
        }).start();
    }

    private static File galleryFile(Context context, String dirType, String suffix) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        if (dir == null) {
            // Falls back to the app's private files dir when no public directory is returned.
            dir = new File(context.getFilesDir(), dirType);
        }
        dir.mkdirs();
        // Named by the current time in milliseconds, for example <millis>.jpg, so saves at least a
        // millisecond apart get distinct names.
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    private static void copy(InputStream in, File target) throws Exception {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void scan(Context context, File file) {
        // Asks the media scanner to add the file so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static void toast(Context context, String text) {
        // Posted to the main looper because saveToGallery calls this from its worker thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
