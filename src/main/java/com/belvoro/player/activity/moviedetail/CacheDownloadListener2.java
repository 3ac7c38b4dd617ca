/*
 * Reacts to finished video-cache downloads on MovieDetailActivity. Only taskEnded does any work,
 * and only for a COMPLETED cause. When the task's download_mid tag matches the page's movieId, it
 * recounts the finished episodes of the stored cache group to set the txtCache label. It then
 * refreshes the season item named by the download_vid tag. For any completed task it finally asks
 * playerGroup to refresh its cache count.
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

class CacheDownloadListener2 implements DownloadListener {

    final MovieDetailActivity activity;

    CacheDownloadListener2(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long currentOffset, long totalLength) {

    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception exception) {
        // Cancelled or failed endings change nothing on screen.
        if (cause == EndCause.COMPLETED) {
            if (task.getTag(R.id.download_mid) != null) {
                String mid = (String) task.getTag(R.id.download_mid);
                if (activity.movieId.equals(mid)) {
                    CacheTaskGroup cacheTaskGroup = VideoDownloadManager.getCacheMovie(mid);
                    if (cacheTaskGroup != null) {
                        List<CacheTask> cacheTaskList = cacheTaskGroup.getCacheTasks();
                        if (ListUtils.isNotEmpty(cacheTaskList)) {
                            // Counts the tasks whose status is 2, and a null status counts as not
                            // done; for example, statuses 2, 2, null and 1 give doneCount 2.
                            int doneCount = 0;
                            for (CacheTask cacheTask : cacheTaskList) {
                                if (cacheTask.getStatus() != null && cacheTask.getStatus().intValue() == 2) {
                                    doneCount++;
                                }
                            }
                            Integer totalSeason = cacheTaskGroup.getTotalCount();
                            // Compares against the group's total count first, then the stored list
                            // size. Total 10 with 10 done picks the first text. A total of null or
                            // 10 with 3 of 3 stored tasks done falls to the second text. With 3 of
                            // 4 stored tasks done, the label is left as it is.
                            if (totalSeason != null && totalSeason == doneCount) {
                                activity.txtCache.setText("已缓存");
                            } else if (cacheTaskList.size() == doneCount) {
                                activity.txtCache.setText("缓存");
                            }
                        }
                    }

                    if (activity.playerGroup != null && task.getTag(R.id.download_vid) != null) {
                        String vid = (String) task.getTag(R.id.download_vid);
                        activity.playerGroup.refreshSeasonItem(vid);
                    }
                }
            }
            // Runs for every completed task, even one whose mid tag is missing or belongs to
            // another movie.
            if (activity.playerGroup != null) {
                activity.playerGroup.refreshCacheCount();
            }
        }
    }
}
