package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * Receives the share-record response of the share sheet; nothing is done with the returned status.
 */
class ShareRecordSubscriber extends BaseObserver<StatusModel> {
    final ShareResultListener listener;

    ShareRecordSubscriber(ShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void handleResult(StatusModel model) {
    }
}
