package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * Receives the share-record response of a template share; nothing is done with the returned
 * status.
 */
class ShareResultRecordCallback extends BaseObserver<StatusModel> {
    final ShareResultListener listener;

    ShareResultRecordCallback(ShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void handleResult(StatusModel model) {
    }
}
