/*
 * Download listener that keeps the cache dialog in step with downloads: progress refreshes the row
 * for the task's vid tag, and a completed task refreshes the cache count and, if it belongs to the
 * movie being shown, its row too. Connect and start events are ignored.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

class DownloadTaskListener implements DownloadListener {
  final MovieCreateCacheDialog dialog;

  DownloadTaskListener(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void taskConnected(@NonNull VideoCacheTask task) {
  }

  @Override
  public void taskProgress(@NonNull VideoCacheTask task, long currentOffset, long totalLength) {
    // Progress can arrive before the adapter exists or for tasks without a vid tag, and both cases
    // are skipped.
    if (dialog.cacheAdapter == null || task.getTag(R.id.download_vid) == null) {
      return;
    }
    String vid = ((String) task.getTag(R.id.download_vid));
    dialog.cacheAdapter.refreshItem(vid);
  }

  @Override
  public void taskStarted(@NonNull VideoCacheTask task) {
  }

  @Override
  public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
    // Any cause other than COMPLETED leaves both the count and the rows untouched.
    if (cause != EndCause.COMPLETED) {
      return;
    }
    dialog.refreshCacheCount();
    if (task.getTag(R.id.download_mid) == null) {
      return;
    }
    String mid = ((String) task.getTag(R.id.download_mid));
    // Rows are refreshed only for the movie being shown, matched by mid, while the count above is
    // refreshed for every completed task.
    if (dialog.movieDetail != null && dialog.movieDetail.getMid().equals(mid) && dialog.cacheAdapter != null) {
      String vid = ((String) task.getTag(R.id.download_vid));
      dialog.cacheAdapter.refreshItem(vid);
    }
  }
}
