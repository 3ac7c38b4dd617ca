/*
 * Receives collection page responses for MovieListAdapter3, keeping its loading flag and paging
 * state in step.
 */
package com.belvoro.player.adapter;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class MovieListCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {

    final MovieListAdapter3 adapter;

    MovieListCallback(MovieListAdapter3 adapter) {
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
    public void onSuccess(ListPageModel<MovieListItemModel> response) {
        adapter.pageInfo.update(response.getPaging());
        // Page 1 or lower replaces the list, as on the first load; later pages are appended to the
        // rows already shown.
        if (adapter.pageInfo.getCur() <= 1) {
            adapter.setData(response.getList());
        } else {
            adapter.addAll(response.getList());
        }
        adapter.loading = false;
        // Called after the data changes, so the layout sees the new row count.
        adapter.refreshCollectionLayout();
    }
}
