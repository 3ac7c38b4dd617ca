/*
 * Download callback for the cache list. When a task ends with COMPLETED, it makes the adapter
 * reload its items from the database. Task start and every other end cause are ignored.
 */
package com.belvoro.player.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

class CacheDownloadListener extends DownloadListener2 {
    final CacheAdapter adapter;

    CacheDownloadListener(CacheAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        if (cause == EndCause.COMPLETED) {
            adapter.loadCacheItems();
        }
    }
}
