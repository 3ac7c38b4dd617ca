/*
 * Network observer for the system-message list request that hands each stage to the fragment:
 * start shows the load manager's loading state, success passes the model to onMessagesLoaded, and
 * an API error switches to the error state.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MsgCentModel;

class SystemMsgRequestCallback extends BaseObserver<MsgCentModel> {
    final SystemMsgFragment fragment;

    SystemMsgRequestCallback(SystemMsgFragment fragment, LoadingListener loadingListener, boolean showProgress,
            boolean cancelable) {
        super(loadingListener, showProgress, cancelable);
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        this.fragment.loadManager.showLoading();
    }

    @Override
    protected void onSuccess(MsgCentModel data) {
        this.fragment.onMessagesLoaded(data);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.fragment.loadManager.showError();
    }
}
