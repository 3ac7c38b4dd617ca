/*
 * Handles a successful delete request for collection entries. It clears the selection, updates the
 * bottom bar, reloads the list, posts event 6 on EventBus and removes the deleted items from the
 * local collect cache.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 收藏条目请求回调
 */
class MineCollectRequestCallback extends BaseObserver<StatusModel> {

    private final MineCollectActivity activity;
    private final List items;

    MineCollectRequestCallback(MineCollectActivity activity, LoadingListener listener,
                               boolean showLoading, boolean showErrorTip, List items) {
        super(listener, showLoading, showErrorTip);
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void handleResult(StatusModel result) {
        activity.adapter.deselectAll();
        activity.toggleBottomBar();
        // The refresh handler is called directly with a null layout, because no pull gesture
        // started this reload.
        activity.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) null);
        EventBus.getDefault().post(EventFactory.create(6));
        CollectCacheManager.getInstance().removeAll(items);
    }
}
