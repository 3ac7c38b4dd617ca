/*
 * Receives the download address response for MovieCachePopup through BaseObserver. It either shows
 * an error on the popup's activity or hands the model to onCacheUrlReady.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DownloadUrlSingleModel;

class DownloadUrlCallback extends BaseObserver<DownloadUrlSingleModel> {
    final MovieCachePopup popup;

    DownloadUrlCallback(MovieCachePopup movieCachePopup, LoadingListener loadingListener) {
        // The loading listener goes to BaseObserver; this class keeps only the popup.
        super(loadingListener);
        this.popup = movieCachePopup;
    }

    @Override
    protected void handleResult(DownloadUrlSingleModel result) {
        // A null or empty mp4 address counts as failure. Any non-empty value starts the download.
        if (TextUtils.isEmpty(result.getMp4())) {
            this.popup.activity.showErrorMessage("获取地址失败");
        } else {
            this.popup.onCacheUrlReady(result);
        }
    }
}
