/*
 * Handles the server reply to an add-to-playlist or remove-from-playlist request started by
 * MovieHomeAdapter.toggleCollect. On success it updates the local collected-id cache and redraws
 * only the collect icon of the row at the stored position. It then posts an event bundle on the
 * EventBus default bus.
 */
package com.belvoro.player.adapter.home;

import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ToastUtils;

class AddPlaylistCallback extends BaseObserver<StatusModel> {
    final int action;
    final MovieHomeAdapter adapter;
    final String mid;
    final int position;

    AddPlaylistCallback(MovieHomeAdapter adapter, LoadingListener loadingListener, int action, String mid, int position) {
        super(loadingListener);
        this.adapter = adapter;
        this.action = action;
        this.mid = mid;
        this.position = position;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the inherited showLoading flag after the base onStart has run, so the base
        // class's value is overridden for this request.
        showLoading = false;
    }

    @Override
    protected void handleResult(StatusModel resp) {
        // ACTION_ADD means an add and any other action means a removal. After the cache update the
        // row is refreshed with payload 1, which the adapter's payload bind treats as a collect
        // change, so playClips is not called again for that row.
        if (action == MovieHomeAdapter.ACTION_ADD) {
            ToastUtils.show("已加入片单");
            CollectCacheManager.getInstance().addCollectId(mid);
        } else {
            ToastUtils.show("移出片单");
            CollectCacheManager.getInstance().removeCollectId(mid);
        }

        //refresh collect flag
        adapter.notifyItemChanged(position, 1);
        // refresh collect after collect or remove collect
        Bundle bundle = EventFactory.createEvent(6);
        bundle.putBoolean(adapter.context.getString(R.string.intent_key_boolean), true);
        org.greenrobot.eventbus.EventBus.getDefault().post(bundle);
    }
}
