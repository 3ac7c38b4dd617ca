package com.belvoro.player.activity.usercenter;

import androidx.annotation.G;
import androidx.annotation.H;

import com.liulishuo.okdownload.c.g.a_2;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.belvoro.player.R;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.utils.FileUtil;

/**
 * Download listener for the cache screen. Only the progress and end callbacks do any work; the
 * other callbacks have empty bodies.
 */
class MineCacheDownloadListener extends a_2 {

    private final MineCacheActivity activity;

    MineCacheDownloadListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@G com.liulishuo.okdownload.i task, @G com.liulishuo.okdownload.c.g.a.a_2.b_2 model) {}

    @Override
    public void a(@G com.liulishuo.okdownload.i task, int blockCount, long currentOffset, long totalLength) {}

    @Override
    public void a(@G com.liulishuo.okdownload.i task, long currentOffset, long totalLength) {
        // The status text changes for any task that reports progress, not only the tracked one.
        activity.txtDownStatus.setText(R.string.state_running);
        // The bar and size label follow only activity.downloadTask, so other tasks cannot
        // overwrite them.
        if (task.equals(activity.downloadTask)) {
            ProgressBarHelper.setProgressWithMax(activity.progressBar, currentOffset, totalLength);
            activity.txtProgress.setText(FileUtil.formatFileSize(currentOffset) + "/" + FileUtil.formatFileSize(totalLength));
        }
    }

    @Override
    public void a(@G com.liulishuo.okdownload.i task, @G ResumeFailedCause cause) {}

    @Override
    public void a(@G com.liulishuo.okdownload.i task, @G EndCause cause, @H Exception realCause, @G com.liulishuo.okdownload.c.g.a.a_2.b_2 model) {
        // Only the end of the tracked task reloads the list. Ends of other tasks are ignored.
        if (task.equals(activity.downloadTask))
            activity.refreshData();
    }
}
