/*
 * Receives one page of the collect list requested by MovieListAdapter.loadPage and keeps the
 * adapter's loading flag true only while that request is in flight.
 */
package com.belvoro.player.adapter.home;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class MovieListCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {
    final MovieListAdapter listAdapter;

    MovieListCallback(MovieListAdapter adapter) {
        this.listAdapter = adapter;
    }

    @Override
    public void onError(ApiException e) {
        listAdapter.loading = false;
    }

    @Override
    public void onStart() {
        listAdapter.loading = true;
    }

    @Override
    public void onSuccess(ListPageModel<MovieListItemModel> res) {
        listAdapter.pageInfo.update(res.getPaging());
        // pageInfo is updated first so this check sees the page just returned: page 1 or lower
        // replaces the list, and later pages are appended.
        if (listAdapter.pageInfo.getCur() <= 1) {
            listAdapter.setData(res.getList());
        } else {
            listAdapter.addAll(res.getList());
        }
        listAdapter.loading = false;
    }
}
