/*
 * Watches cache download tasks for the movie detail page and keeps its cache label and action
 * popup current. On a completed task tagged with this movie's id, it counts finished episodes
 * against the group total. Progress and end events also refresh the popup row for the task's video
 * id. The activity's movieId, txtCache and actionPopup fields are read directly.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class CacheDownloadListener implements DownloadListener {
    final MovieDetailInfoActivity activity;

    CacheDownloadListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Only a successful end can complete the group, so cancelled or failed tasks skip the
        // finished count and the full popup refresh.
        if (cause == EndCause.COMPLETED) {
            if (task.getTag(R.id.download_mid) != null) {
                String downloadId = (String) task.getTag(R.id.download_mid);
                // Tasks for other movies can end while this page is open, so only tasks tagged
                // with this page's movie id update its label.
                if (activity.movieId.equals(downloadId)) {
                    CacheTaskGroup cacheTaskGroup = VideoDownloadManager.getCacheMovie(downloadId);
                    if (cacheTaskGroup != null) {
                        List<CacheTask> cacheTaskList = cacheTaskGroup.getTaskList();
                        if (ListUtils.isNotEmpty(cacheTaskList)) {
                            int downloaded = 0;
                            for (CacheTask item : cacheTaskList) {
                                // A task counts as finished only when its status equals 2; a null
                                // status is checked first so the comparison never unboxes null.
                                if (item.getStatus() != null && item.getStatus() == 2)
                                    downloaded++;
                            }
                            Integer totalCount = cacheTaskGroup.getTotalCount();
                            // The label changes only when every task counts as finished, e.g.
                            // total 3 with three tasks at status 2; with one still below, 2 ≠ 3
                            // leaves the label as it was.
                            if (totalCount != null && totalCount == downloaded) {
                                activity.txtCache.setText("已缓存");
                            }
                        }
                    }
                }
            }
            if (activity.actionPopup != null) {
                activity.actionPopup.refreshAll();
            }
        }
        // Runs for every end cause, so a failed or cancelled episode also gets its row in the
        // popup redrawn.
        if (activity.actionPopup != null && task.getTag(R.id.download_vid) != null) {
            String vid = (String) task.getTag(R.id.download_vid);
            activity.actionPopup.refreshItem(vid);
        }
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset) {
        // Each progress tick redraws just the one popup row for the task's video id rather than
        // the whole list.
        if (activity.actionPopup != null && task.getTag(R.id.download_vid) != null) {
            String vid = (String) task.getTag(R.id.download_vid);
            activity.actionPopup.refreshItem(vid);
        }
    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {

    }
}
