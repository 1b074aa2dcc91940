/*
 * Fetches a URL into the directory given to init, naming the file after the URL's last path
 * segment, and reports through a DownloadListener, always on the main thread. addDownload first
 * posts onStarted, then finishes at once if a non-empty file of that name exists. Otherwise it
 * enqueues an OkHttp call on the shared HttpUtils client. The body is streamed into a uniquely
 * named .part file, which is renamed onto the target only after it is complete. init must run
 * before addDownload, because mDir is the parent of every target.
 */
package com.edu.eduapp.xmpp.downloader;

import android.os.Handler;
import android.os.Looper;

import com.edu.eduapp.xmpp.okhttp.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files of chat messages (voices, files) into the download dir set by init; a file
 * already there is not fetched again.
 */
public class Downloader {
    private static Downloader instance;
    /**
     * Every listener call is posted here, so listeners can update views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private File mDir;

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void init(String dir) {
        mDir = new File(dir);
        mDir.mkdirs();
    }

    public void addDownload(String url, DownloadListener listener) {
        mHandler.post(() -> listener.onStarted(url, null));
        File target = new File(mDir, fileName(url));
        // A zero-length file counts as missing and is downloaded again.
        if (target.exists() && target.length() > 0) {
            mHandler.post(() -> listener.onComplete(url, target.getAbsolutePath(), null));
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mHandler.post(() -> listener.onFailed(url, FailReason.UNKNOWN, null));
            return;
        }
        HttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A host that cannot be resolved is reported as NETWORK_DENIED, and every other
                // transport failure as IO_ERROR.
                FailReason reason = e instanceof UnknownHostException ? FailReason.NETWORK_DENIED : FailReason.IO_ERROR;
                mHandler.post(() -> listener.onFailed(url, reason, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A random part name keeps two downloads of one URL from writing the same file,
                // and the target appears only once the file is complete.
                File part = new File(target.getPath() + "." + UUID.randomUUID() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        // Thrown inside the try so an HTTP error page is not kept: the part file
                        // is deleted and IO_ERROR is reported.
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    part.delete();
                    mHandler.post(() -> listener.onFailed(url, FailReason.IO_ERROR, null));
                    return;
                } finally {
                    response.close();
                }
                if (part.renameTo(target)) {
                    mHandler.post(() -> listener.onComplete(url, target.getAbsolutePath(), null));
                } else {
                    mHandler.post(() -> listener.onFailed(url, FailReason.IO_ERROR, null));
                }
            }
        });
    }

    private static String fileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.isEmpty() ? String.valueOf(url.hashCode()) : name;
    }
}
