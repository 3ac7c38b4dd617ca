/*
 * Receives the outcome of a platform share. On success it may post a share record for the movie,
 * then passes the platform back to the fragment. On error or cancel it saves a failed share event
 * for statistics. onStart does nothing.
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
class ShareResultListener implements UMShareListener{

    final ShareSelectedTemplateFragmemt shareFragment;

    ShareResultListener(ShareSelectedTemplateFragmemt shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The server record is posted only for movie shares (shareType 1) that have both a movie
        // id and a video id. Other shares skip the request.
        if (shareFragment.shareType == 1 && !TextUtils.isEmpty(shareFragment.movieId) && !TextUtils.isEmpty(shareFragment.videoId)) {
            RequestModel r = new RequestModel();
            r.put("mid", shareFragment.movieId);
            r.put("vid", shareFragment.videoId);

            ApiClient.getService()
                    .postShareRecord(r.getPriParams())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ShareResultRecordCallback(this));
        }
        // Runs on every successful share, whether or not the record request was made, and without
        // waiting for that request's reply.
        shareFragment.shareToPlatform(share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        // Same fields as the upload success event, but with success "0" and no fid, since no file
        // id is known here. type is the pager index plus one, so index 0 gives "1".
        DaoManager.saveJsonRecord(
                StatisticsParams.build(
                        "scene_id","13.1",
                        "id", shareFragment.shareType == 1 ? shareFragment.movieId : "0",
                        "type",(shareFragment.viewPager.getCurrentItem() + 1) + "",
                        "category",shareFragment.category,
                        "share", ShareSelectedTemplateFragmemt.getPlatformType(share_media) + "",
                        "success", "0",
                        "guid", shareFragment.guid));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancelling is logged exactly like an error, so the two records cannot be told apart.
        DaoManager.saveJsonRecord(
                StatisticsParams.build(
                        "scene_id","13.1",
                        "id", shareFragment.shareType == 1 ? shareFragment.movieId : "0",
                        "type",(shareFragment.viewPager.getCurrentItem() + 1) + "",
                        "category",shareFragment.category,
                        "share", ShareSelectedTemplateFragmemt.getPlatformType(share_media) + "",
                        "success", "0",
                        "guid", shareFragment.guid));
    }
}
