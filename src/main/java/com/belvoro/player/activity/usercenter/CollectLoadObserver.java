/*
 * On success the list is kept in the activity's collectList field first and then handed to
 * bindCollects, so code run during binding already sees the new list.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MineCollectListItem;

import java.util.List;

/**
 * Keeps the loaded lists and binds them.
 */
class CollectLoadObserver extends BaseObserver<List<MineCollectListItem>> {
    final MineCollectListActivity activity;

    CollectLoadObserver(MineCollectListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MineCollectListItem> list) {
        activity.collectList = list;
        activity.bindCollects(list);
    }
}
