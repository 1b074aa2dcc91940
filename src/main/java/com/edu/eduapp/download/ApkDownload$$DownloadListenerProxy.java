/*
 * Forwards Aria download task lifecycle callbacks (start, running, stop, cancel, fail, complete)
 * to an ApkDownload instance. setListener must run before any callback, because every callback
 * dereferences the stored instance. The exception given to onTaskFail is not passed on.
 */
package com.edu.eduapp.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ApkDownload$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

  /**
   * Set only through setListener; null until then.
   */
  private ApkDownload service;

  @Override
  public void onTaskFail(DownloadTask task, java.lang.Exception e) {
    service.onTaskFail(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    service.onTaskStop(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    service.taskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    service.running(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    service.onTaskCancel(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    service.onTaskStart(task);
  }

  /**
   * The cast fails with ClassCastException if the registered object is not an ApkDownload.
   */
  @Override
  public void setListener(Object obj) {
    this.service = (ApkDownload) obj;
  }
}
