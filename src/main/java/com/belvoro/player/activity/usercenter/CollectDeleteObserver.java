/*
 * Observer for one delete request, tied to the row position given when it was built; on success it
 * removes that row from the adapter, and failure handling stays with BaseObserver and its loading
 * listener.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * Removes the deleted list's row once the server has dropped it.
 */
class CollectDeleteObserver extends BaseObserver<StatusModel> {
    final MineCollectListActivity activity;
    final int position;

    CollectDeleteObserver(MineCollectListActivity activity, LoadingListener loadingListener, int position) {
        super(loadingListener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onSuccess(StatusModel result) {
        activity.collectAdapter.removeItem(position);
    }
}
