/*
 * Receives the outcome of a share started from ShareCustomFragment through the Umeng share SDK. On
 * success, and only when type is 1 with both a movie id and a vid set, the share is reported to
 * recordShare with ShareRecordCallback as subscriber. Every success then calls the fragment's
 * shareToPlatform. Errors and cancellations each save the same statistics record for scene 13.1
 * with success set to 0.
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

/**
 * 分享结果回调
 */

class ShareCustomShareListener implements UMShareListener {
    final ShareCustomFragment shareCustomFragment;

    ShareCustomShareListener(ShareCustomFragment shareCustomFragment) {
        this.shareCustomFragment = shareCustomFragment;
    }

    /**
     * 分享开始的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * 分享成功的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Only type 1 uses the movie id; the statistics records below likewise send movieId for
        // type 1 and "0" for any other type.
        if (shareCustomFragment.type == 1 && !TextUtils.isEmpty(shareCustomFragment.movieId) && !TextUtils.isEmpty(shareCustomFragment.vid)) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", shareCustomFragment.movieId);
            requestModel.put("vid", shareCustomFragment.vid);
            ApiClient.getService().recordShare(requestModel.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new ShareRecordCallback(this));
        }
        // Runs whether or not the record request was sent, and does not wait for that request to
        // finish.
        shareCustomFragment.shareToPlatform(share_media);
    }

    /**
     * 分享失败的回调
     *
     * @param share_media 平台类型
     * @param throwable   错误原因
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The record carries the template index, the category, the platform code from
        // ShareSelectedTemplateFragmemt.getPlatformType and the fragment's guid.
        DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "13.1", "id", shareCustomFragment.type == 1 ? shareCustomFragment.movieId : "0", "type", "" + shareCustomFragment.templateModel.getIndex(), "category", shareCustomFragment.category, "share", "" + ShareSelectedTemplateFragmemt.getPlatformType(share_media), "success", "0", "guid", shareCustomFragment.guid));
    }

    /**
     * 分享取消的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Identical to the error record, so cancelled and failed shares cannot be told apart in
        // the statistics.
        DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "13.1", "id", shareCustomFragment.type == 1 ? shareCustomFragment.movieId : "0", "type", "" + shareCustomFragment.templateModel.getIndex(), "category", shareCustomFragment.category, "share", "" + ShareSelectedTemplateFragmemt.getPlatformType(share_media), "success", "0", "guid", shareCustomFragment.guid));
    }
}
