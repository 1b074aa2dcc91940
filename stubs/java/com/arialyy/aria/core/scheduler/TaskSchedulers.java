// Replacement for Aria's task scheduler (not served): the registered listener proxies, called on the main thread.
package com.arialyy.aria.core.scheduler;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.task.DownloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TaskSchedulers {
    public static final int START = 1, RUNNING = 2, COMPLETE = 3, FAIL = 4, STOP = 5, CANCEL = 6;
    private static final Map<Object, AptNormalTaskListener<DownloadTask>> LISTENERS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized void register(Object obj) {
        if (LISTENERS.containsKey(obj)) {
            return;
        }
        try {
            Class<?> proxy = Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy");
            AptNormalTaskListener<DownloadTask> listener =
                    (AptNormalTaskListener<DownloadTask>) proxy.getDeclaredConstructor().newInstance();
            listener.setListener(obj);
            LISTENERS.put(obj, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no download listener proxy for " + obj.getClass().getName(), e);
        }
    }

    public static synchronized void unRegister(Object obj) {
        LISTENERS.remove(obj);
    }

    public static void post(DownloadTask task, int event, Exception e) {
        MAIN.post(() -> {
            List<AptNormalTaskListener<DownloadTask>> listeners;
            synchronized (TaskSchedulers.class) {
                listeners = new ArrayList<>(LISTENERS.values());
            }
            // Every proxy gets every task's events; the annotations' values are not used to filter
            // here.
            for (AptNormalTaskListener<DownloadTask> l : listeners) {
                switch (event) {
                    case START: l.onTaskStart(task); break;
                    case RUNNING: l.onTaskRunning(task); break;
                    case COMPLETE: l.onTaskComplete(task); break;
                    case FAIL: l.onTaskFail(task, e); break;
                    case STOP: l.onTaskStop(task); break;
                    default: l.onTaskCancel(task); break;
                }
            }
        });
    }
}
