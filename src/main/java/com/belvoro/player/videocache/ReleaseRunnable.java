/*
 * Calls the target task's downloadWorker when run, so that work can be handed to a thread or
 * executor.
 */
package com.belvoro.player.videocache;

class ReleaseRunnable implements Runnable {
    final M3u8DownloadTask target;

    ReleaseRunnable(M3u8DownloadTask target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.downloadWorker();
    }
}
