/*
 * Receives a history page for RecordAdapter. onStart sets the loading flag and onError clears it.
 * onSuccess updates pageInfo from the paging, replaces the data when the current page is 1 or
 * lower and appends otherwise, then clears loading last.
 */
package com.belvoro.player.adapter.home;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class RecordLoadCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {

    final RecordAdapter adapter;

    RecordLoadCallback(RecordAdapter adapter) {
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
    public void onSuccess(ListPageModel<MovieListItemModel> o) {
        adapter.pageInfo.update(o.getPaging());
        if (adapter.pageInfo.getCur() <= 1) {
            adapter.setData(o.getList());
        } else {
            adapter.addAll(o.getList());
        }
        adapter.loading = false;
    }
}
