/*
 * Answers the category set request for MovieCategoryActivity by passing the set's tag list to the
 * grid adapter.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CategorySetModel;

/**
 * Fills the category grid with the tags of the category set.
 */
class MovieCategorySubscriber extends BaseObserver<CategorySetModel> {
    final MovieCategoryActivity activity;

    MovieCategorySubscriber(MovieCategoryActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    /**
     * Only the result is handled here; errors and loading are left to BaseObserver.
     */
    @Override
    protected void handleResult(CategorySetModel model) {
        activity.adapter.setData(model.getTag());
    }
}
