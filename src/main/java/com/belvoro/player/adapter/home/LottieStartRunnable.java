package com.belvoro.player.adapter.home;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Posts view.playAnimation() through the view's message queue so it runs after the current binding pass.
 */
class LottieStartRunnable implements Runnable {
    final MovieHomeAdapter adapter;
    final LottieAnimationView view;

    LottieStartRunnable(MovieHomeAdapter adapter, LottieAnimationView collectIcon) {
        this.adapter = adapter;
        this.view = collectIcon;
    }

    @Override
    public void run() {
        view.playAnimation();
    }
}
