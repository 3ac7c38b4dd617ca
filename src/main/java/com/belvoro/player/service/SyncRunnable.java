/*
 * Starts the next upload round when the delayed repeat posted by finishRound fires.
 */
package com.belvoro.player.service;

class SyncRunnable implements Runnable {
    final SyncDataService service;

    SyncRunnable(SyncDataService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.uploadNext();
    }
}
