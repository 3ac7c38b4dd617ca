/*
 * Keeps MovieCreateCacheActivity's episode list in step with cache downloads. Each progress
 * callback refreshes the adapter row named by the task's download_vid tag. A COMPLETED end
 * refreshes the page's cache count and, when the download_mid tag matches the shown movie's mid,
 * also that episode's row. Start and connect events are ignored.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

class CacheTaskListener implements DownloadListener {
    final MovieCreateCacheActivity activity;

    CacheTaskListener(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long currentOffset, long totalLength) {
        // Progress arrives for any movie's task, and nothing is refreshed before the adapter
        // exists or when the task carries no vid tag.
        if (activity.episodeAdapter != null) {
            if (task.getTag(R.id.download_vid) != null) {
                String vid = (String) task.getTag(R.id.download_vid);
                activity.episodeAdapter.refreshItem(vid);
            }
        }
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception exception) {
        if (cause == EndCause.COMPLETED) {
            // The count refresh comes first and runs whichever movie the task belongs to.
            activity.refreshCacheCount();

            if (task.getTag(R.id.download_mid) != null) {
                String mid = (String) task.getTag(R.id.download_mid);
                // movieDetail can still be null before the detail loads; in that case no row is
                // refreshed.
                if (activity.movieDetail != null && activity.movieDetail.getMid().equals(mid)) {
                    if (activity.episodeAdapter != null) {
                        String vid = (String) task.getTag(R.id.download_vid);
                        activity.episodeAdapter.refreshItem(vid);
                    }

                }
            }
        }
    }
}
