// Replacement for Aria's HttpBuilderTarget (not served): creates and starts a new HTTP download.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.task.DownloadTask;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;

    public HttpBuilderTarget(String url) {
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public long create() {
        return DownloadTask.create(url, filePath).getTaskId();
    }
}
