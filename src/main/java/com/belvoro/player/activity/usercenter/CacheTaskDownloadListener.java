/*
 * Bridges download callbacks into the cache task screen. Each progress tick and each end that is
 * not COMPLETED refreshes the task's row. A completed end marks the row done and reloads the cache
 * list. An error caused by a dropped or timed-out connection resumes the task with this same
 * listener instead.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.belvoro.player.download.VideoDownloadManager;

class CacheTaskDownloadListener extends DownloadListener1 {
  final CacheTaskActivity activity;

  CacheTaskDownloadListener(CacheTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
    // Callbacks run on their own schedule, so a null adapter simply means this tick is dropped.
    if (activity.taskAdapter != null) {
      activity.taskAdapter.refreshTask(task.d());
    }
  }

  @Override
  public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
  }

  @Override
  public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {
  }

  @Override
  public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model info) {
  }

  @Override
  public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model info) {
    // A null cause becomes an empty string, so the text checks below need no null test.
    String exception = realCause != null ? realCause.toString() : "";
    // Only an ERROR whose cause text contains one of these three phrases is resumed; any other
    // error falls through to a plain row refresh.
    if (cause == EndCause.ERROR
        && !TextUtils.isEmpty(exception)
        && (exception.contains("Connection reset") || exception.contains("timeout") || exception.contains("Software caused connection abort"))) {
      // 可以断点续传
      VideoDownloadManager.resumeCacheTask(task, this);
      return;
    }
    if (cause == EndCause.COMPLETED) {
      if (activity.taskAdapter != null) {
        activity.taskAdapter.onTaskCompleted(task.d());
      }
      activity.refreshCacheList();
    } else {
      if (activity.taskAdapter != null) {
        activity.taskAdapter.refreshTask(task.d());
      }
    }

  }
}
