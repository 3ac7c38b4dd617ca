/*
 * Loads one page of prevue items into the list fragment. It keeps the fragment's loading flag,
 * pull-to-refresh state, page info and empty/error view in step with the request.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PrevueModel;

class PrevueListSubscriber extends BaseObserver<ListPageModel<PrevueModel>> {
    final InsightFragment fragment;

    PrevueListSubscriber(InsightFragment insightFragment, LoadingListener listener) {
        super(listener);
        this.fragment = insightFragment;
    }

    @Override
    protected void onStart() {
        fragment.loading = true;
        showLoading = false;
        // The full-screen loading view appears only when the list is empty; otherwise the items
        // already shown stay visible.
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<PrevueModel> model) {
        fragment.loading = false;
        fragment.refreshLayout.finishRefresh();
        // Page info is updated from the response's paging data before the items are passed to
        // handleListResult.
        fragment.pageInfo.update(model.getPaging());
        fragment.loadManager.showContent();
        this.fragment.handleListResult(model);
    }

    @Override
    protected void onApiError(ApiException ex) {
        fragment.loading = false;
        fragment.refreshLayout.finishRefresh(false);
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.loadManager.showError();
        } else {
            // If items are already shown, a failed request leaves them in place and adjusts the
            // page info with reduce instead of showing the error view.
            fragment.pageInfo.reduce();
        }
    }
}
