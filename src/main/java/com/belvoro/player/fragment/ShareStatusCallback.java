/*
 * Observer for the share-record submission. A successful reply needs no handling, and error
 * handling stays with BaseObserver.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class ShareStatusCallback extends BaseObserver<StatusModel> {
    final ShareAwardListener listener;
    ShareStatusCallback(ShareAwardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void handleResult(StatusModel model) {
        // 不需要做特殊处理
    }
}
