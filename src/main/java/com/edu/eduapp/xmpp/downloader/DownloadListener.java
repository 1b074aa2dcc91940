package com.edu.eduapp.xmpp.downloader;

import android.view.View;

/**
 * Progress of one Downloader download (view: the view it is for, may be null).
 */
public interface DownloadListener {
    /**
     * Downloader calls each method on the main thread, and always with a null view.
     */
    void onStarted(String url, View view);

    void onFailed(String url, FailReason failReason, View view);

    void onComplete(String url, String filePath, View view);

    void onCancelled(String url, View view);
}
