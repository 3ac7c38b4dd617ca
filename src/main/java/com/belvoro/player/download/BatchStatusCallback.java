/*
 * Handles the server reply to a batch report. On success it flags each episode in the list as
 * reported and writes them all back in one transaction; onStart turns the error toast off.
 */
package com.belvoro.player.download;

import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

import java.util.List;

final class BatchStatusCallback extends BaseObserver<StatusModel> {
    final List episodes;

    BatchStatusCallback(List episodes) {
        this.episodes = episodes;
    }

    @Override
    protected void onStart() {
        showErrorToast = false;
    }

    @Override
    protected void handleResult(StatusModel statusModel) {
        int size = episodes.size();
        for (int i = 0; i < size; i++) {
            ((CachedEpisode) episodes.get(i)).setReported(true);
        }
        // One transaction covers the whole list, and every element must be a CachedEpisode or the
        // cast above throws.
        DaoManager.getInstance().getDaoSession().getCachedEpisodeDao().updateInTx(episodes);
    }
}
