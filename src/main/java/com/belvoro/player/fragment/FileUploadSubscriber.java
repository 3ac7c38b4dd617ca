/*
 * Observes the upload of a shared image. Once the server returns a file id, it saves a successful
 * share event for statistics, built from the share screen's current state.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

class FileUploadSubscriber extends BaseObserver<FileUploadStatusModel> {
    final ShareSelectedTemplateFragmemt shareFragment;
    final SHARE_MEDIA shareMedia;

    FileUploadSubscriber(ShareSelectedTemplateFragmemt shareFragment, LoadingListener listener, SHARE_MEDIA shareMedia) {
        super(listener);
        this.shareFragment = shareFragment;
        this.shareMedia = shareMedia;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These flags are cleared only after super.onStart has run, so they affect later callbacks
        // of this observer and not what the base onStart itself did.
        showErrorToast = false;
        showLoading = false;
    }

    @Override
    protected void onSuccess(FileUploadStatusModel model) {

        // Example: a movie share (shareType 1) on pager index 1 records id = movieId and type =
        // "2". Other share types record id "0". The returned fid links the event to the uploaded
        // file.
        DaoManager.saveJsonRecord(
                StatisticsParams.build(
                        "scene_id","13.1",
                        "id", shareFragment.shareType == 1 ? shareFragment.movieId : "0",
                        "type",(shareFragment.viewPager.getCurrentItem() + 1) + "",
                        "category",shareFragment.category,
                        "fid", model.getFid(),
                        "share", ShareSelectedTemplateFragmemt.getPlatformType(shareMedia) + "",
                        "success", "1",
                        "guid", shareFragment.guid));
    }
}
