/*
 * Runnable that calls VideoDownloadManager.reportWatchRecords with both arguments null.
 */
package com.belvoro.player.download;

final class CacheInitRunnable implements Runnable {
    @Override
    public void run() {
        VideoDownloadManager.reportWatchRecords(null,null);
    }
}
