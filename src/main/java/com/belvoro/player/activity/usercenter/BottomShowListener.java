/*
 * Acts when the bottom bar's show animation starts, so the bar is visible for the whole slide-in
 * and the adapter is already in edit mode while it plays.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.view.animation.Animation;

/**
 * 底部编辑栏在动画开始时显示, 进入编辑状态
 */
class BottomShowListener implements Animation.AnimationListener {
    final CollectListActivity activity;

    BottomShowListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.linearBottom.setVisibility(View.VISIBLE);
        activity.movieAdapter.setEditMode(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
