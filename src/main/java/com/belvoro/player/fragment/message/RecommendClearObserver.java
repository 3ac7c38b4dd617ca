/*
 * Handles the reply to the clear request: success restarts paging by calling onRefresh with a null
 * layout, which that method does not use. Failures get BaseObserver's default handling.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class RecommendClearObserver extends BaseObserver<StatusModel> {
    final RecommendMsgFragment fragment;

    RecommendClearObserver(RecommendMsgFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(StatusModel result) {
        //重新加载消息
        fragment.onRefresh(null);
    }
}
