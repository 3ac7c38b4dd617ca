/*
 * Applies a successful add-to-list or remove-from-list request. It updates the held movie detail,
 * plays the collect animation, posts event type 6 on the default EventBus and shows a message.
 * Then it adds the movie id to the shared collect cache or removes it.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class FavoriteCallback extends BaseObserver<StatusModel> {
    final MovieDetailInfoActivity activity;
    final int favFlag;

    FavoriteCallback(MovieDetailInfoActivity activity, int flag) {
        super();
        this.activity = activity;
        this.favFlag = flag;
    }

    @Override
    protected void handleResult(StatusModel result) {
        // The flag is applied only after the server reports success, so a failed request leaves
        // the detail's state unchanged.
        activity.movieDetail.setMovflag(favFlag);
        activity.playCollectAnimation(favFlag, true);
        EventBus.getDefault().post(EventFactory.create(6));
        // A flag of 1 means the movie was added; any other value is handled as a removal.
        if (favFlag == 1) {
            activity.showErrorMessage("已加入片单");
            CollectCacheManager.getInstance().addCollectId(activity.movieId);
        } else {
            activity.showErrorMessage("移出片单");
            CollectCacheManager.getInstance().removeCollectId(activity.movieId);
        }
    }
}
