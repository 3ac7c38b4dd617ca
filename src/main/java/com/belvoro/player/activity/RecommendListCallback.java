/*
 * Puts the related-movie list returned by the server into the recommendation grid of
 * PlayerEndRecommendActivity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.RelationMovieModel;

import java.util.List;

class RecommendListCallback extends HttpObserver<List<RelationMovieModel>> {
    final PlayerEndRecommendActivity activity;

    RecommendListCallback(PlayerEndRecommendActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<RelationMovieModel> data) {
        // Replaces whatever the adapter held with the returned list.
        activity.adapter.setData(data);
    }
}
