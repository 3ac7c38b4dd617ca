/*
 * Receives a later page of a category list for MovieHomeFragment and hands its items to
 * updateCategoryList with false. MovieHomeRefreshCallback calls the same method with true.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

/**
 * Appends the next category page to the current list. 
 */
class MovieHomeLoadMoreCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {
    private final MovieHomeFragment fragment;

    MovieHomeLoadMoreCallback(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ListPageModel<MovieListItemModel> listPageModel) {
        fragment.updateCategoryList(listPageModel.getList(), false);
    }

    /**
     * Errors and completion are ignored, so a failed page leaves the list as it was.
     */
    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onComplete() {

    }
}
