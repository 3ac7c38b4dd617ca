/*
 * Handles the server reply to adding or removing a playlist from the user's collection on
 * MovieHomeFragment. On success it first posts an event bundle on the default EventBus. Then,
 * depending on addFlag, it shows a message, updates the CollectCacheManager id set and plays the
 * header's collect animation forward or backward. Failures are left to BaseObserver, since onError
 * is not overridden here.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Updates favorite state after collection toggle. 
 */
class MovieHomeFavoriteCallback extends BaseObserver<StatusModel> {
    private final MovieHomeFragment fragment;
    private final int addFlag;
    private final String playlistId;

    MovieHomeFavoriteCallback(MovieHomeFragment fragment, LoadingListener loadingListener, int addFlag, String playlistId) {
        super(loadingListener);
        this.fragment = fragment;
        this.addFlag = addFlag;
        this.playlistId = playlistId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared after super.onStart() runs, so this toggle request does not show the loading
        // state.
        showLoading = false;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // Event 6 carries intent_key_boolean set to true for any subscriber on the default bus.
        Bundle bundle = EventFactory.create(6);
        bundle.putBoolean(fragment.getString(R.string.intent_key_boolean), true);
        EventBus.getDefault().post(bundle);
        LottieAnimationView lottieView = fragment.headerView.findViewById(R.id.img_collect);
        // addFlag 1 is the add case: the id joins the cache and the Lottie animation plays at
        // speed 1. Any other value counts as a removal, and speed -1 replays the same animation in
        // reverse.
        if (addFlag == 1) {
            fragment.showErrorMessage("已加入片单");
            CollectCacheManager.getInstance().addCollectId(playlistId);
            lottieView.setSpeed(1f);
            lottieView.playAnimation();
        } else {
            fragment.showErrorMessage("移出片单");
            CollectCacheManager.getInstance().removeCollectId(playlistId);
            lottieView.setSpeed(-1f);
            lottieView.playAnimation();
        }
    }
}
