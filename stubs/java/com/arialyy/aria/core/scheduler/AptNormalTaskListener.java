// Replacement for Aria's AptNormalTaskListener (not served): base of the generated $$DownloadListenerProxy classes.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<T> {
    public void onTaskStart(T task) {
    }

    public void onTaskRunning(T task) {
    }

    public void onTaskComplete(T task) {
    }

    public void onTaskFail(T task, Exception e) {
    }

    public void onTaskStop(T task) {
    }

    public void onTaskCancel(T task) {
    }

    public abstract void setListener(Object obj);
}
