/*
 * Observer for the uploaded share image. On success it stores a local statistics record for scene
 * 13.1, marked success 1. The record holds the template index, category, returned file id, guid
 * and the platform type of the media this callback was built for.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareUploadCallback extends BaseObserver<FileUploadStatusModel> {

    final ShareAwardFragment fragment;
    final SHARE_MEDIA media;
    ShareUploadCallback(ShareAwardFragment fragment, LoadingListener listener,SHARE_MEDIA media) {
        super(listener);
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These flags are assigned after super.onStart, so the upload shows neither a loading
        // indicator nor an error toast.
        showErrorToast = false;
        showLoading = false;
    }
    @Override
    protected void handleResult(FileUploadStatusModel data) {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "13.1", "id", "0", "type", "" + fragment.templateModel.getIndex(),"category", fragment.category, "fid", data.getFid(),"share", "" + ShareSelectedTemplateFragmemt.getPlatformType(media), "success", "1","guid",fragment.guid));
    }
}
