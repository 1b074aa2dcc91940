// Replacement for Aria's HttpNormalTarget (not served): controls an existing download by its id.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.task.DownloadTask;

public class HttpNormalTarget {
    private final long taskId;

    public HttpNormalTarget(long taskId) {
        this.taskId = taskId;
    }

    public void resume() {
        DownloadTask task = DownloadTask.get(taskId);
        if (task != null) task.start();
    }

    public void stop() {
        DownloadTask task = DownloadTask.get(taskId);
        if (task != null) task.stop();
    }

    public void cancel(boolean removeFile) {
        DownloadTask task = DownloadTask.get(taskId);
        if (task != null) task.cancel(removeFile);
    }
}
