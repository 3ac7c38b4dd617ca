/*
 * Receives one history page for UserRecordAdapter and keeps the adapter's loading flag in step:
 * set on start, cleared on error or success. On success the page info is updated first. Then a
 * current page of 1 or lower replaces the list and any later page is appended. Finally the record
 * container is restyled.
 */
package com.belvoro.player.adapter;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class PageLoadCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {

    final UserRecordAdapter adapter;

    PageLoadCallback(UserRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(ApiException e) {
        adapter.loading = false;
    }

    @Override
    public void onStart() {
        adapter.loading = true;
    }

    @Override
    public void onSuccess(ListPageModel<MovieListItemModel> model) {
        adapter.pageInfo.update(model.getPaging());
        // getCur is read after update, so the branch follows the paging in the reply.
        if (adapter.pageInfo.getCur() <= 1) {
            adapter.setData(model.getList());
        } else {
            adapter.addAll(model.getList());
        }
        adapter.loading = false;
        adapter.updateRecordLayout();
    }
}
