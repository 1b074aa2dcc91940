// Replacement for Aria's DownloadTask (not served): one HTTP download on a background thread, resumed with a Range request.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.scheduler.TaskSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadTask {
    private static final AtomicLong IDS = new AtomicLong();
    /**
     * Tasks are kept only in this in-memory map, and ids count up from 1 each time the process
     * starts, so a saved task id no longer finds its task after a restart; Aria, unlike this stub,
     * keeps task records in its own database.
     */
    private static final Map<Long, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private final long taskId;
    private final String url;
    private final String filePath;
    private volatile Thread worker;
    private volatile boolean cancelled;
    private volatile boolean removeFile;
    private volatile int percent;

    private DownloadTask(String url, String filePath) {
        this.taskId = IDS.incrementAndGet();
        this.url = url;
        this.filePath = filePath;
    }

    public static DownloadTask create(String url, String filePath) {
        DownloadTask task = new DownloadTask(url, filePath);
        TASKS.put(task.taskId, task);
        task.start();
        return task;
    }

    public static DownloadTask get(long taskId) {
        return TASKS.get(taskId);
    }

    public long getTaskId() {
        return taskId;
    }

    public int getPercent() {
        return percent;
    }

    public String getFilePath() {
        return filePath;
    }

    public synchronized void start() {
        if (worker != null || cancelled) {
            return;
        }
        worker = new Thread(this::run, "aria-download-" + taskId);
        worker.start();
    }

    public synchronized void stop() {
        Thread t = worker;
        worker = null;
        if (t != null) {
            t.interrupt();
        }
    }

    public void cancel(boolean removeFile) {
        this.removeFile = removeFile;
        cancelled = true;
        Thread t = worker;
        stop();
        if (t == null) {
            finishCancel();
        }
    }

    private void finishCancel() {
        TASKS.remove(taskId);
        if (removeFile) {
            new File(filePath).delete();
        }
        TaskSchedulers.post(this, TaskSchedulers.CANCEL, null);
    }

    private void run() {
        Thread self = Thread.currentThread();
        File file = new File(filePath);
        HttpURLConnection conn = null;
        try {
            long done = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            TaskSchedulers.post(this, TaskSchedulers.START, null);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (worker != self) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != percent) {
                        percent = p;
                        TaskSchedulers.post(this, TaskSchedulers.RUNNING, null);
                    }
                }
            }
            if (worker != self) {
                if (cancelled) {
                    finishCancel();
                } else {
                    TaskSchedulers.post(this, TaskSchedulers.STOP, null);
                }
                return;
            }
            percent = 100;
            worker = null;
            TASKS.remove(taskId);
            TaskSchedulers.post(this, TaskSchedulers.COMPLETE, null);
        } catch (IOException e) {
            if (worker != self) {
                if (cancelled) {
                    finishCancel();
                } else {
                    TaskSchedulers.post(this, TaskSchedulers.STOP, null);
                }
                return;
            }
            worker = null;
            TaskSchedulers.post(this, TaskSchedulers.FAIL, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
