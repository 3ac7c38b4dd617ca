package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DownloadUrlModel;

import java.util.List;

/**
 * Keeps the episodes' download addresses on the popup and opens the season popup with them.
 */
class DownloadUrlsObserver extends BaseObserver<List<DownloadUrlModel>> {
    final MovieCachePopup popup;

    DownloadUrlsObserver(MovieCachePopup popup, LoadingListener loadingListener) {
        super(loadingListener);
        this.popup = popup;
    }

    @Override
    protected void handleResult(List<DownloadUrlModel> result) {
        popup.downloadUrls = result;
        popup.showSeasonPopup();
    }
}
