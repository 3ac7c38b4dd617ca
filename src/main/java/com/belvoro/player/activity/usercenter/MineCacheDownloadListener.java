/*
 * Receives download events for MineCacheActivity. It updates the status text, progress bar and
 * size text for the one task the activity tracks in downloadTask, and refreshes the activity when
 * that task ends.
 */
package com.belvoro.player.activity.usercenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

class MineCacheDownloadListener implements DownloadListener {

    private final MineCacheActivity activity;

    MineCacheDownloadListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and connect events need no UI change here.
     */
    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {}

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {}

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset) {
        // The status text is set for progress from any task; the progress bar and sizes only
        // follow the tracked task.
        activity.txtDownStatus.setText(R.string.state_running);
        if (task.equals(activity.downloadTask)) {
            ProgressBarHelper.setProgressWithMax(activity.progressBar, task.getDownloadedSize(), task.getTotalSize());
            // The size text reads downloaded/total, each value formatted by
            // FileUtil.formatFileSize.
            activity.txtProgress.setText(FileUtil.formatFileSize(task.getDownloadedSize()) + "/" + FileUtil.formatFileSize(task.getTotalSize()));
        }
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Any end cause, including errors, triggers refreshData, but only for the tracked task.
        if (task.equals(activity.downloadTask))
            activity.refreshData();
    }
}
