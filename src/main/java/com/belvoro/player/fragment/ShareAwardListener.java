/*
 * Share-result listener for ShareAwardFragment. On success it may submit a share record to the
 * server, then passes the platform to the fragment's shareToPlatform. On error or cancel it stores
 * a local statistics record for scene 13.1, marked success 0. That record carries the template
 * index, category, platform type and guid.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareAwardListener implements UMShareListener {
    final ShareAwardFragment fragment;
    ShareAwardListener(ShareAwardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // A record is sent only for share type 1 when both movieId and vid are non-empty. Any
        // other case skips straight to shareToPlatform.
        if (fragment.shareType == 1 && !TextUtils.isEmpty(fragment.movieId)
                && !TextUtils.isEmpty(fragment.vid)) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", fragment.movieId);
            requestModel.put("vid", fragment.vid);
            ApiClient.getService()
                    .submitShareRecord(requestModel.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ShareStatusCallback(this));
        }
        // This runs whether or not a record was submitted, and it does not wait for the server's
        // reply.
        fragment.shareToPlatform(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error and cancel paths write identical records, so these statistics cannot tell a
        // failure from a cancellation.
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "13.1", "id", "0", "type", "" + fragment.templateModel.getIndex(), "category", fragment.category,"share", "" + ShareSelectedTemplateFragmemt.getPlatformType(platform), "success", "0","guid",fragment.guid));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "13.1", "id", "0", "type", "" + fragment.templateModel.getIndex(), "category", fragment.category,"share", "" + ShareSelectedTemplateFragmemt.getPlatformType(platform), "success", "0","guid",fragment.guid));
    }

}
