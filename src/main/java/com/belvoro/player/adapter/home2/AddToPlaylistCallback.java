/*
 * Handles the server reply to an add-to-playlist or remove-from-playlist request sent by
 * InsightAdapter. On success it updates the shared collect cache for the movie id. It then
 * refreshes that one card with PAYLOAD_COLLECT so its collect icon animates, and posts an event on
 * the default EventBus.
 */
package com.belvoro.player.adapter.home2;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class AddToPlaylistCallback extends BaseObserver<StatusModel> {
    final InsightAdapter adapter;
    final int    type;
    final String mid;
    final int    position;

    AddToPlaylistCallback(InsightAdapter adapter, LoadingListener listener, int type, String mid, int position) {
        super(listener);
        this.adapter = adapter;
        this.type = type;
        this.mid = mid;
        this.position = position;
    }

    @Override
    protected void onStart() {
        // The base start logic runs first, and the inherited showLoading flag is cleared
        // afterwards for this request.
        super.onStart();
        showLoading = false;
    }

    @Override
    protected void onSuccess(StatusModel value) {
        // type 1 is the add request and puts mid into the cache. Any other type removes mid. Each
        // branch shows its own toast before the card is refreshed.
        if (type == 1) {
            ToastUtils.show("已加入片单");
            CollectCacheManager.getInstance().addCollectId(mid);
        } else {
            ToastUtils.show("移出片单");
            CollectCacheManager.getInstance().removeCollectId(mid);
        }
        adapter.notifyItemChanged(position, InsightAdapter.PAYLOAD_COLLECT);
        EventBus.getDefault().post(EventFactory.create(6));
    }
}
