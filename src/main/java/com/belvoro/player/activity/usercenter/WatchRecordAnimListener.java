/*
 * Drives the watch record bottom bar's show animation. The bar is made visible when the animation
 * starts so it can be seen, and the record adapter enters edit mode only once it ends.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 观看记录显示底部编辑栏动画监听
 */
class WatchRecordAnimListener extends AnimatorListenerAdapter {
    private final WatchRecordActivity activity;

    WatchRecordAnimListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.recordAdapter.setEditMode(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.clBottom.setVisibility(View.VISIBLE);
    }
}
