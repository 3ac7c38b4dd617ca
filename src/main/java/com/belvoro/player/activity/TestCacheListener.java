package com.belvoro.player.activity;

import androidx.annotation.G;
import androidx.annotation.H;

import com.blankj.utilcode.util.W;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

/**
 * Hands each download event to W.b and nothing more. taskEnded passes the task and cause, but
 * never realCause, which may be null.
 */
class TestCacheListener implements DownloadListener {
    final TestActivity activity;

    @Override
    public void taskStarted(@G VideoCacheTask task) {
        W.b(new Object[]{task});
    }

    @Override
    public void taskConnected(@G VideoCacheTask task) {
        W.b(new Object[]{task});
    }

    @Override
    public void taskProgress(@G VideoCacheTask task, long totalCached, long totalSize) {
        W.b(task, totalCached, totalSize);
    }

    @Override
    public void taskEnded(@G VideoCacheTask task, @G EndCause cause, @H Exception realCause) {
        W.b(new Object[]{task, cause});
    }

    TestCacheListener(TestActivity activity) {
        this.activity = activity;
    }
}
