/*
 * Observer for a logout request, built with the no-argument BaseObserver constructor. A successful
 * response triggers no further action here.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class LogoutCallback extends BaseObserver<StatusModel> {
    final ClearCacheClickListener activity;

    LogoutCallback(ClearCacheClickListener clearCacheClickListener) {
        this.activity = clearCacheClickListener;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(StatusModel statusModel) {
    }
}
