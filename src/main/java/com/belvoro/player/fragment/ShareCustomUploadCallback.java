/*
 * Observer for the upload of a custom share image. It disables the loading indicator and error
 * toasts, and on success saves a scene 13.1 statistics record with the upload's file id and the
 * share platform.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCustomUploadCallback extends BaseObserver<FileUploadStatusModel> {
    final ShareCustomFragment shareFragment;
    final SHARE_MEDIA media;

    ShareCustomUploadCallback(ShareCustomFragment fragment, LoadingListener listener, SHARE_MEDIA media) {
        super(listener);
        shareFragment = fragment;
        this.media = media;
    }

    @Override
    protected void onStart() {
        // The flags are cleared after super.onStart, so these settings override whatever the base
        // observer sets.
        super.onStart();
        showErrorToast=false;
        showLoading=false;
    }

    @Override
    protected void handleResult(FileUploadStatusModel fileUploadStatusModel) {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id",
                "13.1",
                "id", shareFragment.type == 1 ? shareFragment.movieId : "0",
                "type", shareFragment.templateModel.getIndex()+"",
                "category", shareFragment.category,
                "fid", fileUploadStatusModel.getFid(),
                "share", ShareSelectedTemplateFragmemt.getPlatformType(media)+"",
                "success", "1",
                "guid", shareFragment.guid));

    }
}
