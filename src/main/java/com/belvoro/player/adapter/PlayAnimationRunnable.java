/*
 * Wraps a Lottie view's playAnimation call in a Runnable so that it can be posted and run later.
 */
package com.belvoro.player.adapter;

import com.airbnb.lottie.LottieAnimationView;

class PlayAnimationRunnable implements Runnable {

    final InsightAdapter adapter;
    final LottieAnimationView view;

    PlayAnimationRunnable(InsightAdapter adapter, LottieAnimationView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        view.playAnimation();
    }
}
