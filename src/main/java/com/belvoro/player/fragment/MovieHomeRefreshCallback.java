/*
 * Delivers a fresh page of category items to MovieHomeFragment.updateCategoryList with the flag
 * true. MovieHomeLoadMoreCallback uses false for the pages that follow.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

/**
 * Replaces the category list with the newest page. 
 */
class MovieHomeRefreshCallback implements ApiCallback<ListPageModel<MovieListItemModel>> {
    private final MovieHomeFragment fragment;

    MovieHomeRefreshCallback(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ListPageModel<MovieListItemModel> listPageModel) {
        fragment.updateCategoryList(listPageModel.getList(), true);
    }

    /**
     * Nothing happens on error or completion, so a failed refresh keeps whatever list was already
     * shown.
     */
    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onComplete() {

    }
}
