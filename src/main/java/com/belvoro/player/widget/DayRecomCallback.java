/*
 * Observer for a DayRecomModel request that holds the view it was made for. When a result arrives,
 * it passes that view and the model to DayRecommendView.access$5600.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DayRecomModel;

class DayRecomCallback extends BaseObserver<DayRecomModel> {
    final DayRecommendView dayRecommendView;

    DayRecomCallback(DayRecommendView dayRecommendView, LoadingListener listener) {
        super(listener);
        this.dayRecommendView = dayRecommendView;
    }

    @Override
    protected void handleResult(DayRecomModel result) {
        DayRecommendView.access$5600(dayRecommendView, result);
    }
}
