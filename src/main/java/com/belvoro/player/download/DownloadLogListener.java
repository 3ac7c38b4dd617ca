/*
 * Debug-logs the id of each okdownload task when it starts and when it ends; DownloadListener2
 * leaves the other download callbacks empty.
 */
package com.belvoro.player.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

class DownloadLogListener extends DownloadListener2 {

    final VideoDownloadManager owner;

    DownloadLogListener(VideoDownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        LogUtils.d(new Object[]{task.getId()});
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception cause1) {
        // Neither the end cause nor the exception is logged, only the id with a taskEnd prefix.
        LogUtils.d(new Object[]{"taskEnd" + task.getId()});
    }
}
