/*
 * Handles a successful reply to adding a film to, or removing it from, the user's list for
 * InsightAdapter. It posts event 6 on the default EventBus and shows a toast. It then updates the
 * local collect cache for mid according to mode, and rebinds the row at position with payload 1.
 */
package com.belvoro.player.adapter;

import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ToastUtils;

class PlaylistCallback extends BaseObserver<StatusModel> {

    final InsightAdapter adapter;
    final int mode;
    final String mid;
    final int position;

    PlaylistCallback(InsightAdapter adapter, LoadingListener hostListener, int mode, String mid, int position) {
        // The host loading listener is handed to BaseObserver.
        super(hostListener);
        this.adapter = adapter;
        this.mode = mode;
        this.mid = mid;
        this.position = position;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(6));

        // Mode 1 adds the film ("added to list" toast). Any other mode is treated as removal
        // ("removed from list").
        if (mode == 1) {
            ToastUtils.show("已加入片单");
            CollectCacheManager.getInstance().addCollectId(mid);
        } else {
            ToastUtils.show("移出片单");
            CollectCacheManager.getInstance().removeCollectId(mid);
        }
        adapter.notifyItemChanged(position, 1);
    }
}
