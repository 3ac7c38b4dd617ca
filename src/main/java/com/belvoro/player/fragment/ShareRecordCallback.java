/*
 * Subscriber for the share record request sent by ShareCustomShareListener. A successful reply is
 * ignored, and a failure falls to the base observer's handling.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * 分享记录
 */

class ShareRecordCallback extends BaseObserver<StatusModel> {
    final ShareCustomShareListener shareCustomListener;

    ShareRecordCallback(ShareCustomShareListener shareCustomShareListener) {
        this.shareCustomListener = shareCustomShareListener;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(StatusModel model) {

    }
}
