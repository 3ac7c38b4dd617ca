/*
 * Hides the bottom bar only when its hide animation ends, so the bar stays drawn while it slides
 * out.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.view.animation.Animation;

/**
 * 底部编辑栏隐藏动画结束后才退出编辑状态
 */
class BottomHideListener implements Animation.AnimationListener {
    final CollectListActivity activity;

    BottomHideListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the bar's layout space, and edit mode is switched off only after that.
        activity.linearBottom.setVisibility(View.GONE);
        activity.movieAdapter.setEditMode(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
