/*
 * Reacts to video cache task lifecycle events: it starts the foreground download service when a
 * task starts and stops it once CacheManager reports no active tasks. Only tasks tagged with a
 * download type get their length and status written through VideoDownloadManager. When such a task
 * ends in error, the exception's text and type decide whether it is re-enqueued, handed to the
 * owner as expired, or recorded with a failed status.
 */
package com.belvoro.player.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.ServerException;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.download.ListenerAdapter;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.io.IOException;

class CacheTaskListener extends ListenerAdapter {

    /**
     * Manager that supplies the proxy for retries and takes over expired tasks.
     */
    final VideoDownloadManager owner;

    CacheTaskListener(VideoDownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {
        // Downloads run under the foreground service until none is left (see taskEnded).
        ForegroundDownloadService.start(App.getInstance());
        // Tasks without a download-type tag skip the record updates in every callback.
        if (task.getTag(R.id.download_type) != null) {
            VideoDownloadManager.updateDownloadLength(task);
        }

    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {
        if (task.getTag(R.id.download_type) != null) {
            VideoDownloadManager.updateTaskStatus(task, VideoDownloadManager.toStatusCode(TaskStatus.getTaskStatus(task), null), null);
        }
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception cause1) {
        if (task.getTag(R.id.download_type) != null) {
            // A null exception becomes an empty string, so the contains checks below cannot throw.
            String errorMessage = cause1 != null ? cause1.toString() : "";
            // Branch order matters: a reset, timeout or abort is matched by message first, so it
            // is re-enqueued even when it is also a ServerException, and no status is written on
            // this path.
            if (cause == EndCause.ERROR && !TextUtils.isEmpty(errorMessage)
                    && (errorMessage.contains("Connection reset")
                    || errorMessage.contains("timeout")
                    || errorMessage.contains("Software caused connection abort"))) {
                // retry after a dropped connection
                task.enqueue(owner.getCacheController().getProxy());

            } else if (cause == EndCause.ERROR && cause1 instanceof ServerException
                    && (((ServerException) cause1).getResponseCode() == 403
                    || ((ServerException) cause1).getResponseCode() == 404)) {
                owner.handleExpiredTask(task);

            } else if (cause == EndCause.ERROR && cause1 instanceof IOException && errorMessage.contains("No space left")) {
                ToastUtils.show("存储空间严重不足，请清理空间后重新下载");
                VideoDownloadManager.updateTaskStatus(task, VideoDownloadManager.toStatusCode(TaskStatus.getTaskStatus(task), cause), cause1);

            } else {
                VideoDownloadManager.updateTaskStatus(task, VideoDownloadManager.toStatusCode(TaskStatus.getTaskStatus(task), cause), cause1);
            }
        }
        // Checked after every end, tagged or not, so the service stops when the last task
        // finishes.
        if (!CacheManager.getInstance().hasActiveTasks()) {
            ForegroundDownloadService.stop(App.getInstance());
        }
    }
}
